/*
 * Two hex color strings, one named for selected and one for deselected.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.const_

internal object ConstColor{
    const val PANORAMAX_COLOR_SELECTED = "#1e88e5"
    const val PANORAMAX_COLOR_DESELECTED = "#FF6F00"
}
