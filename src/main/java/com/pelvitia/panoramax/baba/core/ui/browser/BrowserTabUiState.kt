package com.pelvitia.panoramax.baba.core.ui.browser

/**
 * Screen state for the browser tab: the page URL and an optional color.
 */
data class BrowserTabUiState(
    val url: String,
    val color: Int?
)
