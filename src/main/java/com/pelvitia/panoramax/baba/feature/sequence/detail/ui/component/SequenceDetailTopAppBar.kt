/*
 * Renders the top app bar of the sequence detail screen, switching between a browsing mode and a
 * photo-selection mode based only on countPhotosSelected. With zero photos selected, it shows the
 * title and a back button, plus delete and send buttons when canSend is true. With one or more
 * selected, it hides the title and actions and shows a reset control that is given the count. All
 * clicks go to caller-supplied callbacks, and the grid state is passed straight to FadeTopAppBar,
 * so the bar keeps no state of its own.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.component.BackNavigationIconButton
import com.pelvitia.panoramax.baba.core.ui.component.FadeTopAppBar
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * The caller owns the selection count and must recompose with a new value for the bar to change
 * mode. A negative count shows the back button but no title or actions, because the title and
 * action checks test for exactly zero.
 */
@Composable
fun SequenceDetailTopAppBar(
    countPhotosSelected: Int,
    canSend: Boolean,
    onBackClick: () -> Unit,
    lazyGridState: LazyGridState,
    onSequenceDeleteClick: () -> Unit,
    onSequenceSendClick: () -> Unit,
    onResetPhotosSelectedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FadeTopAppBar(
        lazyGridState = lazyGridState,
        modifier = modifier,
        title = {
            if (countPhotosSelected == 0) {
                // The title appears only when nothing is selected; for example, with a count of 3
                // the title slot stays empty.
                Text(text = stringResource(id = R.string.sequence_detail_app_bar_title))
            }
        }, navigationIcon = {
            if (countPhotosSelected > 0) {
                // This branch is taken only for a positive count, so the reset control never
                // receives zero.
                ResetPhotosButton(
                    countPhotosSelected = countPhotosSelected,
                    onClick = onResetPhotosSelectedClick,
                )
            } else {
                BackNavigationIconButton(
                    onClick = onBackClick,
                )
            }
        }, actions = {
            if (countPhotosSelected == 0 && canSend) {
                // Delete and send share one condition, so with canSend false the delete button is
                // hidden as well and the actions slot is empty.
                IconButton(
                    onClick = onSequenceDeleteClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.background
                    ),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null,
                        )
                    },
                )
                IconButton(
                    onClick = onSequenceSendClick,
                    colors = IconButtonDefaults.iconButtonColors(
                        containerColor = MaterialTheme.colorScheme.background
                    ),
                    content = {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Send,
                            contentDescription = null,
                        )
                    },
                )
            }
        })
}

@Preview(
    name = "appTopBarLight",
    showBackground = true,
)
@Composable
private fun SequenceDetailTopAppBarPreview() {
    AppTheme {
        // This preview shows the browsing mode with both action buttons visible.
        SequenceDetailTopAppBar(
            countPhotosSelected = 0,
            canSend = true,
            onBackClick = {},
            lazyGridState = rememberLazyGridState(),
            onSequenceDeleteClick = {},
            onSequenceSendClick = {},
            onResetPhotosSelectedClick = {},
        )
    }
}

@Preview(
    name = "appTopBarLight",
    showBackground = true,
)
@Composable
private fun SequenceDetailTopAppBarCannotSendPreview() {
    AppTheme {
        // This preview shows the browsing mode with canSend false, where only the title and back
        // button remain.
        SequenceDetailTopAppBar(
            countPhotosSelected = 0,
            canSend = false,
            onBackClick = {},
            lazyGridState = rememberLazyGridState(),
            onSequenceDeleteClick = {},
            onSequenceSendClick = {},
            onResetPhotosSelectedClick = {},
        )
    }
}
