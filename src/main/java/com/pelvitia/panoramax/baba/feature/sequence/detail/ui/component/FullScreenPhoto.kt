/*
 * Builds the two parts of the full-screen photo viewer: a top bar and a pager that share one
 * PagerState. The pager draws each loaded page as a street view whose arrows scroll the pager. The
 * bar shows the position from that same state and offers actions on the photo the caller passes as
 * current. A MutableState owned by the caller switches the map thumbnail on and off.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper.toMapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


/** Top bar of the full screen viewer: close, page position, and the actions on the shown photo. */
@Composable
internal fun FullScreenPhotoTopBar(
    pagerState: PagerState,
    totalPhotos: Int,
    onClose: () -> Unit,
    photo: PhotoDetailUiModel?,
    editEnable: Boolean,
    onPhotoDeleteClick: (PhotoDetailUiModel) -> Unit,
    onPhotoMissingLocationClick: () -> Unit,
    directionEnable: Boolean,
    onDirectionClick: (Double, Double, Float?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CloseNavigationIconButton(onClick = onClose)
        // Page numbers are one-based: page 0 of 12 shows 1/12.
        Text(
            text = "${pagerState.currentPage + 1}/$totalPhotos",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
        )
        // Leaves only the Row lambda, so with no photo the bar keeps just the close button and the
        // counter.
        if (photo == null) return@Row
        val location = photo.location
        // With no location, the missing-location button replaces the direction button; the
        // direction button needs both a location and directionEnable. Its callback receives the
        // latitude, the longitude and the possibly null direction.
        if (location == null) {
            MissingLocationIconButton(onClick = onPhotoMissingLocationClick)
        } else if (directionEnable) {
            DirectionIconButton(onClick = { onDirectionClick(location.latitude, location.longitude, photo.direction) })
        }
        // Delete depends only on editEnable, whatever the location.
        if (editEnable) {
            DeleteIconButton(onClick = { onPhotoDeleteClick(photo) }, contentDescription = null)
        }
    }
}

/** Pager over the photos; the map thumbnail of the shown photo sits at its bottom end. */
@Composable
internal fun FullScreenPhotoPager(
    photos: LazyPagingItems<PhotoDetailUiModel>,
    pagerState: PagerState,
    photo: PhotoDetailUiModel?,
    coroutineScope: CoroutineScope,
    mapStyle: MapStyleUiModel,
    onLocationSelected: (PhotoDetailUiModel, MapPoint) -> Unit,
    onMapStyleChangedClick: () -> Unit,
    showMap: MutableState<Boolean>,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Pages are keyed by index. Indexing photos[page] lets Paging load around that position,
        // and an item still loading is null, leaving its page empty. Arrows: with 5 items, page 0
        // shows only the up arrow and page 4 only the down arrow.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), key = { it }) { page ->
            photos[page]?.let { item ->
                // The street view of the photo: its up and down arrows turn to the next and previous page.
                StreetView(
                    beautifyEnabled = true,
                    photo = item,
                    showArrowUp = page < photos.itemCount - 1,
                    showArrowDown = page > 0,
                    onArrowUpClick = { coroutineScope.launch { pagerState.animateScrollToPage(page + 1) } },
                    onArrowDownClick = { coroutineScope.launch { pagerState.animateScrollToPage(page - 1) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        // The thumbnail and the mode button need a current photo; without one, only the pager is
        // drawn.
        if (photo != null) {
            // A photo without a location passes a null point to the thumbnail, and a location
            // picked there is reported together with that photo.
            if (showMap.value) {
                PhotoDetailMapThumbnail(
                    mapStyle = mapStyle,
                    point = photo.location?.toMapPoint(),
                    bearing = photo.direction,
                    onLocationSelected = { point -> onLocationSelected(photo, point) },
                    onMapStyleChangedClick = onMapStyleChangedClick,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
                )
            }
            // imageMode is the inverse of showMap. The toggle writes the caller's MutableState, so
            // the caller's other readers see the change too.
            IconImageModeButton(
                imageMode = !showMap.value,
                onClick = {
                    showMap.value = !showMap.value
                    // Back on the photo shown when the map was opened.
                    coroutineScope.launch { pagerState.scrollToPage(pagerState.currentPage) }
                },
                modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
            )
        }
    }
}
