package com.pelvitia.panoramax.baba.feature.settings.ui

/**
 * The contact and help screen holds no data: its links are fixed.
 */
data object ContactHelpUiState
