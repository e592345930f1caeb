package com.pelvitia.panoramax.baba.feature.camera.domain.model

/**
 * What the app adds to a taken photo besides its location: the heading the user faced.
 */
data class Metadata(val userHeading: Float)
