package com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of map content; the map itself shows as a placeholder there.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 360)
annotation class PreviewMapLibre
