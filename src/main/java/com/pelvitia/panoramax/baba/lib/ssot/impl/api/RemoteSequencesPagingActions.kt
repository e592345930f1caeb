/*
 * Bundles four suspend actions for the sequence remote mediator, selected by an action index.
 * Index 0 reads the current account, 1 queries remote keys, and 2 clears keys and sequences. Any
 * other index removes sent sequences.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.ujizin.camposer.state.`CamSelector$$ExternalSyntheticLambda1`
import kotlinx.coroutines.flow.firstOrNull
import org.slf4j.helpers.Util

internal class RemoteSequencesPagingActions(
    private val impl: SequenceApiImpl,
    private val action: Int,
) : suspend () -> Any? {
    /**
     * The result type is Any?, so callers must cast it. Branch 0 may yield null when the data
     * store emits no matching value. The clearing branches always return Unit.
     */
    override suspend fun invoke(): Any? = when (action) {
        // Current account from the data store
        0 -> `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(impl.accountDataStore.dataStore.data, 15).firstOrNull()
        // Read-only query on the remote keys
        1 -> Util.performSuspending(impl.remoteKeyDao.__db, true, false, `CamSelector$$ExternalSyntheticLambda1`(16))
        // Clears the remote keys and sequences
        2 -> {
            // Clears the remote keys first, then the remote sequences, as two separate calls.
            Util.performSuspending(impl.remoteKeyDao.__db, false, true, `CamSelector$$ExternalSyntheticLambda1`(15))
            Util.performSuspending(impl.remoteSequenceDao.__db, false, true, `CamSelector$$ExternalSyntheticLambda1`(17))
            Unit
        }
        else -> {
            // Index 3, as passed by the pager, lands here, and so does any other value above 2.
            impl.removeSequenceSent()
            Unit
        }
    }
}
