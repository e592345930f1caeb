/*
 * Holds one token and offers MutablePreferences extensions that write it, a user id, a user name
 * and a layers string under fixed keys, plus a mapper from a GeoVisio feature to a PhotoDso. As
 * member extensions, they can be called only with an instance of this class in scope.
 */
package com.pelvitia.panoramax.baba.lib.login.impl.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_LAYERS_PANORAMAX_VISIBLE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_ID
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_NAME

class LoginDataStoreSetToken (private val token:String) {

    /**
     * Always writes the constructor token, so writing a different token needs a new instance.
     */
    fun MutablePreferences.setToken() { set(KEY_TOKEN, token)}
    fun MutablePreferences.setUserId(userId: String) { set(KEY_USER_ID, userId)}
    fun MutablePreferences.setUserName(userName: String) { set(KEY_USER_NAME, userName)}

    fun MutablePreferences.setLayersPanoramaxVisible(layers: String){set(KEY_LAYERS_PANORAMAX_VISIBLE, layers)}

    /**
     * Maps the hd asset to the HD URL and the thumb to the SD URL; only a field of view of exactly
     * 360 marks a 360 photo.
     */
    fun GeoVisioFeatureDto.toPhotoDso(sequenceId: String) = PhotoDso(
        id = this.id,
        sequenceId = sequenceId,
        urlPhotoHd = this.assets.hd.href,
        urlPhotoSd = this.assets.thumb.href,
        is360Photo = this.properties.interiorOrientation.fieldOfView == 360,
        // coordinates are [longitude, latitude]
        location = if (this.geometry.coordinates.size >= 2) LatLngDso(
            this.geometry.coordinates[1].toDouble(),
            this.geometry.coordinates[0].toDouble(),
        ) else null,
        this.properties.viewAzimuth,
        this.properties.created,
        false
        )


}
