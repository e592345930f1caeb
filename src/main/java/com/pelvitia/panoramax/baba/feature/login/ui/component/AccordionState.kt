package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class AccordionState(initialVisibility: Boolean = false) {
    /**
     * Compose state, so changing it recomposes anything reading it. Starts as initialVisibility.
     */
    var isExtended by mutableStateOf(initialVisibility)
}
