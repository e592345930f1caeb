package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a component on the theme's background.
 */
@Preview(showBackground = true)
annotation class AppPreview
