/*
 * Composable UI for the login flow. One part is an instance-selection screen that lists instances
 * as expandable cards. The other is a login screen with numbered tutorial steps, a token field and
 * a token-error dialog. Data comes in as UI state objects and parameters, and user actions leave
 * only through callback lambdas. The only local state is one remembered AccordionState per
 * instance card: the card's arrow button toggles it, and CardAccordion reads it to rotate the
 * arrow and show or hide the body. Each screen chooses what to render with a `when` over its UI
 * state or dialog state type.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDialogState
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginUiState
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceValuesUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders a card with a header row and an arrow button, and shows the body only while
 * state.isExtended is true. The caller owns the state and decides what onClick does. The card
 * itself is disabled with a no-op onClick, so taps on its surface do nothing and only the arrow
 * button can trigger onClick.
 */
@Composable
fun CardAccordion(
    header: @Composable (() -> Unit),
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: AccordionState,
    content: @Composable (() -> Unit)
) {
    // The arrow is at 0 degrees (pointing up) when extended and 180 degrees (pointing down) when
    // collapsed. A toggle animates between the two angles.
    val angle: Float by animateFloatAsState(
        targetValue = if (state.isExtended) 0f else 180f,
        label = "CardAccordAnimation",
    )
    // animateContentSize makes the height change animate when the body is added or removed.
    Card(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth(),
        onClick = {},
        enabled = false,
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the header take all remaining width, which pushes the icon button
                // to the end of the row.
                Box(modifier = Modifier.weight(1f)) {
                    header()
                }
                IconButton(onClick = onClick) {
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowUp,
                        contentDescription = null,
                        modifier = Modifier.rotate(angle),
                    )
                }
            }
            // The body is composed only while extended, so collapsing removes it from composition
            // and discards any state held inside it.
            if(state.isExtended) { content() }
        }
    }
}

@Composable
fun InstanceCard(
    instanceValues: InstanceValuesUiModel,
    selected: Boolean,
    onSelectClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember with no key ties this state to the card's call position. It survives recomposition
    // but is lost when the card leaves composition.
    val state = remember {
        AccordionState()
    }

    CardAccordion(
        header = { InstanceHeader(instanceValues, selected, onSelectClick) },
        content = { InstanceSection(instanceValues.section) },
        onClick = { state.isExtended = !state.isExtended },
        modifier = modifier,
        state = state,
    )
}

@Composable
fun InstanceCards(
    instances: ImmutableList<InstanceUiModel>,
    onInstanceSelected: (InstanceUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState(0)

    // verticalScroll comes before padding, so the 16dp padding scrolls with the cards.
    // navigationBarsPadding keeps the last card clear of the navigation bar.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each instance type maps to its fixed display values. The button is enabled only when
        // instance.isInUse is false. Because the `when` is used as a value, a new InstanceUiModel
        // subtype will not compile until it gets a branch here.
        instances.forEach { instance ->
            InstanceCard(
                instanceValues = when (instance) {
                    is InstanceUiModel.Ign -> InstanceValuesUiModel.Ign
                    is InstanceUiModel.OsmFr -> InstanceValuesUiModel.OsmFr
                    is InstanceUiModel.Liswu -> InstanceValuesUiModel.Liswu
                    is InstanceUiModel.Wales -> InstanceValuesUiModel.Wales
                },
                selected = instance.isInUse,
                onSelectClick = {
                    onInstanceSelected(instance)
                },
            )
        }
    }
}

@Composable
fun InstanceCardsLoading(
    modifier: Modifier = Modifier
) {
    // Placeholder layout for the loading state. It uses the same spacing, padding and
    // navigation-bar inset as the real list, so the layout stays in place when the cards arrive.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.Start,
    ) {

        // One modifier is shared by both placeholders. Its 64dp height matches the size of the
        // header image in a real card.
        val cardModifier = Modifier
            .fillMaxWidth()
            .height(64.dp)

        CardLoading(
            modifier = cardModifier,
        )

        CardLoading(
            modifier = cardModifier,
        )

    }
}

/**
 * Shows the instance image with a select button pushed to the far end. When selected is true the
 * button is disabled, so the instance already in use cannot send onSelectClick again.
 */
@Composable
fun InstanceHeader(
    instanceValues: InstanceValuesUiModel,
    selected: Boolean,
    onSelectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // nCollectors is passed to painterResource, so it must be a drawable resource id.
        Image(
            painter = painterResource(instanceValues.nCollectors),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(64.dp),
        )

        // The weighted spacer absorbs the free width between the image and the button.
        Spacer(modifier = Modifier.weight(1f))

        Button(
            enabled = !selected,
            modifier = Modifier.padding(horizontal = 8.dp),
            onClick = onSelectClick,
        ){
            InstanceHeaderLabel(selected)
        }

    }
}

/**
 * Shows the section icon beside a column holding a bold title and an optional description.
 */
