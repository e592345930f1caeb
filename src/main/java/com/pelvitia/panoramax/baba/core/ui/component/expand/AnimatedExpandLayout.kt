/*
 * Shows ExpandLayout full-screen inside AnimatedVisibility, so it slides up from the bottom edge
 * when isVisible becomes true and slides back down when it becomes false. The slot lambdas and the
 * back callback pass straight through to ExpandLayout. Visibility follows only the caller's flag,
 * so onBack must change that flag for the layout to close. A preview wires a local flag to the
 * back action.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun AnimatedExpandLayout(
    isVisible: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
    floatingActions: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(
            initialOffsetY = { fullHeight -> fullHeight },
        ),
        exit = slideOutVertically(
            targetOffsetY = { fullHeight -> fullHeight },
        ),
    ) {
        // fillMaxSize is chained after the caller's modifier, so the caller's modifiers are
        // applied before the layout fills the available space.
        ExpandLayout(
            onBackClick = onBack,
            topBar = topBar,
            content = content,
            floatingActions = floatingActions,
            footer = footer,
            modifier = modifier.fillMaxSize(),
        )
    }
}

@Preview
@Composable
private fun AnimatedExpandLayoutPreview() {
    // The flag starts false, and AnimatedVisibility draws nothing while it is false, so the
    // preview begins empty.
    var isVisible by remember { mutableStateOf(false) }
    AppTheme(dynamicColor = false, darkMode = false) {
        AnimatedExpandLayout(
            isVisible = isVisible,
            onBack = {isVisible = !isVisible},
            topBar = {
                Text(text = "Title")
            },
            content = {
                Surface {
                    Text(text = "Content")
                }
            },
            floatingActions = {
                FloatingActionButton(onClick = {}) {
                    Text(text = "+")
                }
            },
            footer = {
                Text(text = "Footer")
            },
        )
    }
}
