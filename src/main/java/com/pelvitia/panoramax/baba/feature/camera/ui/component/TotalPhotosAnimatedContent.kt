/*
 * Gives AnimatedVisibility-style content slots a composable that ignores its
 * AnimatedVisibilityScope and shows TotalPhotos with the count fixed at construction.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.pelvitia.panoramax.baba.core.ui.component.TotalPhotos

class TotalPhotosAnimatedContent(private val count: Int) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        TotalPhotos(
            photoCount = count
        )
    }

}
