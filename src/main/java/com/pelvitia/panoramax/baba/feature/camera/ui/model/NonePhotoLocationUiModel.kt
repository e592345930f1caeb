package com.pelvitia.panoramax.baba.feature.camera.ui.model

/**
 * No location is known yet: no GPS fix and no manual choice.
 */
data object NonePhotoLocationUiModel : PhotoLocationUiModel
