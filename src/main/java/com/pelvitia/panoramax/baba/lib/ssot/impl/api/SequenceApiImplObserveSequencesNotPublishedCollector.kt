/*
 * Turns each incoming list of sequence rows into a list of SequenceDso and passes it downstream,
 * dropping sequences with no photos and any that Kim.toDso maps to null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.ashampoo.kim.Kim
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl
import kotlinx.coroutines.flow.FlowCollector

public class SequenceApiImplObserveSequencesNotPublishedCollector(
    private val unsafeFlow: FlowCollector<List<SequenceDso>>,
    private val impl: SequenceApiImpl,
) : FlowCollector<List<SequenceWithPhotoInfoEntity>> {
    override suspend fun emit(value: List<SequenceWithPhotoInfoEntity>) {
        // For example, rows with 0, 2 and 5 photos leave two rows to convert.
        val sequencesWithPhotos = value.filter { it.totalPhotos > 0 }
        // Read once per list and shared by every conversion in it.
        val fileDir = (impl.fileSystemService as FileSystemServiceImpl).getFileDir()
        unsafeFlow.emit(
            sequencesWithPhotos.mapNotNull {
                Kim.toDso(it, fileDir)
            },
        )
    }
}
