/*
 * Inclusive latitude limits, in degrees, that LatitudeDso checks when it is built.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

internal const val MAX_LATITUDE = 90
internal const val MIN_LATITUDE = -90.0
