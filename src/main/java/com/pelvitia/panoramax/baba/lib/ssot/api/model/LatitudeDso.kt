/*
 * Wraps a latitude in decimal degrees and throws IllegalArgumentException for values below -90 or
 * above 90. NaN fails both checks.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

@JvmInline
value class LatitudeDso(val decimalDegree: Double) {
    init {
        require(decimalDegree >= MIN_LATITUDE) { "A latitude cannot be less than $MIN_LATITUDE" }
        require(decimalDegree <= MAX_LATITUDE) { "A latitude cannot be greater than 90.0" }
    }
}
