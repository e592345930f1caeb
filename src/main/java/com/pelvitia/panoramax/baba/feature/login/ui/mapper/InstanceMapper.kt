/*
 * Converts instances between the domain model and the UI model in both directions, keeping the
 * same variant and copying its isInUse flag.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.mapper

import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

internal fun Instance.toUiModel(): InstanceUiModel {
    // The when has no else branch, so every Instance variant must have a case here before the code
    // compiles.
    return when (this) {
        is Instance.Ign -> InstanceUiModel.Ign(isInUse)
        is Instance.OsmFr -> InstanceUiModel.OsmFr(isInUse)
        is Instance.Liswu -> InstanceUiModel.Liswu(isInUse)
        is Instance.Wales -> InstanceUiModel.Wales(isInUse)
    }
}

/**
 * Inverse of toUiModel: for example, InstanceUiModel.Wales(true) becomes Instance.Wales(true), so
 * a round trip gives back an equal variant and flag.
 */
internal fun InstanceUiModel.toDomain(): Instance {
    return when (this) {
        is InstanceUiModel.Ign -> Instance.Ign(isInUse)
        is InstanceUiModel.OsmFr -> Instance.OsmFr(isInUse)
        is InstanceUiModel.Liswu -> Instance.Liswu(isInUse)
        is InstanceUiModel.Wales -> Instance.Wales(isInUse)
    }
}
