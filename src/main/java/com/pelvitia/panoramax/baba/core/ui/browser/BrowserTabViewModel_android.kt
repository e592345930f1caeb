/*
 * Decodes the navigation arguments held in a SavedStateHandle into a BrowserTabDestination.
 */
package com.pelvitia.panoramax.baba.core.ui.browser

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

fun SavedStateHandle.toBrowserTabDestination(): BrowserTabDestination {
    return toRoute<BrowserTabDestination>()
}
