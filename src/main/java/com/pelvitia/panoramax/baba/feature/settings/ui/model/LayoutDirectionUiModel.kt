package com.pelvitia.panoramax.baba.feature.settings.ui.model

/**
 * The settings screen shows the app's own layout direction model (which side the hand-mode
 * buttons sit on).
 */
typealias LayoutDirectionUiModel = com.pelvitia.panoramax.baba.ui.model.LayoutDirectionUiModel
