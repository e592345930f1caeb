/*
 * Describes a map camera as a Parcelable value whose mutable fields all default to null.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraPosition(
    var target: MapPoint? = null,
    var zoom: Double? = null,
    var tilt: Double? = null,
    var bearing: Double? = null,
    var padding: List<Double>? = null
) : Parcelable
