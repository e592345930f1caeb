/*
 * Picks the color scheme for the whole app and wraps the content in MaterialTheme.
 */
package com.pelvitia.panoramax.baba.core.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The app's Material 3 theme: the device's dynamic colors where Android offers them (12+),
 * else the default light or dark scheme.
 */
@Composable
fun AppTheme(
    darkMode: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme = when {
        // Dynamic colors are tried first; dynamicColor = false or an SDK below S falls back to the
        // static schemes, so Android 11 with darkMode true gets darkColorScheme().
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            // The context is read only in this branch because the dynamic schemes are built from
            // the device's system colors through it.
            if (darkMode) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkMode -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
