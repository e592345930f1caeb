/*
 * Loads a drawable resource through the composition's Context, reusing the instance while the id
 * is unchanged and failing with IllegalStateException if lookup returns null.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.util.res

import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun drawableResource(@DrawableRes id: Int): Drawable {
    val context = LocalContext.current
    return remember(id) {
        ContextCompat.getDrawable(context, id)
            ?: error("Drawable $id not found")
    }
}
