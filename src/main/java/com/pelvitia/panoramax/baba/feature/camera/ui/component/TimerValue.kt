/*
 * Lists the self-timer choices, each pairing an outlined icon with a string resource used as its
 * accessibility description.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.icons.Timer1
import com.pelvitia.panoramax.baba.core.ui.icons.Timer10
import com.pelvitia.panoramax.baba.core.ui.icons.Timer20
import com.pelvitia.panoramax.baba.core.ui.icons.Timer3
import com.pelvitia.panoramax.baba.core.ui.icons.Timer5

/**
 * Entries run from shortest to longest, and the order matters: TimerSettings shows them reversed,
 * so TWENTY comes first.
 */
enum class TimerValue(val imageVector: ImageVector, @StringRes val descriptionResId: Int) {
    ONE(Icons.Outlined.Timer1, R.string.camera_photo_timer_one_a11y),
    THREE(Icons.Outlined.Timer3, R.string.camera_photo_timer_three_a11y),
    FIVE(Icons.Outlined.Timer5, R.string.camera_photo_timer_five_a11y),
    TEN(Icons.Outlined.Timer10, R.string.camera_photo_timer_ten_a11y),
    /**
     * Each entry added here also adds an item to the picker, since the picker maps every entry.
     */
    TWENTY(Icons.Outlined.Timer20, R.string.camera_photo_timer_twenty_a11y)
}
