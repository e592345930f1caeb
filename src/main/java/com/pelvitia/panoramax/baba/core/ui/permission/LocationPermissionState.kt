/*
 * Read-only location permission flags plus one method to launch the permission check.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

interface LocationPermissionState {

    val fineLocationGranted: Boolean

    val coarseLocationGranted: Boolean

    val allPermissionsGranted: Boolean

    fun launchPermissionCheck()

    val shouldShowRationale: Boolean
}
