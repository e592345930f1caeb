/*
 * Shows the selected photo's street view and a full screen button inside a box. Each run reads the
 * current photo from $state and builds a StreetViewImage from its uri and 360 flag. It hands
 * StreetViewCompose remembered next and previous callbacks, which are PhotoSelectedLambda5
 * instances that forward to $onPhotoSelected. The button sits at the bottom end with
 * $bottomPadding below it, and toggling it writes $isFullScreenVisible.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.camera.core.Logger
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.util._Bitmaps

import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage

// Content of the animated box: the street view of the selected photo and its full screen button.
internal class PhotoSelectedLambda2(
   val `$state`: MutableState<PhotoUiModel>,
   val `$onPhotoSelected`: Function3<Boolean, String, String, Unit>,
   val `$isFullScreen`: Boolean,
   val `$heading`: State<Float>,
   val `$isFullScreenVisible`: MutableState<Boolean>,
   val `$bottomPadding`: State<Dp>
) : Function3<BoxScope, Composer, Int, Unit> {
   override operator fun invoke(Box: BoxScope, `$composer`: Composer, `$changed`: Int) {
      var `$dirty` = `$changed`
      // When the incoming mask leaves the Box bits empty, the scope is compared with the previous
      // one and the result is folded into $dirty.
      if (`$dirty` and 6 == 0) {
         `$dirty` = `$dirty` or if (`$composer`.changed(Box)) 4 else 2
      }
      // If the composer reports that it may skip, the else branch keeps the previous output.
      if (`$composer`.shouldExecute(`$dirty` and 1, `$dirty` and 19 != 18)) {
         val image = StreetViewImage(
            `$state`.value.uri,
            `$state`.value.is360
         )
         val heading = `$heading`.value
         // Each flag is true only when that neighbour id is non-null.
         val hasNext = `$state`.value.nextId != null
         val hasPrevious = `$state`.value.previousId != null
         // The next callback is rebuilt on first run, or when $state or $onPhotoSelected changes.
         // Otherwise it is reused, which is enough because it reads $state.value only when
         // invoked.
         val invalidNext = `$composer`.changed(`$state`) or `$composer`.changed(`$onPhotoSelected`)
         var onNext = `$composer`.rememberedValue()
         if (invalidNext || onNext === Composer.Empty) {
            onNext = PhotoSelectedLambda5(`$state`, `$onPhotoSelected`, 0)
            `$composer`.updateRememberedValue(onNext)
         }
         // This is the same check for the second remembered slot. The remembered values are read
         // in call order, so the two blocks must not be reordered.
         val invalidPrevious = `$composer`.changed(`$state`) or `$composer`.changed(`$onPhotoSelected`)
         var onPrevious = `$composer`.rememberedValue()
         if (invalidPrevious || onPrevious === Composer.Empty) {
            onPrevious = PhotoSelectedLambda5(`$state`, `$onPhotoSelected`, 1)
            `$composer`.updateRememberedValue(onPrevious)
         }
         @Suppress("UNCHECKED_CAST")
         _Bitmaps.StreetViewCompose(
            image,
            heading,
            hasNext,
            hasPrevious,
            onNext as () -> Unit,
            onPrevious as () -> Unit,
            `$composer`,
            1572864
         )
         // Navigation bar end padding goes to Logger.conditional only under the condition that
         // full screen is on and the button is visible. The 16 dp end padding and the bottom
         // padding apply in every case.
         val modifier = Logger.conditional(
            with(Box) { Modifier.align(Alignment.BottomEnd) },
            `$isFullScreen` && `$isFullScreenVisible`.value,
            Logger.navigationBarsPaddingEnd(Modifier.Companion),
            null
         ).padding(end = 16.dp, bottom = `$bottomPadding`.value)
         val isFullScreenVisible = `$isFullScreenVisible`.value
         var onFullScreenChange = `$composer`.rememberedValue()
         // This setter has no invalidation check, so the first one created is kept across later
         // runs.
         if (onFullScreenChange === Composer.Empty) {
            onFullScreenChange = { visible: Boolean ->
               `$isFullScreenVisible`.value = visible
            }
            `$composer`.updateRememberedValue(onFullScreenChange)
         }
         @Suppress("UNCHECKED_CAST")
         IconFullScreenButton(
            isFullScreenVisible,
            onFullScreenChange as (Boolean) -> Unit,
            modifier,
            `$composer`,
            48,
            0
         )
      } else {
         // The body is skipped, leaving the earlier street view and button in place.
         `$composer`.skipToGroupEnd()
      }
   }
}
