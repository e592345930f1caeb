/*
 * Translates sequence publish states one-to-one between the database entity enum and the domain
 * enum, in both directions.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.mapper

import com.pelvitia.panoramax.baba.lib.ssot.api.model.PublishStatusDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity

/**
 * Used as an expression, this when must be exhaustive, so a new entity state fails to compile
 * until it is mapped here.
 */
internal fun SequenceEntity.PublishStatus.toDso() = when (this) {
    SequenceEntity.PublishStatus.NOT_SUBMITTED -> PublishStatusDso.NOT_SUBMITTED
    SequenceEntity.PublishStatus.WAITING -> PublishStatusDso.WAITING
    SequenceEntity.PublishStatus.SENDING -> PublishStatusDso.SENDING
    SequenceEntity.PublishStatus.PUBLISHED -> PublishStatusDso.PUBLISHED
    SequenceEntity.PublishStatus.FAILURE -> PublishStatusDso.FAILURE
    SequenceEntity.PublishStatus.WAITING_FOR_PROCESS -> PublishStatusDso.WAITING_FOR_PROCESS
}

/**
 * Inverse of the entity-to-domain mapping; each domain state returns the same-named entity state.
 */
internal fun PublishStatusDso.toEntity() = when (this) {
    PublishStatusDso.NOT_SUBMITTED -> SequenceEntity.PublishStatus.NOT_SUBMITTED
    PublishStatusDso.WAITING -> SequenceEntity.PublishStatus.WAITING
    PublishStatusDso.SENDING -> SequenceEntity.PublishStatus.SENDING
    PublishStatusDso.PUBLISHED -> SequenceEntity.PublishStatus.PUBLISHED
    PublishStatusDso.FAILURE -> SequenceEntity.PublishStatus.FAILURE
    PublishStatusDso.WAITING_FOR_PROCESS -> SequenceEntity.PublishStatus.WAITING_FOR_PROCESS
}
