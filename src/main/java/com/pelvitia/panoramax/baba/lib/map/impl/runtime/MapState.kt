package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberMapState(
): MapState {
   // Remembered without keys, so one MapState lasts across recompositions of the caller.
   return remember {
        MapState(
        )
    }
}

private const val ANIMATION_DURATION = 700
