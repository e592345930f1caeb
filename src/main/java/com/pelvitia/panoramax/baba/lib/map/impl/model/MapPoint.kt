package com.pelvitia.panoramax.baba.lib.map.impl.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class representing a geographic position.
 *
 * @property latitude The latitude of this [MapPoint].
 * @property longitude The longitude of this [MapPoint].
 * @constructor Constructs a new instance of this data class.
 */
data class MapPoint(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Latitude is written before longitude. createFromParcel must read the two in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<MapPoint> {

        override fun createFromParcel(parcel: Parcel): MapPoint {
            // Kotlin evaluates arguments left to right, so the first double read becomes latitude.
            return MapPoint(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<MapPoint?> {
            return arrayOfNulls(size)
        }
    }
}
