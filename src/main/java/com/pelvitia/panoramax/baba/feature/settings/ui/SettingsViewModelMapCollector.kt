/*
 * Turns each value from an upstream flow into exactly one result for a downstream collector, with
 * the branch fixed by the selector given at construction. Depending on the branch, it reads login
 * and settings values from preferences, resolves stored instance or enum names, filters and
 * converts sequence and photo lists, or wraps Booleans in effects. Every branch casts the raw
 * value to the type it expects, so the selector must match the upstream element type or the cast
 * throws.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import androidx.camera.core.Logger
import androidx.datastore.preferences.core.MutablePreferences
import androidx.paging.PagingData
import androidx.paging.map
import coil.ImageLoaders
import coil.size.Dimension
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnStopSequenceEffect
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnSendOnlyWifiReceivedEffect
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.INSTANCE_KEY
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.KEY_TOKEN
import com.pelvitia.panoramax.baba.lib.login.impl.datastore.LoginDataStore
import com.pelvitia.panoramax.baba.lib.login.impl.model.InstanceEntity
import com.pelvitia.panoramax.baba.lib.ssot.api.model.HandModeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_HAND_MODE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_KEEP_CAMERA_ZOOM
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_LAYERS_PANORAMAX_VISIBLE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_LOW_BRIGHTNESS
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_MAP_STYLE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_MISSING_LOCATION
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_PREFER_SD_CARD_STORAGE
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_REMOVE_PHOTOS_AFTER_PUBLISHED
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_ID
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_NAME
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * Maps each upstream value and forwards it to [downstream]; [classId] selects the mapping.
 */
