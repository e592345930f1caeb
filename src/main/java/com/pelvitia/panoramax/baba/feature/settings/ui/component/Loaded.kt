/*
 * Draws the settings, contact-help and log screens and their parts in Jetpack Compose.
 * SettingsScreenContent builds a Scaffold with a top bar, one login or logout button and, for a
 * Loaded state only, the Loaded list of switches. Every switch and button hands its event to a
 * lambda passed in, and the value shown changes only when a new uiState arrives, so no composable
 * here stores a setting itself. ContactHelpScreenContent lists clickable cards built with
 * CardLayout. LogScreenContent colors parsed log lines by level and can copy them to the
 * clipboard. SettingsDialogs turns a dialog state into the logout confirmation or nothing.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import android.content.ClipData
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.InstanceTeaserLayout
import com.pelvitia.panoramax.baba.core.ui.model.toFabPosition
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.settings.ui.LogUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDialogState
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsUiState
import com.pelvitia.panoramax.baba.feature.settings.ui.model.InstanceUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.LayoutDirectionUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel
import kotlinx.coroutines.launch

/**
 * Lays out two composable slots inside one clickable Card, so a tap anywhere on the card calls
 * onClick.
 */
@Composable
fun CardLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        onClick = onClick,
    ) {
        // Card content runs in a column scope, so first is drawn above second with no spacing
        // between them.
        first()
        second()
    }
}

