/*
 * Steps through a photo sequence. Action 0 uses nextId and any other value uses previousId. When
 * that id is non-null, it calls $onPhotoSelected with the owner flag, the sequence id and the
 * target id, all read from $state at call time.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.MutableState

import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

internal class PhotoSelectedLambda5(
   val `$state`: MutableState<PhotoUiModel>,
   val `$onPhotoSelected`: Function3<Boolean, String, String, Unit>,
   // 0 selects the next photo, any other value the previous one
   val action: Int
) : Function0<Unit> {
   override operator fun invoke() {
      when (action) {
         0 -> {
            val nextId = `$state`.value.nextId
            // A null id, for example no next photo, makes the call do nothing.
            if (nextId != null) {
               `$onPhotoSelected`.invoke(`$state`.value.isUserOwner, `$state`.value.sequenceId, nextId)
            }
         }
         else -> {
            val previousId = `$state`.value.previousId
            if (previousId != null) {
               `$onPhotoSelected`.invoke(`$state`.value.isUserOwner, `$state`.value.sequenceId, previousId)
            }
         }
      }
   }
}
