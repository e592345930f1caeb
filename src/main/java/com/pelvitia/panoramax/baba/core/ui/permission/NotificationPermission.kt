/*
 * Gives a notification permission state that works on every API level. From TIRAMISU on, it is a
 * real POST_NOTIFICATIONS permission state; below that level it is a fixed object that always
 * reports granted, and its request calls the result callback with true.
 */
package com.pelvitia.panoramax.baba.core.ui.permission

import android.Manifest
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Name reported by AlwaysGrantedPermission in place of an Android permission string.
 */
private const val ALWAYS_GRANTED_PERMISSION = "AlwaysGrantedPermission"

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberNotificationPermission(
    onPermissionResult: (isGranted: Boolean) -> Unit,
): PermissionState {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionState(
            permission = Manifest.permission.POST_NOTIFICATIONS,
            onPermissionResult = onPermissionResult,
        )
    } else {
        AlwaysGrantedPermission(onPermissionResult)
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Immutable
private class AlwaysGrantedPermission(
    private val onPermissionResult: (isGranted: Boolean) -> Unit,
) : PermissionState {

    override val permission: String = ALWAYS_GRANTED_PERMISSION

    override val status: PermissionStatus = PermissionStatus.Granted

    /**
     * No dialog is shown and the callback gets true at once, so callers follow the same path as
     * after a granted request.
     */
    override fun launchPermissionRequest() {
        onPermissionResult(true)
    }
}
