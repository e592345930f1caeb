/*
 * Fills its parent with an empty tap target that calls onClick on any tap. For as long as it stays
 * in composition, it switches the brightness setting through context.setBrightness. Adding or
 * removing this composable is the only thing callers need to do to apply or undo that change.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.pelvitia.panoramax.baba.core.ui.extension.setBrightness
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun LowBrightness(onClick: () -> Unit, modifier: Modifier = Modifier) {
  val context = LocalContext.current
  // Keyed on Unit, the effect runs once on entering composition, not on each recomposition.
  // onDispose passes false whenever the composable leaves, so the change is reverted however it is
  // removed.
  DisposableEffect(Unit) {
    context.setBrightness(true)
    onDispose { context.setBrightness(false) }
  }

  // The Box has no children and serves only as a full-size tap area. detectTapGestures forwards
  // each completed tap to onClick.
  Box(
      modifier =
          modifier
              .fillMaxSize()
              .pointerInput(Unit) { detectTapGestures(onTap = { onClick() }) },
      contentAlignment = Alignment.TopStart,
  ) {}
}

@Composable
@PreviewLightDark
private fun LowBrightnessPreview() {
  AppTheme { LowBrightness(onClick = {}) }
}
