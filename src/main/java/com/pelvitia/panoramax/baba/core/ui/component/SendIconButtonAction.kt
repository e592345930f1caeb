/*
 * Wraps the send and delete icon buttons in small objects. Each holds a click action, an
 * accessibility description and a modifier, and invoking it during composition draws the button
 * with them. The description stays public, so callers can read it without drawing the button.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.DeleteIconButton

internal class SendIconButtonAction(
    private val onClick: () -> Unit,
    val description: String,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SendIconButton(
            onClick = onClick,
            description = description,
            modifier = modifier
        )
    }
}

internal class DeleteIconButtonAction(
    private val onClick: () -> Unit,
    val description: String,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke() {
        DeleteIconButton(
            onClick = onClick,
            description = description,
            modifier = modifier
        )
    }
}
