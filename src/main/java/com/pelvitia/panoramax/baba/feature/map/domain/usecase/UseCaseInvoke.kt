/*
 * Adds invoke operators, so each map use case can be called like a function, for example
 * observeSequencesUseCase(). Each operator forwards straight to the matching MapRepository method
 * with no extra logic, so flows and suspension behave exactly as the repository defines them.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.usecase

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import kotlinx.coroutines.flow.Flow

// The map's use cases are plain Java classes holding the repository; these make them callable.

operator fun ObserveSequencesUseCase.invoke(): Flow<List<Sequence>> = mapRepository.observeSequences()

operator fun ObserveMapStyleUseCase.invoke(): Flow<MapStyle> = mapRepository.observeMapStyle()

/**
 * This is a suspend function because the repository write suspends, so it must be called from a
 * coroutine.
 */
suspend operator fun SetMapStyleUseCase.invoke(mapStyle: MapStyle) = mapRepository.setMapStyle(mapStyle)

operator fun ObserveLayersPanoramaxVisibleUseCase.invoke(): Flow<Set<MapLayer>> =
    mapRepository.observeLayersPanoramaxVisible()

suspend operator fun SetLayersPanoramaxVisibleUseCase.invoke(mapLayers: Set<MapLayer>) =
    mapRepository.setLayersPanoramaxVisible(mapLayers)

operator fun ObserveUserIdUseCase.invoke(): Flow<String?> = mapRepository.observeUserId()

operator fun ObserveUserInstanceUrlUseCase.invoke(): Flow<String> = mapRepository.observeUserInstanceUrl()
