/*
 * A serializable closed set of three terms-of-service states, so a when over them needs no else
 * branch.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface TermsOfServiceStatus {
    @Serializable
    data object Unknown : TermsOfServiceStatus

    @Serializable
    data object NotAccepted : TermsOfServiceStatus

    @Serializable
    data object Accepted : TermsOfServiceStatus
}
