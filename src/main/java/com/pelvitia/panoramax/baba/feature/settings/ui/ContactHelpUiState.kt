/*
 * Holds constant links for the contact and help screen; as a data object, every reader gets the
 * same single instance.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

/**
 * The contact and help screen holds no changing data: only the addresses its links open.
 */
data object ContactHelpUiState {
    val panoramaxForumUri = "https://forum.geocommuns.fr"
    val reportBugUri = "https://issues.example/app/-/issues/new?issuable_template=bug#"
    val requestFeatureUri = "https://issues.example/app/-/issues/new?issuable_template=feature#"
}
