/*
 * Converts each value from one upstream flow into a domain value, UI model or state-machine
 * effect, and forwards exactly one result per value to a downstream collector. The integer classId
 * is fixed at construction and picks the conversion, so each instance serves a single flow type.
 * The branches form steps of a chain from data-source (Dso) types through domain types to UI
 * models and effects. For example, id 2 turns a MapStyleDso into a MapStyle, and id 4 turns a
 * MapStyle into a MapStyleUiModel wrapped in an effect. The instance holds no state beyond its two
 * constructor values, and emit suspends until downstream has taken the result.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import androidx.paging.PagingData
import androidx.paging.map

import com.tortelio.PLObjectBase
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnStopSequenceEffect
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PinPhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnSequencesReceivedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnUserIdReceivedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.Author
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.ErrorReason
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle as SequenceDetailMapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel as SequenceDetailMapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnSequenceDetailReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnLogsReceivedEffect
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect.OnSendOnlyWifiReceivedEffect
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance as LoginInstance
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Ign
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Liswu
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance.OsmFr
import com.pelvitia.panoramax.baba.lib.login.api.model.Instance.Wales
import com.pelvitia.panoramax.baba.lib.login.api.model.LoginStatus
import com.pelvitia.panoramax.baba.lib.ssot.api.model.HandModeDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapLayerDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PreferSdCardStorageDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso

import java.net.UnknownHostException

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value according to [classId] and forwards the result to [downstream].
 */