@Composable
internal fun SettingsScreenContent(
    uiState: SettingsUiState,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onMissingLocationChange: (Boolean) -> Unit,
    onLowBrightnessChange: (Boolean) -> Unit,
    onSendOnlyWifiChange: (Boolean) -> Unit,
    onRemovePhotosAfterPublishedChange: (Boolean) -> Unit,
    onKeepCameraZoomChange: (Boolean) -> Unit,
    onShowAccuracyChange: (Boolean) -> Unit,
    onPreferSdCardStorageChange: (Boolean) -> Unit,
    onLayoutDirectionChanged: (LayoutDirectionUiModel) -> Unit,
    onSeeTermsOfServiceClick: () -> Unit,
    onAcceptTermsOfServiceClick: () -> Unit,
    onContactHelpClick: () -> Unit,
    modifier: Modifier,
) {
    // Any state other than Loaded gives an empty body and no floating button, while the top bar
    // and snackbar host still show.
    Scaffold(
        topBar = {
            SettingsTopAppBar(
                label = stringResource(id = R.string.settings_title),
                onContactHelpClick = onContactHelpClick
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        floatingActionButton = {
            if (uiState is SettingsUiState.Loaded) {
                // Login status comes only from whether a user is present: a null user shows the
                // login button, and any user shows the logout button.
                SettingsFabs(loggedIn = uiState.user != null, onLogoutClick = onLogoutClick, onLoginClick = onLoginClick)
            }
        },
        modifier = modifier.navigationBarsPadding(),
        floatingActionButtonPosition = LocalHandMode.current.toFabPosition(),
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        if (uiState is SettingsUiState.Loaded) {
            // The Scaffold's padding goes to the list, so the first item starts below the top bar.
            Loaded(
                uiState = uiState,
                onMissingLocationChange = onMissingLocationChange,
                onLowBrightnessChange = onLowBrightnessChange,
                onSendOnlyWifiChange = onSendOnlyWifiChange,
                onRemovePhotosAfterPublishedChange = onRemovePhotosAfterPublishedChange,
                onKeepCameraZoomChange = onKeepCameraZoomChange,
                onShowAccuracyChange = onShowAccuracyChange,
                onPreferSdCardStorageChange = onPreferSdCardStorageChange,
                onLayoutDirectionChanged = onLayoutDirectionChanged,
                onSeeTermsOfServiceClick = onSeeTermsOfServiceClick,
                onAcceptTermsOfServiceClick = onAcceptTermsOfServiceClick,
                modifier = Modifier.padding(paddingValues),
            )
        }
    }
}

/**
 * Renders a Loaded state as a lazy list: the user and instance header, the terms card if needed,
 * seven switches, and the layout-direction toggle. Each switch shows the stored value and passes
 * the new Boolean straight to its callback, so it stays where it is until the caller sends a new
 * state.
 */
@Composable
fun Loaded(
    uiState: SettingsUiState.Loaded,
    onMissingLocationChange: (Boolean) -> Unit,
    onLowBrightnessChange: (Boolean) -> Unit,
    onSendOnlyWifiChange: (Boolean) -> Unit,
    onRemovePhotosAfterPublishedChange: (Boolean) -> Unit,
    onKeepCameraZoomChange: (Boolean) -> Unit,
    onShowAccuracyChange: (Boolean) -> Unit,
    onPreferSdCardStorageChange: (Boolean) -> Unit,
    onLayoutDirectionChanged: (LayoutDirectionUiModel) -> Unit,
    onSeeTermsOfServiceClick: () -> Unit,
    onAcceptTermsOfServiceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        // Bottom padding keeps the last item clear of the floating action button
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 92.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The user's name (when logged in) and the instance in use come first.
        item {
            // With no user, no name is drawn, and the item holds only the instance block, or
            // nothing at all if that is null too.
            uiState.user?.let { user ->
                Text(text = user.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            }
            // A null instance model leaves the instance block out.
            uiState.instanceUiModel?.let { instance -> UserInstance(instance = instance) }
        }
        // The terms card exists only while the terms are unaccepted. Once the state reports
        // acceptance it is removed and the switches move up.
        if (uiState.user?.showTermsOfService == true) {
            // The check uses == true, so a null user or a null flag also hides the card.
            item {
                TermsOfServiceNotAcceptedCard(
                    onSeeTermsOfServiceClick = onSeeTermsOfServiceClick,
                    onAcceptTermsOfServiceClick = onAcceptTermsOfServiceClick,
                )
            }
        }
        item {
            // The nullable flag is compared with true, so null shows the switch as off, just like
            // false.
            LabelSwitch(
                text = stringResource(R.string.settings_missing_location_label),
                checked = uiState.missingLocationEnabled == true,
                onCheckedChange = onMissingLocationChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // A null low-brightness value shows as off.
            LabelSwitch(
                text = stringResource(R.string.settings_low_brightness_label),
                checked = uiState.lowBrightnessEnabled == true,
                onCheckedChange = onLowBrightnessChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // A null send-only-wifi value shows as off.
            LabelSwitch(
                text = stringResource(R.string.settings_send_only_wifi_label),
                checked = uiState.sendOnlyWifiEnabled == true,
                onCheckedChange = onSendOnlyWifiChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // A null remove-after-publish value shows as off.
            LabelSwitch(
                text = stringResource(R.string.settings_remove_photos_after_published_label),
                checked = uiState.removePhotosAfterPublishedEnabled == true,
                onCheckedChange = onRemovePhotosAfterPublishedChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // A null keep-zoom value shows as off.
            LabelSwitch(
                text = stringResource(R.string.settings_keep_camera_zoom_label),
                checked = uiState.keepCameraZoomEnabled == true,
                onCheckedChange = onKeepCameraZoomChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // A null show-accuracy value shows as off.
            LabelSwitch(
                text = stringResource(R.string.settings_show_accuracy_label),
                checked = uiState.showAccuracyEnabled == true,
                onCheckedChange = onShowAccuracyChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // Only YES turns the switch on, and every other PreferSdCardStorageUiModel value shows
            // it off. The callback gets a plain Boolean, so the caller maps it back to the model.
            LabelSwitch(
                text = stringResource(R.string.settings_prefer_sd_card_storage_label),
                checked = uiState.preferSdCardStorage == PreferSdCardStorageUiModel.YES,
                onCheckedChange = onPreferSdCardStorageChange,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        item {
            // The toggle sits after all the switches as the last list item, and the 92 dp bottom
            // padding keeps it clear of the floating button.
            LayoutDirectionToggle(
                layoutDirectionUiModel = uiState.layoutDirectionUiModel,
                onLayoutDirectionChanged = onLayoutDirectionChanged,
            )
        }
    }
}

/**
 * Shows the help choices as a title and four full-width cards under a top bar whose back arrow
 * calls onBackClick. Each card calls its own lambda, and this screen does no navigation itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContactHelpScreenContent(
    onForumClick: () -> Unit,
    onIssueFeatureClick: () -> Unit,
    onIssueBugClick: () -> Unit,
    onLogClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // navigationBarsPadding is applied to the whole Scaffold, while the insets only handle the
    // status bar, so the content clears both bars.
    Scaffold(
        contentWindowInsets = WindowInsets.statusBars,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.settings_contact_help_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The icon has no content description, so screen readers get no label for
                        // the back button.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        modifier = modifier.navigationBarsPadding(),
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The heading is an ordinary list item, so it scrolls away with the cards.
            item {
                Text(
                    text = stringResource(R.string.settings_contact_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            item {
                // The forum card calls onForumClick.
                CardLayout(
                    first = {
                        Text(
                            text = stringResource(R.string.settings_contact_forum_label),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    },
                    second = {
                        Text(
                            text = stringResource(R.string.settings_contact_forum_message),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    onClick = onForumClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            item {
                // The feature-request and bug cards share one heading string and differ only in
                // the message below it and the callback they call.
                CardLayout(
                    first = {
                        Text(
                            text = stringResource(R.string.settings_contact_issue_label),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    },
                    second = {
                        Text(
                            text = stringResource(R.string.settings_issue_feature),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    onClick = onIssueFeatureClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            item {
                // The bug card calls onIssueBugClick.
                CardLayout(
                    first = {
                        Text(
                            text = stringResource(R.string.settings_contact_issue_label),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    },
                    second = {
                        Text(
                            text = stringResource(R.string.settings_issue_bug),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    onClick = onIssueBugClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            item {
                // The log card calls onLogClick.
                CardLayout(
                    first = {
                        Text(
                            text = stringResource(R.string.settings_contact_log_label),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    },
                    second = {
                        Text(
                            text = stringResource(R.string.settings_contact_log_message),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    },
                    onClick = onLogClick,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Shows the log lines as one scrollable styled text, with a copy action in the top bar. The styled
 * text is rebuilt only when uiState.logs changes, and the copy action reads that same built text,
 * so copied and shown content always match.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LogScreenContent(
    uiState: LogUiState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clipboard is read while composing, because the click lambda later runs outside
    // composition.
    val clipboard = LocalClipboard.current
    // remember keyed on uiState.logs builds the string again only when a logs value not equal to
    // the previous one arrives. Otherwise the last result is reused on every recomposition.
    val formattedLogs by remember(uiState.logs) {
        mutableStateOf(
            buildAnnotatedString {
                // Matches logcat's threadtime form: a month-day time with milliseconds, two
                // numbers, a level letter, then the rest. The numbers are dropped. For example,
                // "TIME 1234 5678 W Tag: text" comes out as "TIME W: Tag: text" in orange.
                val logRegex =
                    Regex("""^(\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3}) \d+ \d+ ([VDIWE])\s+(.*)$""")

                // Lines are appended in order and each ends with a newline, so the text ends with
                // one extra line break. An empty list gives an empty text.
                uiState.logs.forEach { line ->
                    val match = logRegex.find(line)
                    // A line that does not match is kept as it is, with no color and no rewriting.
                    if (match != null) {
                        // The three capture groups, in order, are the timestamp, the single level
                        // letter and everything after the whitespace.
                        val (time, level, message) = match.destructured

                        // A level letter with no entry falls back to Color.Unspecified, which uses
                        // the Text's normal color.
                        val color = when (level) {
                            "V" -> Color(0xFFBBBBBB) // Verbose: Gray
                            "D" -> Color(0xFF2196F3) // Debug: Blue
                            "I" -> Color(0xFF4CAF50) // Info: Green
                            "W" -> Color(0xFFFF9800) // Warning: Orange
                            "E" -> Color(0xFFF44336) // Error: Red
                            "A" -> Color(0xFF9C27B0) // Assert: Purple
                            else -> Color.Unspecified
                        }
                        // The color covers the whole rewritten line, not just the level letter.
                        withStyle(style = SpanStyle(color = color)) {
                            append("$time $level: $message")
                        }
                    } else {
                        // A non-matching line keeps its pid and tid, because it is not
                        // reformatted.
                        append(line)
                    }
                    // The newline is added after the color span closes, so it carries no color.
                    append("\n")
                }
            }
        )
    }
    // setClipEntry is a suspend function, so the copy click starts it in this scope, which is tied
    // to this composable.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.settings_log_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    ContentCopyButton(
                        onClick = {
                            scope.launch {
                                // Only formattedLogs.text is copied, which is plain text without
                                // colors but with the rewritten line format.
                                clipboard.setClipEntry(
                                    ClipEntry(ClipData.newPlainText("phone log", formattedLogs.text))
                                )
                            }
                        }
                    )
                },
            )
        },
        modifier = modifier.navigationBarsPadding(),
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
        ) {
            // The text is one Text in a vertically scrolling Column, not a lazy list, so every
            // line is measured even when it is off screen.
            Text(
                text = formattedLogs,
            )
        }
    }
}

/**
 * Shows exactly one floating button: logout when loggedIn is true, login when it is false.
 */
@Composable
fun SettingsFabs(
    loggedIn: Boolean,
    onLogoutClick: () -> Unit,
    onLoginClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With only one child, the start alignment and top arrangement only decide where that button
    // sits within the column.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = modifier,
    ) {
        if (loggedIn) {
            // Logout uses the tertiary container color, which sets it apart from the login
            // button's primary default.
            SettingsFab(
                label = stringResource(R.string.login_button_logout),
                icon = Icons.AutoMirrored.Filled.Logout,
                onClick = onLogoutClick,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
            )
        } else {
            // Login keeps SettingsFab's default primary container color.
            SettingsFab(
                label = stringResource(R.string.login_button_login),
                icon = Icons.AutoMirrored.Filled.Login,
                onClick = onLoginClick,
            )
        }
    }
}

/**
 * A floating action button with an icon, then 8 dp, then the text label in one row. containerColor
 * defaults to the theme's primary container.
 */
@Composable
fun SettingsFab(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primaryContainer,
) {
    // The label text is inside the button, so the whole row is the touch target.
    FloatingActionButton(
        onClick = onClick,
        containerColor = containerColor,
        modifier = modifier,
    ) {
        // The icon and label are centered vertically against each other.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = icon,
                contentDescription = null,
            )
            // The 8 dp spacer separates the icon from the label.
            Spacer(modifier = Modifier.width(8.dp))
            // The label comes after the icon, so the text carries the meaning.
            Text(text = label)
        }
    }
}

/**
 * A top app bar with the given title and a help icon that calls onContactHelpClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopAppBar(
    modifier: Modifier = Modifier,
    label: String,
    onContactHelpClick: () -> Unit,
) {
    // The help action is the only action in the bar.
    TopAppBar(
        title = { Text(text = label) },
        actions = {
            IconButton(onClick = onContactHelpClick) {
                // The help icon has no content description.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Help,
                    contentDescription = null,
                )
            }
        },
        modifier = modifier,
    )
}

/**
 * A card in the error container color with a title, a short description and two buttons, to see
 * the terms or to accept them. It only forwards clicks, so what hides the card is the state that
 * Loaded checks.
 */
@Composable
fun TermsOfServiceNotAcceptedCard(
    onSeeTermsOfServiceClick: () -> Unit,
    onAcceptTermsOfServiceClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The error container color marks the card as an alert.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer,
        ),
        modifier = modifier,
    ) {
        // The title is bold.
        Text(
            text = stringResource(R.string.settings_terms_of_service_status_not_accepted_title),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // 12 dp separates the title from the description.
        Spacer(modifier = Modifier.height(12.dp))
        // The description is cut to three lines and ends with an ellipsis if it is longer.
        Text(
            text = stringResource(R.string.settings_terms_of_service_status_not_accepted_description),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.bodySmall,
        )
        // 16 dp separates the description from the buttons.
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons get weight 1, so they split the row width equally apart from the 8 dp
        // spacer.
        Row(modifier = Modifier.fillMaxWidth()) {
            // The see button is the outlined, less prominent one.
            OutlinedButton(
                onClick = onSeeTermsOfServiceClick,
                modifier = Modifier.weight(1F),
            ) {
                // The see button calls onSeeTermsOfServiceClick.
                Text(text = stringResource(R.string.settings_terms_of_service_status_not_accepted_see_button))
            }

            // The 8 dp spacer separates the two buttons.
            Spacer(modifier = Modifier.width(8.dp))

            // Accept is the filled, prominent button.
            Button(
                onClick = onAcceptTermsOfServiceClick,
                modifier = Modifier.weight(1F),
            ) {
                // The accept button calls onAcceptTermsOfServiceClick.
                Text(text = stringResource(R.string.settings_terms_of_service_status_not_accepted_accept_button))
            }
        }
    }
}

/**
 * A row of a label and a Switch. It passes checked and onCheckedChange straight through, so a null
 * onCheckedChange gives a Switch that cannot be toggled.
 */
@Composable
fun LabelSwitch(
    text: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // The label and switch are centered vertically.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the label take all the width the switch leaves. A long label is cut with
        // an ellipsis instead of pushing the switch off the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1F)
                .padding(end = 4.dp),
            overflow = TextOverflow.Ellipsis,
            style = style,
        )
        // The switch shows only the checked value passed in. A tap calls onCheckedChange with the
        // new value but does not flip it here.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * Toggles between the two layout directions. The button shows checked when the current model is
 * RTL.
 */
@Composable
fun LayoutDirectionToggle(
    layoutDirectionUiModel: LayoutDirectionUiModel,
    onLayoutDirectionChanged: (LayoutDirectionUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label and button are centered vertically.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label names the direction the toggle switches to
        val text = when (layoutDirectionUiModel) {
            // In LTR, the label shows the RTL string.
            LayoutDirectionUiModel.LTR -> stringResource(R.string.settings_layout_direction_rtl_label)
            // In RTL, the label shows the LTR string.
            LayoutDirectionUiModel.RTL -> stringResource(R.string.settings_layout_direction_ltr_label)
        }
        // The label takes the remaining width and ends with an ellipsis if it is too long.
        Text(
            text = text,
            modifier = Modifier.weight(1F),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
        // The button's own Boolean is ignored, and the callback always gets the model currently
        // shown.
        FilledIconToggleButton(
            checked = layoutDirectionUiModel == LayoutDirectionUiModel.RTL,
            onCheckedChange = {
                onLayoutDirectionChanged(layoutDirectionUiModel)
            },
        ) {
            // The button shows a single fixed character instead of an icon.
            Text("ع")
        }
    }
}

/**
 * An icon button with the copy icon on the background color. A click just calls onClick.
 */
@Composable
fun ContentCopyButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background-colored container keeps the button visible against the top bar.
    IconButton(onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.background)
    ) {
        // The copy icon has no content description.
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = null,
        )
    }
}

/**
 * Maps the dialog state to a dialog. Closed draws nothing, and Logout shows the confirmation.
 */
@Composable
fun SettingsDialogs(
    state: SettingsDialogState,
    onDismiss: () -> Unit,
    onLogoutConfirm: () -> Unit,
) {
    // This when has one branch per state in SettingsDialogState, with no else.
    when (state) {
        // Closed is an empty branch, so no dialog is composed.
        SettingsDialogState.Closed -> {}
        // onDismiss is passed by position and onLogoutConfirm by name.
        SettingsDialogState.Logout -> LogoutDialog(onDismiss, onLogoutConfirm = onLogoutConfirm)
    }
}

@Composable
fun LogoutDialog(
    onDismiss: () -> Unit,
    onLogoutConfirm: () -> Unit,
) {
    // Neither button closes the dialog itself. Confirming calls only onLogoutConfirm, so that
    // handler must also return the dialog state to Closed. Tapping outside or pressing back calls
    // onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.login_button_logout))
        },
        text = {
            Text(text = stringResource(R.string.login_logout_confirm_message))
        },
        dismissButton = {
            Button(onDismiss) {
                // Cancel is the filled button and calls onDismiss, the same as tapping outside the
                // dialog.
                Text(text = stringResource(R.string.button_cancel))
            }
        },
        confirmButton = {
            OutlinedButton(onClick = onLogoutConfirm) {
                // Confirm is the outlined button and calls only onLogoutConfirm.
                Text(text = stringResource(R.string.button_confirm))
            }
        },
    )
}

/**
 * Shows a bold instance heading, then the instance name and URL in InstanceTeaserLayout, 12 dp
 * below the heading.
 */
@Composable
fun UserInstance(
    instance: InstanceUiModel,
    modifier: Modifier = Modifier,
) {
    // The heading and teaser stack vertically.
    Column(modifier = modifier) {
        // The heading text is the fixed instance label string, not the instance name.
        Text(
            text = stringResource(R.string.settings_instance_label),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The two slots are passed by position: the name first, then the URL.
        InstanceTeaserLayout(
            {
                // The name uses the titleSmall style.
                Text(
                    text = instance.name,
                    style = MaterialTheme.typography.titleSmall,
                )
            },
            {
                // The URL uses the smaller bodySmall style.
                Text(
                    text = instance.url,
                    style = MaterialTheme.typography.bodySmall,
                )
            },
            modifier = Modifier.padding(top = 12.dp),
        )
    }
}
