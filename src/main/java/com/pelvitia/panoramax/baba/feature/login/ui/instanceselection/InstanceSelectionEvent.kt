/*
 * Sealed set of instance selection events, with GoBack as the only case.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

sealed interface InstanceSelectionEvent {
    data object GoBack : InstanceSelectionEvent
}
