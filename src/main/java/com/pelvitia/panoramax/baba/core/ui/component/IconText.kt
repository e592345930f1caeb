/*
 * Shows a 16dp icon and one line of text side by side, centred vertically.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A small decorative icon before a one-line text.
 */
@Composable
fun IconText(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
) {
    // The 4dp spacing goes only between the icon and the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon stays 16dp whatever the text style is, and the null description keeps screen
        // readers on the text.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp))
        // Text wider than the space is cut to one line that ends in an ellipsis, and the icon
        // keeps its size.
        Text(text = text, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
