package com.pelvitia.panoramax.baba.core.ui.component.loading

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Preview in the light and the dark theme.
 */
@PreviewLightDark
annotation class ThemePreviews
