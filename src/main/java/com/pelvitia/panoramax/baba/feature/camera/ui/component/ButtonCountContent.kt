/*
 * Draws a close icon followed by a number as row content. The class implements a composable
 * RowScope function type, so an instance with its count fixed can be passed wherever such a
 * content lambda is expected.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ButtonCountContent(
    private val count: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The incoming scope is ignored; a nested Row places the icon and count 4 dp apart and
        // centres them vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
            // The count is shown as its plain decimal string, so 12 renders as "12", with an extra
            // 4 dp on each side.
            Text(
                text = count.toString(),
                modifier = Modifier.padding(horizontal = 4.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
