package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

internal class DeleteSequenceLambda(
  private val impl: SequenceApiImpl,
  private val sequenceId: String
) {
  /**
   * Any thrown error, including a failed cast, becomes a failed Result.
   */
  suspend operator fun invoke(): Result<Unit> = runCatching {
    val entities = impl.photoDao.findBySequenceId(sequenceId)
    val ids = entities.map { it.id }
    // The result of the remote deletion is not checked; local cleanup continues either way.
    (impl.photoApi as PhotoApiImpl).deletePhotos(ids)
    impl.sequenceDao.deleteSequence(sequenceId)
    val fileDir = (impl.fileSystemService as FileSystemServiceImpl).fileDir
    // A missing thumbnail is ignored, so the call does not fail after the sequence row is gone.
    SystemFileSystem.delete(Path("$fileDir/sequences/thumb/$sequenceId.jpg"), mustExist = false)
  }
}
