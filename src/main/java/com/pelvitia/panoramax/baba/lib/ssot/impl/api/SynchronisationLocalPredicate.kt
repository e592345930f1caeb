package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity

internal class SynchronisationLocalPredicate(
    private val local: ArrayList<SequenceWithPhotoInfoEntity>
) : suspend (RemoteSequenceEntity) -> Boolean {
    /**
     * True only when no local sequence carries this remote id as its collection id; the id list is
     * rebuilt on every call.
     */
    override suspend fun invoke(entity: RemoteSequenceEntity): Boolean =
        entity.id !in local.map { it.sequence.uploadSetId }
}
