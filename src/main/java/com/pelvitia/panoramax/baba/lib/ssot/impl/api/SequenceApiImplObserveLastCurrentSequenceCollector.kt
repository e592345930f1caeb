/*
 * Adapts a stream of sequence rows with photo info into a stream of the current SequenceDso. Each
 * incoming row is converted using the service's file directory and passed downstream. A null row,
 * or a sequence whose status is anything but NOT_SUBMITTED, is passed on as null, so collectors
 * see no current sequence.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.ashampoo.kim.Kim
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl
import kotlinx.coroutines.flow.FlowCollector

public class SequenceApiImplObserveLastCurrentSequenceCollector(
    private val unsafeFlow: FlowCollector<SequenceDso?>,
    private val impl: SequenceApiImpl,
) : FlowCollector<SequenceWithPhotoInfoEntity?> {
    override suspend fun emit(value: SequenceWithPhotoInfoEntity?) {
        // Only a sequence that has not been submitted yet is exposed as the current one
        unsafeFlow.emit(
            value?.run {
                if (sequence.publishStatus == PublishStatus.NOT_SUBMITTED) {
                    // The file directory is fetched again on every emission.
                    Kim.toDso(value, (impl.fileSystemService as FileSystemServiceImpl).getFileDir())
                } else {
                    null
                }
            },
        )
    }
}
