/*
 * Captures a photo through the camposer CameraState and reports either the saved image's Uri or an
 * UnableToTakePhotoException through one callback. The public entry first turns the chosen
 * location into capture metadata. It then uses the MediaStore path on API 29 and later, and the
 * file path below that. Both paths map capture errors and a missing saved Uri to failure. Only the
 * file path broadcasts a media scan after saving.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.system

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi

import androidx.camera.core.ImageCapture.Metadata
import androidx.camera.core.ImageCapture.OutputFileOptions

import com.pelvitia.panoramax.baba.feature.camera.domain.error.UnableToTakePhotoException
import com.pelvitia.panoramax.baba.feature.camera.ui.model.GpsUserLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.ujizin.camposer.state.CameraState
import com.ujizin.camposer.state.ImageCaptureResult

private const val PROVIDER_MANUAL = "Manual"

@Suppress("LongMethod")
fun Context.takePhoto(
    cameraState: CameraState,
    photoLocationUiModel: PhotoLocationUiModel,
    onResult: (Result<Uri>) -> Unit,
) {
    val metadata = Metadata()
    // A GPS location is passed through unchanged. A manual pick becomes a Location carrying only
    // latitude and longitude under the Manual provider. Any other model leaves the metadata
    // without a location, so the photo is saved untagged.
    if (photoLocationUiModel is GpsUserLocationUiModel) {
        metadata.setLocation(photoLocationUiModel.location)
    } else if (photoLocationUiModel is ManualPhotoLocationUiModel) {
        val locationManual = Location(PROVIDER_MANUAL).also {
            it.latitude = photoLocationUiModel.latitude
            it.longitude = photoLocationUiModel.longitude
        }
        metadata.setLocation(locationManual)
    }
    // Q is API 29, the level that MediaStore relative paths and getExternalVolumeNames, used by
    // the branch below, require.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        takePhoto(cameraState, metadata, onResult)
    } else {
        takePhotoOld(cameraState, metadata, onResult)
    }
}

@RequiresApi(Build.VERSION_CODES.Q)
private fun Context.takePhoto(
    cameraState: CameraState,
    metadata: Metadata,
    onResult: (Result<Uri>) -> Unit,
) {
    // The image is inserted through the content resolver into the images collection of the volume
    // picked by externalStorage, using the DCIM/Baba path and JPEG type from FileDataSource.
    val outputFileOptions =
        OutputFileOptions
            .Builder(
                contentResolver,
                MediaStore.Images.Media.getContentUri(externalStorage),
                FileDataSource.contentValues,
            ).setMetadata(metadata)
            .build()
    cameraState.takePicture(
        outputFileOptions,
    ) { result ->
        when (result) {
            is ImageCaptureResult.Error -> {
                onResult(Result.failure(UnableToTakePhotoException(result.throwable)))
            }

            is ImageCaptureResult.Success -> {
                // A success with a null savedUri is still reported as a failure, through an
                // exception with no cause.
                result.savedUri?.let { uri ->
                    onResult(Result.success(uri))
                } ?: onResult(Result.failure(UnableToTakePhotoException()))
            }
        }
    }
}

private fun Context.takePhotoOld(
    cameraState: CameraState,
    metadata: Metadata,
    onResult: (Result<Uri>) -> Unit,
) {
    // An empty, uniquely named .jpg is created in the app's DCIM area before capture, and the
    // camera writes into it.
    val file = FileDataSource.getFile(this, "jpg")
    val outputFileOptions =
        OutputFileOptions
            .Builder(file)
            .setMetadata(metadata)
            .build()
    cameraState.takePicture(
        outputFileOptions,
    ) { result ->
        when (result) {
            is ImageCaptureResult.Error -> {
                onResult(Result.failure(UnableToTakePhotoException(result.throwable)))
            }

            is ImageCaptureResult.Success -> {
                result.savedUri?.let { uri ->
                    val scanIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                    scanIntent.data = uri
                    this.sendBroadcast(scanIntent)
                    onResult(Result.success(uri))
                } ?: onResult(Result.failure(UnableToTakePhotoException()))
            }
        }
    }
}
