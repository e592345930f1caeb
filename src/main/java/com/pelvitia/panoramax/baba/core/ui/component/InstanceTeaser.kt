/*
 * Draws an instance as a tappable card with its logo and its name. InstanceTeaserLayout only
 * places two slots in a row. InstanceTeaser fills them with a 48dp image from the model's drawable
 * resource and the model's name in bold.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.model.InstanceTeaserUiModel

/**
 * Lays out an instance's image slot beside its name slot. [padding] goes inside [modifier].
 */
@Composable
fun InstanceTeaserLayout(
    imageLayout: @Composable () -> Unit,
    nameLayout: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    padding: Modifier = Modifier,
) {
    // then(padding) is applied after the caller's modifier, so the padding sits inside any size or
    // background that the caller sets.
    Row(
        modifier = modifier.then(padding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image slot always comes first, with 16dp between it and the name.
        imageLayout()
        nameLayout()
    }
}

/**
 * A card with the instance's logo and name; a tap calls [onClick].
 */
@Composable
fun InstanceTeaser(
    instanceTeaserUiModel: InstanceTeaserUiModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before fillMaxWidth, and the card's onClick makes the whole card
    // one tap target.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        // The 16dp padding is passed on its own, so it sits inside the card's shape and not around
        // it.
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
            padding = Modifier.padding(16.dp),
        )
    }
}
