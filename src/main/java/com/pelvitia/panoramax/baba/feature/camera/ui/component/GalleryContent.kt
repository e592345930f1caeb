/*
 * Adapts Gallery to a parameterless composable slot by capturing its title, photo count, click
 * callback, modifier and enabled flag at construction and passing each through unchanged when
 * invoked.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GalleryContent(
    private val title: String,
    private val count: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Gallery(
            title = title,
            count = count,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        )
    }
}
