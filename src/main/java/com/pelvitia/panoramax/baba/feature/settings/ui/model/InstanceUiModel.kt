/*
 * Settings-side mirror of the stored instances, with its url read from InstanceEntity.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.model

import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity

/**
 * The instance in use as the settings screen shows it: its name and base url.
 */
enum class InstanceUiModel {
    OSM_FR,
    IGN,
    LISWU,
    WALES,
    ;

    /**
     * valueOf throws if a constant has no InstanceEntity of the same name.
     */
    val url: String get() = InstanceEntity.valueOf(name).url
}
