/*
 * Inclusive longitude limits, in degrees, that LongitudeDso checks when it is built.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

internal const val MAX_LONGITUDE = 180.0
internal const val MIN_LONGITUDE = -180.0
