/*
 * Five base map styles offered by the map screen's style choice.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

/**
 * The map styles the user can choose from, in the order the style dialog lists them.
 */
enum class MapStyleUiModel {
    LIBERTY,
    OPEN_STREET_MAP,
    OPEN_TOPO_MAP,
    CYCLOSM,
    IGN_SATELLITE,
}
