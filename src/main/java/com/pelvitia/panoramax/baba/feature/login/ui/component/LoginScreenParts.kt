/*
 * Building blocks for the login and instance selection screens. The text pieces add a fixed top
 * padding to the caller's modifier. TutoStep renders a numbered card that becomes clickable only
 * when it is given a callback. InstanceCard wraps an instance in an accordion whose open state
 * lives in the composable, and InstanceSelectionScreenContent chooses between loading placeholders
 * and the list of cards from the UI state.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceValuesUiModel

/**
 * What the token is and where to find it, above the token field.
 */
@Composable
fun LoginTokenInstructionsText(modifier: Modifier = Modifier) {
    // The padding is chained after the caller's modifier, so it applies inside whatever size or
    // padding the caller has already set.
    Text(
        text = stringResource(R.string.login_description),
        modifier = modifier.padding(top = 12.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * How to copy the token from the account page, below the instance.
 */
@Composable
fun TokenCopyHelpText(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.login_step_description),
        modifier = modifier.padding(top = 24.dp),
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * The tutorial steps; the first one opens the user's account page on the instance.
 */
@Composable
fun OpenPanoramaxAccountItem(
    onOpenPanoramaxAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only adds top spacing around LoginTutoSteps and passes the click through.
    LoginTutoSteps(
        onOpenPanoramaxAccountClick = onOpenPanoramaxAccountClick,
        modifier = modifier.padding(top = 12.dp),
    )
}

/**
 * One numbered tutorial step; with onButtonClick the whole card is clickable.
 */
@Composable
fun TutoStep(
    number: Int,
    description: String,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
    buttonIcon: ImageVector? = null,
) {
    // The clip comes before clickable, so the ripple stays inside the card's rounded shape.
    // Without a callback, the plain Modifier adds nothing and the card ignores taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardDefaults.shape)
            .then(if (onButtonClick == null) Modifier else Modifier.clickable(onClick = onButtonClick)),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            // Read here: MaterialTheme is only available during composition, drawBehind runs later.
            val color = MaterialTheme.colorScheme.primaryContainer
            // The padding comes before drawBehind, so the coloured rectangle covers only the
            // number's text area, not the 24 dp above and below it.
            Text(
                text = number.toString(),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .drawBehind { drawRect(color) },
            )
            // weight(1f) gives the description the row's remaining width, which pushes the
            // optional icon to the end of the row.
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
            )
            // The icon is decorative: its contentDescription is null, so accessibility services
            // read only the texts.
            buttonIcon?.let { Icon(it, contentDescription = null) }
        }
    }
}

/**
 * An instance as an accordion: its logo and select button, then its sections when opened.
 */
@Composable
fun InstanceCard(
    instanceValuesUiModel: InstanceValuesUiModel,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The open state is remembered per card. It survives recomposition but resets when the card
    // leaves composition.
    val state = remember { AccordionState() }
    // Tapping the card toggles the accordion, while choosing the instance goes through the
    // header's own onClick.
    CardAccordion(
        header = { InstanceHeader(instanceValuesUiModel, isActive, onClick) },
        onClick = { state.isExtended = !state.isExtended },
        modifier = modifier,
        state = state,
    ) {
        Column(
            modifier = Modifier.padding(ITEM_PADDING_VALUE),
            verticalArrangement = Arrangement.spacedBy(ITEM_PADDING_VALUE),
        ) {
            InstanceSection(instanceValuesUiModel.publicSection)
            InstanceSection(instanceValuesUiModel.copyrightSection)
        }
    }
}

/**
 * The opt-in is needed for TopAppBar, which Material 3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstanceSelectionScreenContent(
    uiState: InstanceSelectionUiState,
    onInstanceSelected: (InstanceUiModel) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.instance_selection_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) {
        // The Scaffold's padding keeps the list below the top bar. contentWindowInsets limits the
        // insets it adds to the status bar.
        Box(modifier = Modifier.padding(it)) {
            // The `when` over the sealed state picks either the loading placeholder or the loaded
            // instance cards.
            when (uiState) {
                is InstanceSelectionUiState.Loading -> InstanceCardsLoading()
                is InstanceSelectionUiState.Loaded -> InstanceCards(
                    instances = uiState.instances,
                    onInstanceSelected = onInstanceSelected,
                )
            }
        }
    }
}