@Suppress("UNCHECKED_CAST")
class SettingsViewModelMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val classId: Int
) : FlowCollector<Any?> {

    /**
     * Selects branch 13, which turns preferences into the stored InstanceEntity.
     */
    constructor(downstream: FlowCollector<Any?>, store: LoginDataStore) : this(downstream, 13)

    /**
     * Any selector outside 0 to 28 reaches the final branch, which reads the
     * remove-photos-after-published flag.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            // Branches 0 to 5 differ only in the integer passed with the Boolean; a null or
            // non-Boolean value makes the cast throw before anything is emitted.
            0 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 4))
            1 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 3))
            2 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 0))
            3 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 5))
            4 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 2))
            5 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 6))
            6 -> downstream.emit(OnStopSequenceEffect(value as PreferSdCardStorage))
            // Branches 7 and 8 both forward only the instance URL.
            7 -> downstream.emit((value as InstanceEntity).url)
            8 -> downstream.emit((value as InstanceEntity).url)
            9 -> {
                val selected = value as InstanceEntity
                // Builds one model per InstanceEntity entry in declaration order, flagged true
                // only for the selected entry; with three entries and the second selected, the
                // flags are false, true, false.
                downstream.emit(
                    InstanceEntity.entries.map { entity ->
                        Dimension.toModel(entity, entity == selected)
                    }
                )
            }
            10 -> downstream.emit(Dimension.toModel(value as InstanceEntity, true))
            11 -> downstream.emit((value as MutablePreferences)[KEY_TOKEN])
            12 -> {
                val token: CharSequence? = (value as MutablePreferences)[KEY_TOKEN]
                // A missing key and an empty token both give DISCONNECTED; any non-empty token
                // counts as CONNECTED.
                val status = if (!token.isNullOrEmpty()) {
                    LoginStatus.CONNECTED
                } else {
                    LoginStatus.DISCONNECTED
                }
                downstream.emit(status)
            }
            13 -> {
                val preferences = value as MutablePreferences
                // Unknown or unreadable instance names fall back to the default instance
                val instance = runCatching {
                    // valueOf needs the exact constant name, so a name differing only in case also
                    // lands on OSM_FR.
                    preferences[INSTANCE_KEY]?.let { InstanceEntity.valueOf(it) } ?: InstanceEntity.OSM_FR
                }.getOrDefault(InstanceEntity.OSM_FR)
                downstream.emit(instance)
            }
            // PagingData.map applies Logger.toDso to each photo as it is loaded.
            14 -> downstream.emit(
                (value as PagingData<PhotoEntity>).map { Logger.toDso(it) }
            )
            // Keeps only sequences not yet submitted or whose publishing failed, in their original
            // order.
            15 -> downstream.emit(
                (value as List<SequenceWithPhotoInfoEntity>).filter { item ->
                    item.sequence.publishStatus == SequenceEntity.PublishStatus.NOT_SUBMITTED ||
                        item.sequence.publishStatus == SequenceEntity.PublishStatus.FAILURE
                }
            )
            // Drops sequences with a photo total of zero.
            16 -> downstream.emit(
                (value as List<SequenceWithPhotoInfoEntity>).filter { item ->
                    item.totalPhotos > 0
                }
            )
            // Sequences without photos are removed before mapping, so each emitted
            // SequenceWithPhotosDso holds at least one photo.
            17 -> downstream.emit(
                (value as List<SequenceWithPhotoEntity>)
                    .filter { item -> item.photos.isNotEmpty() }
                    .map { entity ->
                        val sequence = entity.sequence
                        // With five photos of which three are PUBLISHED, the count is 3, and it is
                        // passed with the sequence status to ImageLoaders.toDso.
                        val publishedCount = entity.photos.count {
                            it.publishStatus == PhotoEntity.PublishStatus.PUBLISHED
                        }
                        SequenceWithPhotosDso(
                            sequence.id,
                            sequence.name,
                            sequence.createDate,
                            ImageLoaders.toDso(sequence.publishStatus, publishedCount),
                            entity.photos.map { Logger.toDso(it) }
                        )
                    }
            )
            // Branches 18 and 19 emit the same raw user id, which is null when the key is absent.
            18 -> downstream.emit((value as MutablePreferences)[KEY_USER_ID])
            19 -> downstream.emit((value as MutablePreferences)[KEY_USER_ID])
            20 -> downstream.emit((value as MutablePreferences)[KEY_USER_NAME])
            21 -> {
                val stored: String? = (value as MutablePreferences)[KEY_LAYERS_PANORAMAX_VISIBLE]
                val layers = if (stored != null) {
                    // A stored JSON null decodes to null and, like an absent key, yields every
                    // MapLayerDso entry; malformed JSON is not caught, so its exception leaves
                    // emit.
                    Json.decodeFromString<Set<MapLayerDso>?>(stored) ?: MapLayerDso.entries.toSet()
                } else {
                    MapLayerDso.entries.toSet()
                }
                downstream.emit(layers)
            }
            22 -> downstream.emit((value as MutablePreferences)[KEY_MAP_STYLE])
            // Unlike branch 13, an unknown style name is not caught, so valueOf throws.
            23 -> downstream.emit(MapStyleDso.valueOf(value as String))
            24 -> {
                // An absent key gives RIGHT_HAND, but a stored name matching no constant throws.
                val handMode = (value as MutablePreferences)[KEY_HAND_MODE]?.let {
                    HandModeDso.valueOf(it)
                } ?: HandModeDso.RIGHT_HAND
                downstream.emit(handMode)
            }
            // Branches 25 to 28 and the final branch emit the stored flag, or a default when it is
            // absent: false for keeping camera zoom and SD card storage, and true for low
            // brightness, missing location and removing photos after publishing.
            25 -> downstream.emit((value as MutablePreferences)[KEY_KEEP_CAMERA_ZOOM] ?: false)
            26 -> downstream.emit((value as MutablePreferences)[KEY_LOW_BRIGHTNESS] ?: true)
            27 -> downstream.emit((value as MutablePreferences)[KEY_MISSING_LOCATION] ?: true)
            28 -> downstream.emit((value as MutablePreferences)[KEY_PREFER_SD_CARD_STORAGE] ?: false)
            else -> downstream.emit((value as MutablePreferences)[KEY_REMOVE_PHOTOS_AFTER_PUBLISHED] ?: true)
        }
    }
}
