/*
 * Lays out one instance information section as an icon beside a column that stacks a bold medium
 * title above plain description text. It only reads icon, title and description from the section
 * model and keeps no state of its own, so outer placement comes entirely from the caller's
 * modifier.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.login.ui.model.InstanceValuesUiModel

@Composable
fun InstanceSection(
    instanceSection: InstanceValuesUiModel.Section,
    modifier: Modifier = Modifier
) {
    // Top alignment keeps the icon level with the title when the description wraps onto several
    // lines.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and rely on the title text.
        Icon(instanceSection.icon, contentDescription = null)
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = instanceSection.title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Text(text = instanceSection.description)
        }
    }
}

@Composable
private fun InstanceSectionPreview() {
    AppTheme {
    }
}
