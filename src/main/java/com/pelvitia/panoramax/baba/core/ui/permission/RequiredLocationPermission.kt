/*
 * Defines minimum location levels and checks a result map against them. A level is met when any of
 * its listed permissions maps to true, and missing entries count as false.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

enum class RequiredLocationPermission(
    private val anyPermissionRequired: List<String>,
) {

    /**
     * Fine access alone also meets this level.
     */
    COARSE(listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)),

    FINE(listOf(ACCESS_FINE_LOCATION)),
    ;

    fun isFulfilledBy(result: Map<String, Boolean>) = anyPermissionRequired.any { requiredPermission ->
        result.getOrElse(requiredPermission) { false }
    }
}
