/*
 * Converts a settings UI instance into one fixed core teaser model per constant, and the
 * exhaustive when must gain a branch whenever InstanceUiModel gains a constant.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.InstanceTeaserUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel

fun InstanceUiModel.toTeaserUiModel(): InstanceTeaserUiModel =
    when (this) {
        InstanceUiModel.IGN -> InstanceTeaserUiModel.Ign
        InstanceUiModel.OSM_FR -> InstanceTeaserUiModel.OsmFr
        InstanceUiModel.LISWU -> InstanceTeaserUiModel.Liswu
        InstanceUiModel.WALES -> InstanceTeaserUiModel.Wales
    }
