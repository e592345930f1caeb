/*
 * A serializable navigation route to a browser tab, read back with toRoute.
 */
package com.pelvitia.panoramax.baba.core.ui.browser

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination

import kotlinx.serialization.Serializable

@Serializable
data class BrowserTabDestination(val url: String, val color: Int) : Destination
