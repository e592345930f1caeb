package com.pelvitia.panoramax.baba.feature.map.repository

import com.pelvitia.panoramax.baba.feature.map.domain.model.Author
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso.PublishStatusDso
import com.pelvitia.panoramax.baba.feature.map.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.map.mapper.toDso
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MapRepositoryImpl(
    private val sequenceApi: SequenceApi,
    private val photoApi: PhotoApi,
    private val mapSettingsApi: MapSettingsApi,
    private val accountApi: AccountApi,
    private val loginApi: LoginApi
) : MapRepository {

    /**
     * Result.map converts only a success; a failure passes through with its exception unchanged.
     * The domain uri is taken from the HD uri, and a missing location or author becomes null
     * instead of failing the call.
     */
    override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> {
        return photoApi.getPhotoWithNeighbors(withNeighbors, sequenceId, photoId)
            .map { photo ->
                Photo(
                    id = photo.id,
                    nextId = photo.nextId,
                    previousId = photo.previousId,
                    uri = photo.uriHd,
                    is360 = photo.is360,
                    location = photo.location?.let { location ->
                        LatLng(latitude = location.latitude, longitude = location.longitude)
                    },
                    direction = photo.direction,
                    createDate = photo.createDate,
                    publishStatus = when (photo.publishStatus) {
                        // This when is an expression, so each PublishStatusDso value must have a
                        // branch; adding a status without mapping it here stops compilation.
                        PublishStatusDso.NOT_SUBMITTED -> Photo.PublishStatus.NOT_SUBMITTED
                        PublishStatusDso.PUBLISHED -> Photo.PublishStatus.PUBLISHED
                        PublishStatusDso.FAILURE -> Photo.PublishStatus.FAILURE
                    },
                    author = photo.author?.let { author -> Author(id = author.id, name = author.name) }
                )
            }
    }

    /**
     * Photos without a location are dropped; a sequence whose photos all lack one stays, with no pin.
     */
    override fun observeSequences(): Flow<List<Sequence>> = sequenceApi.observeSequencesWithPhotos()
        .map { sequences ->
            sequences.map { dso ->
                Sequence(
                    dso.id,
                    dso.photos.mapNotNull { photo ->
                        photo.location?.let { location ->
                            PinPhoto(photo.id, photo.direction, LatLng(location.latitude, location.longitude))
                        }
                    },
                )
            }
        }

    /**
     * Each style the settings flow emits reaches collectors already converted to the domain model.
     */
    override fun observeMapStyle(): Flow<MapStyle> = mapSettingsApi.observeMapStyle().map { it.toDomain() }

    /**
     * The style is converted before writing, and whatever the API call returns is passed back.
     */
    override suspend fun setMapStyle(mapStyle: MapStyle) = mapSettingsApi.setMapStyle(mapStyle.toDso())

    /**
     * Each emitted set is converted element by element and rebuilt with toSet. The mapping is
     * one-to-one, so the size is kept: {PANORAMAX, LOCAL} becomes {PANORAMAX, LOCAL}, and an empty
     * set stays empty.
     */
    override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>> = mapSettingsApi.observeLayersPanoramaxVisible()
        .map { layers ->
            layers.map { dso ->
                when (dso) {
                    MapLayerDso.PANORAMAX -> MapLayer.PANORAMAX
                    MapLayerDso.USER_INSTANCE -> MapLayer.USER_INSTANCE
                    MapLayerDso.LOCAL -> MapLayer.LOCAL
                }
            }.toSet()
        }

    /**
     * This is the inverse of the observe mapping above, so each layer written here converts back
     * to the same domain layer, and an empty set is written as empty.
     */
    override suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>) = mapSettingsApi.setLayersPanoramaxVisible(
        mapLayers.map { layer ->
            when (layer) {
                MapLayer.PANORAMAX -> MapLayerDso.PANORAMAX
                MapLayer.USER_INSTANCE -> MapLayerDso.USER_INSTANCE
                MapLayer.LOCAL -> MapLayerDso.LOCAL
            }
        }.toSet(),
    )

    /**
     * Forwarded without mapping, so a null user id reaches collectors unchanged.
     */
    override fun observeUserId(): Flow<String?> = accountApi.observeUserId()

    /**
     * Read from the login API rather than the account API, and typed non-null, unlike the user id.
     */
    override fun observeUserInstanceUrl(): Flow<String> = loginApi.observeInstanceBaseUrl()
}
