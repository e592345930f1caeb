package com.pelvitia.panoramax.baba.feature.settings.ui.model

/**
 * The instance in use as the settings screen shows it.
 */
enum class InstanceUiModel {
    OSM_FR,
    IGN,
    LISWU,
    WALES,
}
