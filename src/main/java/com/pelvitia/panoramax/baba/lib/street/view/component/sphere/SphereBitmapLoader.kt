package com.pelvitia.panoramax.baba.lib.street.view.component.sphere

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Charge le bitmap de la sphère via Coil.
 *
 * @param onLoading callback déclenché juste avant le chargement.
 * @param imageLoader instance de Coil.
 * @param request requête Coil.
 * @param onReady callback déclenché une fois l'image disponible.
 * @param bitmapState état Compose auquel l'image finale est assignée.
 */
class SphereBitmapLoader(
    private val onLoading: () -> Unit,
    private val imageLoader: ImageLoader,
    private val request: ImageRequest,
    private val onReady: () -> Unit,
    private val bitmapState: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Signale le début du chargement
        onLoading()

        val result = imageLoader.execute(request)
        // A failed request or a drawable that is not a BitmapDrawable yields null here, so the
        // state is cleared, not kept.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap

        // Propage l'image (ou null) dans l'état Compose
        bitmapState.value = bitmap
        // Runs after the state is assigned, even when the bitmap is null, so callers must handle a
        // missing image.
        onReady()
    }
}
