/*
 * Owns a PLManager for as long as this composable stays in composition and feeds it through shared
 * state. Each non-null image is loaded by SphereBitmapLoader, which fills bitmap, loadingImage and
 * currentImage. A separate composition started by StreetViewCompositionHost reads those same state
 * objects to build the panorama nodes. Meanwhile the Box hosts the manager's Android view, its
 * lifecycle and the loader indicator. The manager is handed to DestroyManagerOnDispose when the
 * composable leaves.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader
import coil.request.ImageRequest
import com.pelvitia.panoramax.baba.lib.street.view.component.LoaderIndicator
import com.pelvitia.panoramax.baba.lib.street.view.component.sphere.SphereBitmapLoader
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import com.tortelio.PLManager

/**
 * Shows the photo in a panorama view: a 360 photo as the sphere, a flat one as a curved image in
 * front of the camera, with up/down arrows (offset vertically by arrowCenterY) that call
 * onArrowUpClick and onArrowDownClick. A loader spins while the photo is fetched.
 */
@Composable
fun StreetViewCompose(
    image: StreetViewImage?,
    arrowCenterY: Float,
    showArrowUp: Boolean,
    showArrowDown: Boolean,
    onArrowUpClick: () -> Unit,
    onArrowDownClick: () -> Unit,
) {
    val context = LocalContext.current
    // It is remembered without keys, so one manager serves this call site and keeps the context
    // from its first composition.
    val manager = remember { PLManager(context) }
    DisposableEffect(manager, effect = DestroyManagerOnDispose(manager))

    val currentImage = remember { mutableStateOf<StreetViewImage?>(null) }
    val loadingImage = remember { mutableStateOf<StreetViewImage?>(null) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    // The state objects are kept and only their values are overwritten on each recomposition. The
    // host composition received these objects once and reads their values later.
    val currentArrowCenterY = remember { mutableStateOf(arrowCenterY) }.apply { value = arrowCenterY }
    val currentShowArrowUp = remember { mutableStateOf(showArrowUp) }.apply { value = showArrowUp }
    val currentShowArrowDown = remember { mutableStateOf(showArrowDown) }.apply { value = showArrowDown }
    val currentOnArrowUpClick by rememberUpdatedState(onArrowUpClick)
    val currentOnArrowDownClick by rememberUpdatedState(onArrowDownClick)

    // A null image starts no load and cancels a running one, while the last loaded photo stays in
    // the state.
    if (image != null) {
        val imageLoader = context.imageLoader
        // A new image cancels the previous load's coroutine and starts another. loadingImage is
        // set when loading starts, and currentImage changes only once the bitmap is ready.
        LaunchedEffect(image) {
            SphereBitmapLoader(
                onLoading = { loadingImage.value = image },
                imageLoader = imageLoader,
                request = ImageRequest.Builder(context).data(image.uri).allowHardware(false).build(),
                onReady = {
                    currentImage.value = image
                    loadingImage.value = null
                },
                bitmapState = bitmap,
            ).invoke(this)
        }
    }

    val parentComposition = rememberCompositionContext()
    // Keyed on the manager, the host composition is started once per manager, and the parent
    // context links it to this composition.
    LaunchedEffect(manager) {
        StreetViewCompositionHost(
            parentComposition,
            manager,
            { currentOnArrowUpClick() },
            { currentOnArrowDownClick() },
            currentImage,
            loadingImage,
            currentArrowCenterY,
            currentShowArrowUp,
            currentShowArrowDown,
            bitmap,
        ).run()
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The panorama view, then the renderer's lifecycle.
        PanoramaViewContent(manager, 0).invoke(currentComposer, 0)
        PanoramaViewContent(manager, 1).invoke(currentComposer, 0)
        LoaderIndicator(
            visible = loadingImage.value != null,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
