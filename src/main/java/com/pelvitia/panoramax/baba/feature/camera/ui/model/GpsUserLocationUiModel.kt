/*
 * Wraps a platform Location as the GPS-sourced kind of PhotoLocationUiModel.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model

import android.location.Location

data class GpsUserLocationUiModel(val location: Location) : PhotoLocationUiModel
