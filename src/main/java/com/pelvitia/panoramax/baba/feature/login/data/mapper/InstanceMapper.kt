/*
 * Converts an instance between the login domain model and the login API model, keeping the same
 * subtype and its isInUse flag. Both when expressions have no else branch, so they must cover
 * every subtype. Adding a subtype on either side therefore needs a matching branch here.
 */
package com.pelvitia.panoramax.baba.feature.login.data.mapper

import com.pelvitia.panoramax.baba.feature.login.domain.model.Instance
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance as InstanceEntity

fun Instance.toEntity(): InstanceEntity =
    when (this) {
        is Instance.Ign -> InstanceEntity.Ign(isInUse = isInUse)
        is Instance.OsmFr -> InstanceEntity.OsmFr(isInUse = isInUse)
        is Instance.Liswu -> InstanceEntity.Liswu(isInUse = isInUse)
        is Instance.Wales -> InstanceEntity.Wales(isInUse = isInUse)
    }

fun InstanceEntity.toDomain(): Instance =
    when (this) {
        is InstanceEntity.Ign -> Instance.Ign(isInUse = isInUse)
        is InstanceEntity.OsmFr -> Instance.OsmFr(isInUse = isInUse)
        is InstanceEntity.Liswu -> Instance.Liswu(isInUse = isInUse)
        is InstanceEntity.Wales -> Instance.Wales(isInUse = isInUse)
    }
