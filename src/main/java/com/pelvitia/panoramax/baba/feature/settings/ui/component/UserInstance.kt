/*
 * Shows the user's chosen instance in settings as a bold heading above a teaser row built from an
 * InstanceTeaserUiModel. UserInstance reads only the model's image resource and name, and passes
 * both as slot lambdas to InstanceTeaserLayout. A light/dark preview renders it inside AppTheme.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.component.InstanceTeaserLayout
import com.pelvitia.panoramax.baba.core.ui.model.InstanceTeaserUiModel
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

/**
 * The caller's modifier goes only on the outer Column, so outside padding wraps the heading and
 * teaser together instead of being applied to each child.
 */
@Composable
fun UserInstance(instanceTeaserUiModel: InstanceTeaserUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.settings_instance_label),
            modifier =
                Modifier,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // instanceTeaserUiModel.image must be a resource id that painterResource can load. The
        // null contentDescription makes screen readers skip the icon, leaving the name text to
        // identify the instance.
        InstanceTeaserLayout(
            imageLayout = {
                Image(
                    painter = painterResource(id = instanceTeaserUiModel.image),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
            },
            nameLayout = {
                Text(
                    text = instanceTeaserUiModel.getName(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
            },
            padding = Modifier.padding(top = 12.dp),
        )
    }
}

/**
 * PreviewLightDark renders this preview once in a light theme and once in a dark one. AppTheme
 * must wrap the content so that MaterialTheme typography resolves to the app's styles.
 */
@PreviewLightDark
@Composable
private fun UserInstancePreview() {
    AppTheme {
        Column {
            UserInstance(
                instanceTeaserUiModel = PanoramaxCommunityInstance().asInstanceTeaserUiModel(),
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }
    }
}
