/*
 * Composes the layers dialog content against a MapViewModel over an in-memory repository, clicks
 * as a user would, then checks both the stored layers and the dialog state. The ticked rows live
 * in a snapshot set seeded once from uiState.mapLayers. The test expects the dialog to toggle that
 * set and, on confirm, hand it to onLayersPanoramaxVisibleChanged, which writes the repository's
 * layers flow. waitForIdle after each action lets the clicks and the writes settle before the
 * checks.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.MapDialogState
import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * composeRule and app come from ComposeTest.
 */
class MapLayersDialogTest : ComposeTest() {
    /** Stores the chosen layers in memory; every layer is shown until a choice is stored. */
    private class LayersRepository : MapRepository {
        /**
         * Starts with every MapLayer entry, so every row is ticked at first. A store replaces the
         * whole set.
         */
        val layers = MutableStateFlow(MapLayer.entries.toSet())
        /**
         * No photo can be read; this test opens none.
         */
        override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> =
            Result.failure(NoSuchElementException(photoId))
        override fun observeSequences(): Flow<List<Sequence>> = MutableStateFlow(emptyList())
        override fun observeMapStyle(): Flow<MapStyle> = MutableStateFlow(MapStyle.LIBERTY)
        override suspend fun setMapStyle(mapStyle: MapStyle) = Unit
        override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>> = layers
        override suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>) { layers.value = mapLayers }
        override fun observeUserId(): Flow<String?> = MutableStateFlow(null)
        override fun observeUserInstanceUrl(): Flow<String> = MutableStateFlow("http://instance.test/")
    }

    @Test
    fun `unticking a layer in the layers dialog and confirming stores the others and closes it`() {
        val repository = LayersRepository()
        // Assigned during composition, so it is read only after setContent has run.
        lateinit var viewModel: MapViewModel
        composeRule.setContent {
            // Owned by the rule's activity, so it is cleared with it.
            viewModel = viewModel {
                MapViewModel(
                    ObserveSequencesUseCase(repository), GetPhotoUseCase(repository), ObserveMapStyleUseCase(repository),
                    ObserveLayersPanoramaxVisibleUseCase(repository), ObserveUserIdUseCase(repository),
                    ObserveUserInstanceUrlUseCase(repository), SetMapStyleUseCase(repository),
                    SetLayersPanoramaxVisibleUseCase(repository),
                )
            }
            // The screen collects the state; effects are handled while it does.
            val uiState by viewModel.uiState.collectAsState()
            // remember keeps the same set across recompositions, so later uiState updates don't
            // reseed it. Ticks live only here until confirmed.
            val selected = remember { SnapshotStateSet<MapLayerUiModel>().apply { addAll(uiState.mapLayers) } }
            // The handler is passed by reference, so confirming calls the view model directly with
            // the chosen set.
            MapLayersPanoramaxDialogContent(viewModel::onLayersPanoramaxVisibleChanged, selected)
        }
        // Puts the state into the map data dialog. The content above is composed either way, and
        // this call is what the state check verifies.
        viewModel.onMapDataClick()
        composeRule.waitForIdle()
        assertEquals(MapDialogState.MapData, viewModel.uiState.value.dialogState)

        // The rows follow MapLayerUiModel's order: the server's layer is the first checkbox.
        composeRule.onAllNodes(isToggleable())[0].performClick()
        // The label is read from the app's resources, so the match follows whatever text the
        // button shows.
        val confirm = app.getString(R.string.button_confirm)
        composeRule.onNodeWithText(confirm).performClick()
        composeRule.waitForIdle()

        // Worked case: every entry minus the unticked first row leaves USER_INSTANCE and LOCAL.
        assertEquals(setOf(MapLayer.USER_INSTANCE, MapLayer.LOCAL), repository.layers.value)
        // Confirming also closes the dialog in the view model's state.
        assertEquals(MapDialogState.Closed, viewModel.uiState.value.dialogState)
    }
}