class MergedFlowCollector(
    val downstream: FlowCollector<Any?>,
    val classId: Int,
) : FlowCollector<Any?> {

    /**
     * The unchecked casts trust that the upstream type matches the branch for classId. A wrong
     * top-level type throws at the cast. A wrong element type in a generic List, Set or Result
     * throws only when that element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any classId outside 0–28 falls to the else branch.
        when (classId) {
            0 -> {
                // Sequences are mapped and then their order is reversed, so [A, B, C] is emitted
                // as [C, B, A]. The photo order inside each sequence is kept.
                val sequences = (value as List<Sequence>).map { sequence ->
                    SequenceUiModel(
                        sequence.id,
                        sequence.photos.map { photo ->
                            PinPhotoUiModel(photo.id, sequence.id, photo.direction, photo.location)
                        }.toImmutableList(),
                    )
                }.reversed().toImmutableList()
                // The whole list goes out as one effect, even when it is empty.
                downstream.emit(OnSequencesReceivedEffect(sequences))
            }
            1 -> {
                // Mapping a Set gives a List, and toSet turns it back into a set. The mapping is
                // one-to-one, so the size is unchanged.
                val layers = (value as Set<MapLayerDso>).map { dso ->
                    when (dso) {
                        MapLayerDso.PANORAMAX -> MapLayer.PANORAMAX
                        MapLayerDso.USER_INSTANCE -> MapLayer.USER_INSTANCE
                        MapLayerDso.LOCAL -> MapLayer.LOCAL
                    }
                }.toSet()
                // A plain Set is emitted here, unlike branch 5, which builds an immutable set.
                downstream.emit(layers)
            }
            2 -> {
                // The when expression must cover every enum constant, so a new MapStyleDso
                // constant will not compile until it is mapped here.
                val style = when (value as MapStyleDso) {
                    MapStyleDso.LIBERTY -> MapStyle.LIBERTY
                    MapStyleDso.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
                    MapStyleDso.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
                    MapStyleDso.CYCLOSM -> MapStyle.CYCLOSM
                    MapStyleDso.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
                }
                downstream.emit(style)
            }
            3 -> {
                // A sequence whose photos all lack a location is still emitted, with an empty
                // photo list. The order of sequences is kept; only branch 0 reverses it.
                val sequences = (value as List<SequenceWithPhotosDso>).map { dso ->
                    Sequence(
                        dso.id,
                        dso.photos.map { photo ->
                            // Photos without a location are dropped
                            photo.location?.let { location ->
                                PinPhoto(photo.id, photo.direction, LatLng(location.latitude, location.longitude))
                            }
                        }.filterNotNull(),
                    )
                }
                downstream.emit(sequences)
            }
            4 -> {
                // This is the UI step after branch 2: the domain style becomes a MapStyleUiModel
                // that is wrapped in an effect.
                val model = when (value as MapStyle) {
                    MapStyle.LIBERTY -> MapStyleUiModel.LIBERTY
                    MapStyle.OPEN_STREET_MAP -> MapStyleUiModel.OPEN_STREET_MAP
                    MapStyle.OPEN_TOPO_MAP -> MapStyleUiModel.OPEN_TOPO_MAP
                    MapStyle.CYCLOSM -> MapStyleUiModel.CYCLOSM
                    MapStyle.IGN_SATELLITE -> MapStyleUiModel.IGN_SATELLITE
                }
                downstream.emit(OnStopSequenceEffect(model))
            }
            5 -> {
                // The result is an immutable set, which is then wrapped in an effect together with
                // the constant 5.
                val layers = (value as Set<MapLayer>).map { layer ->
                    when (layer) {
                        MapLayer.PANORAMAX -> MapLayerUiModel.PANORAMAX
                        MapLayer.USER_INSTANCE -> MapLayerUiModel.USER_INSTANCE
                        MapLayer.LOCAL -> MapLayerUiModel.LOCAL
                    }
                }.toImmutableSet()
                downstream.emit(OnStopSequenceEffect(5, layers))
            }
            // A null user id is allowed. Branches 6 and 7 build the same effect type and differ
            // only in the second argument, 0 or 1.
            6 -> downstream.emit(OnUserIdReceivedEffect(value as String?, 0))
            7 -> downstream.emit(OnUserIdReceivedEffect(value as String?, 1))
            // The result is true only for LoginStatus.CONNECTED; every other status gives false.
            8 -> downstream.emit(value as LoginStatus == LoginStatus.CONNECTED)
            9 -> {
                // This matches branch 2 but targets the sequence-detail MapStyle enum, a separate
                // type imported under an alias.
                val style = when (value as MapStyleDso) {
                    MapStyleDso.LIBERTY -> SequenceDetailMapStyle.LIBERTY
                    MapStyleDso.OPEN_STREET_MAP -> SequenceDetailMapStyle.OPEN_STREET_MAP
                    MapStyleDso.OPEN_TOPO_MAP -> SequenceDetailMapStyle.OPEN_TOPO_MAP
                    MapStyleDso.CYCLOSM -> SequenceDetailMapStyle.CYCLOSM
                    MapStyleDso.IGN_SATELLITE -> SequenceDetailMapStyle.IGN_SATELLITE
                }
                downstream.emit(style)
            }
            // PagingData.map applies SequenceDetailPhotoUiMapper to each item as pages load.
            // Nothing is converted at this point.
            10 -> downstream.emit((value as PagingData<Nothing>).map(SequenceDetailPhotoUiMapper))
            11 -> {
                // Result.map transforms only a success. A failure passes through with its
                // exception unchanged, and an exception thrown inside the lambda is not caught.
                val detail = (value as Result<SequenceDso>).map { dso ->
                    val status = when (val publishStatus = dso.publishStatus) {
                        is SequenceDso.PublishStatusDso.Failure ->
                            SequenceDetail.PublishStatus.Failure(publishStatus.totalPhotosPublished)
                        SequenceDso.PublishStatusDso.Hidden -> SequenceDetail.PublishStatus.Hidden
                        SequenceDso.PublishStatusDso.NotSubmitted -> SequenceDetail.PublishStatus.NotSubmitted
                        SequenceDso.PublishStatusDso.Published -> SequenceDetail.PublishStatus.Published
                        is SequenceDso.PublishStatusDso.Sending ->
                            SequenceDetail.PublishStatus.Sending(publishStatus.totalPhotosPublished)
                        SequenceDso.PublishStatusDso.Waiting -> SequenceDetail.PublishStatus.Waiting
                        SequenceDso.PublishStatusDso.WaitingForProcess -> SequenceDetail.PublishStatus.WaitingForProcess
                    }
                    // A null author stays null; otherwise its id and name are copied into a domain
                    // Author.
                    SequenceDetail(
                        dso.id,
                        dso.name,
                        dso.firstPhotoTakenAt,
                        status,
                        dso.totalPhotos,
                        dso.totalPhotosMissingLocation,
                        dso.isUserOwner,
                        dso.author?.let { Author(it.id, it.name) },
                    )
                }
                downstream.emit(detail)
            }
            12 -> {
                // fold turns the Result into one SequenceDetailResult. A success wraps the detail,
                // and a failure is classified by its exception type.
                val result = (value as Result<SequenceDetail>).fold(
                    onSuccess = {
                        SequenceDetailResult.Success(it)
                    },
                    onFailure = {
                        if (it is UnknownHostException) {
                            // An UnknownHostException, or any subclass of it, means the host could
                            // not be resolved and is reported as INTERNET.
                            SequenceDetailResult.Error(ErrorReason.INTERNET)
                        } else {
                            // Every other Throwable, including other IO errors, becomes OTHER.
                            SequenceDetailResult.Error(ErrorReason.OTHER)
                        }
                    },
                )
                downstream.emit(result)
            }
            13 -> downstream.emit((value as PagingData<Nothing>).map(SequenceDetailViewPhotoUiMapper))
            // This wraps the result type produced by branch 12 into an effect.
            14 -> downstream.emit(OnSequenceDetailReceivedEffect(value as SequenceDetailResult))
            15 -> {
                // The when is exhaustive over the sequence-detail style enum. The result is
                // wrapped in the same effect type used in branches 4 and 5.
                val model = when (value as SequenceDetailMapStyle) {
                    SequenceDetailMapStyle.LIBERTY -> SequenceDetailMapStyleUiModel.LIBERTY
                    SequenceDetailMapStyle.OPEN_STREET_MAP -> SequenceDetailMapStyleUiModel.OPEN_STREET_MAP
                    SequenceDetailMapStyle.OPEN_TOPO_MAP -> SequenceDetailMapStyleUiModel.OPEN_TOPO_MAP
                    SequenceDetailMapStyle.CYCLOSM -> SequenceDetailMapStyleUiModel.CYCLOSM
                    SequenceDetailMapStyle.IGN_SATELLITE -> SequenceDetailMapStyleUiModel.IGN_SATELLITE
                }
                downstream.emit(OnStopSequenceEffect(model))
            }
            // This is the same test as branch 8: only CONNECTED gives true.
            16 -> downstream.emit(value as LoginStatus == LoginStatus.CONNECTED)
            17 -> downstream.emit((value as List<SequenceDso>).map { dso -> PLObjectBase.toDomain(dso) })
            18 -> downstream.emit((value as PagingData<Nothing>).map(SequenceDsoPagingMapper))
            // The result is true when the list has at least one element, so an empty list gives
            // false. A null value makes the cast throw.
            19 -> downstream.emit(!(value as List<*>).isEmpty())
            20 -> downstream.emit((value as PagingData<Nothing>).map(SequenceUiPagingMapper))
            // The Boolean must be non-null. It is wrapped together with the constant 1.
            21 -> downstream.emit(OnSendOnlyWifiReceivedEffect(value as Boolean, 1))
            22 -> {
                val direction = when (value as HandModeDso) {
                    // Right-hand mode gives a left-to-right layout and left-hand mode gives
                    // right-to-left.
                    HandModeDso.RIGHT_HAND -> LayoutDirection.LTR
                    HandModeDso.LEFT_HAND -> LayoutDirection.RTL
                }
                downstream.emit(direction)
            }
            23 -> {
                // This is a one-to-one enum mapping, and NOT_APPLICABLE is kept as its own case.
                val storage = when (value as PreferSdCardStorageDso) {
                    PreferSdCardStorageDso.YES -> PreferSdCardStorage.YES
                    PreferSdCardStorageDso.NO -> PreferSdCardStorage.NO
                    PreferSdCardStorageDso.NOT_APPLICABLE -> PreferSdCardStorage.NOT_APPLICABLE
                }
                downstream.emit(storage)
            }
            24 -> {
                // The cases match sealed subtypes with is, so a new LoginInstance subtype must be
                // added here before this compiles.
                val instance = when (value as LoginInstance) {
                    is Ign -> Instance.IGN
                    is OsmFr -> Instance.OSM_FR
                    is Liswu -> Instance.LISWU
                    is Wales -> Instance.WALES
                }
                downstream.emit(instance)
            }
            // The list is wrapped as-is, and its elements are not read here.
            25 -> downstream.emit(OnLogsReceivedEffect(value as List<Nothing>))
            26 -> {
                // This is the UI step after branch 24: the domain Instance becomes an
                // InstanceUiModel.
                val model = when (value as Instance) {
                    Instance.IGN -> InstanceUiModel.IGN
                    Instance.OSM_FR -> InstanceUiModel.OSM_FR
                    Instance.WALES -> InstanceUiModel.WALES
                    Instance.LISWU -> InstanceUiModel.LISWU
                }
                downstream.emit(model)
            }
            // A null User is passed through inside the effect, together with the constant 11.
            27 -> downstream.emit(OnStopSequenceEffect(11, value as User?))
            // The layout direction from branch 22 is wrapped into an effect.
            28 -> downstream.emit(OnStopSequenceEffect(value as LayoutDirection))
            else -> downstream.emit(OnStopSequenceEffect(value as InstanceUiModel))
        }
    }
}
