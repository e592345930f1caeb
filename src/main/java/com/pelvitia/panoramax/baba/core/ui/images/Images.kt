package com.pelvitia.panoramax.baba.core.ui.images

/**
 * Receiver of the app's own vector images (e.g. Images.Direction).
 */
object Images
