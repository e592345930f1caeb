/*
 * Three layer kinds that the map can show independently.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

/**
 * The sequence layers the map can show, in the order the layers dialog lists them.
 */
enum class MapLayerUiModel {
    PANORAMAX,
    USER_INSTANCE,
    LOCAL,
}
