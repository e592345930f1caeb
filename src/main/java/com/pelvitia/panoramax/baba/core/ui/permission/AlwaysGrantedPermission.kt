/*
 * Stands in for a runtime permission: its status is Granted from construction, and launching a
 * request only reports true to the constructor's callback without asking the system.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * A permission state that is always granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class AlwaysGrantedPermission(
    val onPermissionResult: (Boolean) -> Unit
) : PermissionState {
    /**
     * Fixed label, not an Android permission name.
     */
    override val permission: String = "AlwaysGrantedPermission"

    override val status: PermissionStatus = PermissionStatus.Granted

    override fun launchPermissionRequest() {
        onPermissionResult(true)
    }
}
