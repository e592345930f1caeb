/*
 * Lists the four flash modes the camera UI offers. Each mode is paired with an outlined Material
 * icon and a string resource id for its accessibility description. Declaration order matters
 * because FlashSettings shows the entries reversed, so OFF appears last.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FlashAuto
import androidx.compose.material.icons.outlined.FlashOff
import androidx.compose.material.icons.outlined.FlashOn
import androidx.compose.material.icons.outlined.FlashlightOn
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelvitia.panoramax.baba.core.ui.R

enum class FlashValue(
    val imageVector: ImageVector,
    val descriptionResId: Int,
) {
    OFF(
        imageVector = Icons.Outlined.FlashOff,
        descriptionResId = R.string.camera_photo_flash_off_a11y,
    ),
    AUTO(
        imageVector = Icons.Outlined.FlashAuto,
        descriptionResId = R.string.camera_photo_flash_auto_a11y,
    ),
    ON(
        imageVector = Icons.Outlined.FlashOn,
        descriptionResId = R.string.camera_photo_flash_on_a11y,
    ),
    /**
     * Uses the flashlight icon, setting this mode apart from ON's flash icon.
     */
    ALWAYS(
        imageVector = Icons.Outlined.FlashlightOn,
        descriptionResId = R.string.camera_photo_flash_always_a11y,
    ),
}
