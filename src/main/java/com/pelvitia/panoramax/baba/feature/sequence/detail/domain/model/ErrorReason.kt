/*
 * Two failure kinds: an internet problem, or any other cause.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

enum class ErrorReason {
    INTERNET,
    OTHER,
}
