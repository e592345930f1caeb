package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Shows [content] in a [PopupLayout] attached to the activity's decor view, above other content in the same window.
 * When [onDismissRequest] is not null, it is called on back press.
 */
@Composable
fun FullscreenPopup(
    onDismissRequest: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val parentComposition = rememberCompositionContext()
    // Read through state so the popup, built once in remember, always renders the latest content
    // lambda after recomposition.
    val currentContent by rememberUpdatedState(content)

    // Saved so that the popup keeps the same saveable id across recreation
    val uuid = rememberSaveable { UUID.randomUUID() }

    val popupLayout = remember {
        PopupLayout(
            composeView = view,
            uuid = uuid
        ).apply {
            setParentCompositionContext(parentComposition)
            setContent { currentContent() }
            // Composition starts only once the view is attached, which happens when the effect
            // adds it to the decor view.
            shouldCreateCompositionOnAttachedToWindow = true
        }
    }

    // Without a dismiss callback, back is left to other handlers.
    BackHandler(enabled = onDismissRequest != null) { onDismissRequest?.invoke() }
    DisposableEffect(key1 = popupLayout) {
        popupLayout.decorView.addView(
            popupLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Leaving composition disposes the popup's composition, then detaches it from the decor
        // view.
        onDispose {
            popupLayout.disposeComposition()
            popupLayout.decorView.removeView(popupLayout)
        }
    }
}
