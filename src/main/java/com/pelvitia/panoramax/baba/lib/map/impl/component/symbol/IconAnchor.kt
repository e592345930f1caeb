/*
 * Lists the icon anchors, each with the string kept in property.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.symbol

enum class IconAnchor(val property: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom")
}
