/*
 * Places the given slots in a Material Scaffold. The back arrow and topBar share one row as the
 * top bar, floatingActions and footer fill the Scaffold's own slots, and content is padded clear
 * of them.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A full-screen layout with a back button before its top bar, its content, floating actions and a
 * footer; the system back goes through [onBackClick] too.
 */
@Composable
fun ExpandLayout(
    onBackClick: () -> Unit,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    floatingActions: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Registered while this is composed; a BackHandler composed later, such as one inside content,
    // still takes precedence.
    BackHandler(onBack = onBackClick)
    // The Scaffold's padding goes on the content box, so content stays clear of the top bar and
    // the footer.
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    // No description, so screen readers get no label for the back arrow.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                topBar()
            }
        },
        floatingActionButton = floatingActions,
        bottomBar = footer,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
