/*
 * Defers opening a byte reader or a byte writer on the input photo's URI behind a no-argument
 * function, choosing which by classId.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl

internal class SequenceApiImplExternalSyntheticLambda0(
    private val impl: SequenceApiImpl,
    private val dso: AddPhotoInputDso,
    private val classId: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        // Only classId 0 gives the reader; every other value gives the writer. The result is typed
        // Any, so callers must cast it.
        return when (classId) {
            0 ->
                (impl.fileSystemService as FileSystemServiceImpl).getByteReader(
                    dso.uri,
                )
            else ->
                (impl.fileSystemService as FileSystemServiceImpl).getByteWriter(
                    dso.uri,
                )
        }
    }
}
