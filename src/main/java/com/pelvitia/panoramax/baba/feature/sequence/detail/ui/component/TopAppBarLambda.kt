/*
 * Builds a transparent center-aligned Material 3 top app bar. Its title, navigation icon and
 * actions come from other lambda classes, each invoked with currentComposer and flags 0. The title
 * gets pagerState and pageIndex, and the navigation icon gets onNavigationClick. The photo model
 * and the delete, missing-location and direction settings go unchanged to TopAppBarActionsLambda.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

import com.pelvitia.panoramax.baba.core.ui.component.GpsSettingsAlertDialogLambda
import com.pelvitia.panoramax.baba.feature.camera.ui.component.TutorialLowBrightnessLambda
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

class TopAppBarLambda(
    val pagerState: PagerState,
    val pageIndex: Int,
    val onNavigationClick: () -> Unit,
    val model: PhotoDetailUiModel?,
    val showDelete: Boolean,
    val onDelete: (String) -> Unit,
    val onMissingLocation: () -> Unit,
    val showDirection: Boolean,
    val onDirection: (
        originalPhotoId: String?,
        viewpointLon: Double?,
        viewpointLat: Double?,
    ) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * CenterAlignedTopAppBar and TopAppBarDefaults are experimental Material 3 APIs, so they need
     * this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
                // Mask 3 keeps bits 0 and 1. For changed = 2 the first argument is false, while 0
                // or 3 make it true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Every slot builds a new lambda instance on each run. The colors copy keeps
                    // the default top-bar colors and changes only the container to transparent.
                    CenterAlignedTopAppBar(
                        title = {
                            TutorialLowBrightnessLambda(pagerState, pageIndex).invoke(currentComposer, 0)
                        },
                        navigationIcon = {
                            GpsSettingsAlertDialogLambda(onNavigationClick, 18, 0.toByte()).invoke(currentComposer, 0)
                        },
                        actions = {
                            TopAppBarActionsLambda(model, showDelete, onDelete, onMissingLocation, showDirection, onDirection)
                                .invoke(this, currentComposer, 0)
                        },
                        colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = Color.Transparent),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
}
