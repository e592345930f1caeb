/*
 * Shows a vertically scrolling column of instance cards, one per list entry and in list order.
 * Each card is marked active when its instance is in use. A tap is reported back with the tapped
 * InstanceUiModel, leaving the caller to decide what selecting it means.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.mapper.toValuesUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun InstanceCards(
    instances: ImmutableList<InstanceUiModel>,
    onInstanceSelected: (InstanceUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scroll comes before padding, so the 16 dp inset scrolls with the content. Navigation-bar
    // padding keeps the last card clear of the system bar, and cards are spaced 12 dp apart.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card takes its display values from toValuesUiModel, and each click lambda captures
        // its own instance. An empty list renders an empty column.
        instances.forEach { instance ->
            InstanceCard(
                instanceValuesUiModel = instance.toValuesUiModel(),
                isActive = instance.isInUse,
                onClick = { onInstanceSelected(instance) },
            )
        }
    }
}

@Preview
@Composable
private fun InstanceCardsPreview() {
    // The preview shows one active and one inactive instance so both card states are visible.
    AppTheme {
        InstanceCards(
            instances = persistentListOf(
                InstanceUiModel.Ign(isInUse = true),
                InstanceUiModel.OsmFr(isInUse = false),
            ),
            onInstanceSelected = {},
        )
    }
}
