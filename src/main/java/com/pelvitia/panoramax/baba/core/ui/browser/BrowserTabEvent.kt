/*
 * Closed set of browser tab events; its only case requests navigating back.
 */
package com.pelvitia.panoramax.baba.core.ui.browser

sealed interface BrowserTabEvent {

    data object GoBack : BrowserTabEvent
}
