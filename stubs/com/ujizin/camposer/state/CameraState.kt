// Stand-in for the camera library's CameraState (a device: no camera runs here). It keeps the
// preview's settings and, on takePicture, writes a small real JPEG where the app asks, with the
// metadata's location in its EXIF GPS tags and the capture time, as the device would.
package com.ujizin.camposer.state

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ashampoo.kim.Kim
import com.ashampoo.kim.model.GpsCoordinates
import com.ashampoo.kim.model.MetadataUpdate
import java.io.ByteArrayOutputStream
import java.io.File

enum class FlashMode { On, Auto, Off }

enum class CaptureMode { Image, Video }

sealed interface ImageCaptureResult {
    data class Success(val savedUri: Uri?) : ImageCaptureResult
    data class Error(val throwable: Throwable) : ImageCaptureResult
}

class CameraState {
    var hasFlashUnit: Boolean = true
    var minZoom: Float = 1f
    var maxZoom: Float = 4f
    var zoomRatio: Float = minZoom
    var flashMode: FlashMode = FlashMode.Off
    var enableTorch: Boolean = false
    var captureMode: CaptureMode = CaptureMode.Image

    /**
     * Calls onResult on the caller's thread before takePicture returns; the library reports the
     * result later, through CameraX's saved-image callback on the main executor.
     */
    fun takePicture(outputFileOptions: OutputFileOptions, onResult: (ImageCaptureResult) -> Unit) {
        onResult(
            runCatching { ImageCaptureResult.Success(save(outputFileOptions, jpeg(outputFileOptions))) }
                .getOrElse { ImageCaptureResult.Error(it) }
        )
    }

    private fun jpeg(options: OutputFileOptions): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) }
        var bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        bytes = Kim.update(bytes, MetadataUpdate.TakenDate(System.currentTimeMillis()))
        options.metadata.location?.let {
            bytes = Kim.update(bytes, MetadataUpdate.GpsCoordinates(GpsCoordinates(it.latitude, it.longitude)))
        }
        return bytes
    }

    private fun save(options: OutputFileOptions, bytes: ByteArray): Uri {
        options.file?.let { file: File ->
            file.writeBytes(bytes)
            return Uri.fromFile(file)
        }
        options.outputStream?.let {
            it.write(bytes)
            // CameraX reports a null saved URI when it saves to an output stream; this stub
            // reports Uri.EMPTY instead, so a null check on savedUri behaves differently.
            return Uri.EMPTY
        }
        val resolver = options.contentResolver!!
        val uri = resolver.insert(options.saveCollection!!, ContentValues(options.contentValues))!!
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }
}

@Composable
fun rememberCameraState(): CameraState = remember { CameraState() }