@Composable
fun InstanceSection(
    section: InstanceValuesUiModel.Section,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            imageVector = section.icon,
            contentDescription = null,
        )
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {

            Text(
                stringResource(section.titleResId),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )

            // When descriptionResId is null, only the title is shown.
            section.descriptionResId?.let{
                Text(stringResource(it))
            }

        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstanceSelectionScreenContent(
    uiState: InstanceSelectionUiState,
    onInstanceSelected: (InstanceUiModel) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only status-bar insets are given as content insets. Both the loading layout and the card
    // list add navigationBarsPadding themselves for the bottom edge.
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.instance_selection_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) {
        // The Scaffold's inner padding keeps the content below the top app bar.
        Box(modifier = Modifier.padding(it)) {
            // Loading shows two placeholder cards. Success shows the scrollable instance list and
            // forwards selections unchanged.
            when (uiState) {
                is InstanceSelectionUiState.Loading -> InstanceCardsLoading()

                is InstanceSelectionUiState.Success -> InstanceCards(
                    instances = uiState.instances,
                    onInstanceSelected = onInstanceSelected,
                )
            }
        }
    }

}

/**
 * Closed renders nothing. TokenError shows the alert for as long as the state stays TokenError.
 * Dismissing only calls onDismissDialog, so the caller must change the state to hide the dialog.
 */
@Composable
fun LoginDialogs(
    state: LoginDialogState,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    when (state) {
        LoginDialogState.Closed -> Unit
        LoginDialogState.TokenError -> TokenErrorAlertDialog(onDismissDialog)
    }
}

/**
 * Login screen made of the tutorial steps and a token field. Back and save are handled in the top
 * bar through onBackClick and onSaveClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreenContent(
    token: String,
    uiState: LoginUiState,
    onTokenChange: (String) -> Unit,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onOpenPanoramaxAccountClick: () -> Unit,
    onInstanceTeaserClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            LoginTopAppBar(
                onBackClick = onBackClick,
                onSaveClick = onSaveClick,
            )
        },
    ) {
        // Inner padding from the Scaffold keeps the column below LoginTopAppBar.
        Column(
            modifier = Modifier.padding(it),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            LoginTutoSteps(
                onOpenPanoramaxAccountClick = onOpenPanoramaxAccountClick,
            )
            // The field is controlled: it always shows the token parameter and only reports edits
            // through onTokenChange. Typed text appears only when the caller passes the updated
            // token back.
            OutlinedTextField(
                value = token,
                onValueChange = onTokenChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

}

/**
 * The navigation icon sends onBackClick, and the single check-mark action sends onSaveClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginTopAppBar(
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.app_name)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            IconButton(onClick = onSaveClick) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                )
            }
        },
    )
}

/**
 * Three numbered steps in order. Only step 1 gets a click handler and a trailing arrow, so it is
 * the only one that reacts to taps.
 */
@Composable
fun LoginTutoSteps(
    onOpenPanoramaxAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        TutoStep(
            index = 1,
            text = stringResource(R.string.login_step_1_description),
            onClick = onOpenPanoramaxAccountClick,
            vector = Icons.AutoMirrored.Outlined.ArrowRight,
        )

        TutoStep(
            index =  2,
            text =  stringResource(R.string.login_step_2_description),
        )

        TutoStep(
            index =  3,
            text =  stringResource(R.string.login_step_3_description),
        )

    }
}

/**
 * Both dismissal outside the dialog and the OK button call onClose. The OK label comes from the
 * platform's android.R.string.ok.
 */
@Composable
fun TokenErrorAlertDialog(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(onClick = onClose) {
                Text(stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(
                text = stringResource(R.string.login_popup_title),
            )
        },
        text = {
            Text(
                text = stringResource(R.string.login_popup_description),
            )
        },
    )
}

/**
 * A full-width card with a number, a text and an optional trailing icon. For example, step 1
 * passes onClick, so its card is clickable; steps 2 and 3 pass null and get a plain Modifier with
 * no ripple or click handling.
 */
@Composable
fun TutoStep(
    index: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    vector: ImageVector? = null
) {
    // The card is clipped to CardDefaults.shape before clickable is applied, so the press ripple
    // stays inside the card's rounded shape.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardDefaults.shape)
            .then(if (onClick==null) Modifier else {
                Modifier.clickable(onClick = onClick)
            }),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 24.dp),
        ) {
            // The color is read here because MaterialTheme.colorScheme can only be read during
            // composition, while the drawBehind lambda runs later in the draw phase.
            val color = MaterialTheme.colorScheme.primaryContainer
            // Vertical padding is applied before drawBehind, so the colored rectangle covers only
            // the digit's own bounds and not the 24dp above and below it.
            Text(
                text = index.toString(),
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .drawBehind {
                        drawRect(color)
                    }
            )
            // Weight 1f makes the text fill the space between the number and the optional icon,
            // wrapping long text instead of pushing the icon off the row.
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f)
            )

            // The icon is drawn only when a vector is passed. In this file that happens only for
            // step 1.
            vector?.let {
                Icon(
                    it,
                    contentDescription = null,
                )
            }
        }
    }
}
