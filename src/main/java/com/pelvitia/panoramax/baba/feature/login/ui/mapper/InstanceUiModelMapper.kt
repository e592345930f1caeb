/*
 * Maps an instance UI model onto two other presentation types, a teaser model and a values model,
 * by matching only its variant. Both functions list the same four variants, so each UI variant has
 * exactly one counterpart in each target type.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.InstanceTeaserUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceValuesUiModel

/**
 * The result does not depend on isInUse: a Liswu model maps to InstanceTeaserUiModel.Liswu whether
 * or not it is in use.
 */
internal fun InstanceUiModel.toTeaserUiModel(): InstanceTeaserUiModel {
    return when (this) {
        is InstanceUiModel.Ign -> InstanceTeaserUiModel.Ign
        is InstanceUiModel.OsmFr -> InstanceTeaserUiModel.OsmFr
        is InstanceUiModel.Liswu -> InstanceTeaserUiModel.Liswu
        is InstanceUiModel.Wales -> InstanceTeaserUiModel.Wales
    }
}

/**
 * This is the same variant-to-variant mapping as toTeaserUiModel, so an Ign model with either
 * isInUse value yields InstanceValuesUiModel.Ign.
 */
internal fun InstanceUiModel.toValuesUiModel(): InstanceValuesUiModel {
    return when (this) {
        is InstanceUiModel.Ign -> InstanceValuesUiModel.Ign
        is InstanceUiModel.OsmFr -> InstanceValuesUiModel.OsmFr
        is InstanceUiModel.Liswu -> InstanceValuesUiModel.Liswu
        is InstanceUiModel.Wales -> InstanceValuesUiModel.Wales
    }
}
