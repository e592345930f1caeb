/*
 * Captures every argument of one FullScreenPhotoOverlay call, plus two Compose flag integers, so
 * that the same call can be run again later with whatever Composer is supplied.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

class FullScreenPhotoOverlayLambda(
    val showTopBar: Boolean,
    val showDelete: Boolean,
    val showDirection: Boolean,
    val mapStyle: MapStyleUiModel,
    val photos: LazyPagingItems<PhotoDetailUiModel?>,
    val initialPage: Int,
    val pageCount: Int,
    val onBack: () -> Unit,
    val onDirection: (
        originalPhotoId: String?,
        viewpointLon: Double?,
        viewpointLat: Double?,
    ) -> Unit,
    val onPageChange: (Int, String) -> Unit,
    val onDelete: (String) -> Unit,
    val onMissingLocation: () -> Unit,
    val onMapStyleClick: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changedDefault: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The stored changed value gets bit 0 set through `changed or 1`. Bit 0 is the flag that the
     * other lambdas here pass as the second argument of shouldExecute. Both flag integers then go
     * through updateChangedFlags before FullScreenPhotoOverlay receives them with the given
     * composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        FullScreenPhotoOverlay(
            showTopBar,
            showDelete,
            showDirection,
            mapStyle,
            photos,
            initialPage,
            pageCount,
            onBack,
            onDirection,
            onPageChange,
            onDelete,
            onMissingLocation,
            onMapStyleClick,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changedDefault),
        )
    }
}
