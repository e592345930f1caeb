/*
 * Wraps a longitude in decimal degrees and throws IllegalArgumentException for values outside -180
 * to 180, both ends included.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

@JvmInline
value class LongitudeDso(val decimalDegree: Double) {
    init {
        require(decimalDegree >= MIN_LONGITUDE) { "A longitude cannot be less than $MIN_LONGITUDE" }
        require(decimalDegree <= MAX_LONGITUDE) { "A longitude cannot be greater than $MAX_LONGITUDE" }
    }
}
