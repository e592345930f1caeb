/*
 * A latitude and longitude pair, compared by value as a data class.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

data class LatLng(val latitude: Double, val longitude: Double)
