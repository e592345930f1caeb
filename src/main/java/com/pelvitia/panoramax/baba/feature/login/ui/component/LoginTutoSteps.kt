/*
 * Lays out three numbered instruction steps in a vertical column, each with text drawn from string
 * resources. Only the first step gets a button, which calls the caller's callback and shows a
 * right-pointing arrow icon. A preview renders the column inside AppTheme with a no-op callback.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun LoginTutoSteps(
    onOpenPanoramaxAccountClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts the 12 dp gap only between steps, not before the first or after the last, and
    // Alignment.Start keeps every step left-aligned.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Step 1 is the only step that passes onButtonClick and buttonIcon. Steps 2 and 3 leave
        // them out, so TutoStep's default values for those parameters apply.
        TutoStep(
            number = 1,
            description = stringResource(R.string.login_step_1_description),
            onButtonClick = onOpenPanoramaxAccountClick,
            buttonIcon = Icons.AutoMirrored.Outlined.ArrowRight,
        )
        TutoStep(
            number = 2,
            description = stringResource(R.string.login_step_2_description),
        )
        TutoStep(
            number = 3,
            description = stringResource(R.string.login_step_3_description),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun LoginTutoStepsPreview() {
    AppTheme {
        // A no-op lambda is enough here because the preview only renders the layout and never
        // handles a tap.
        LoginTutoSteps(onOpenPanoramaxAccountClick = {})
    }
}
