/*
 * Gates the camera UI behind the CAMERA runtime permission, using Accompanist's permission state.
 * The state is remembered and read during composition, so a grant recomposes the Box and swaps the
 * explanation for the content without any extra wiring.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.permission

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.pelvitia.panoramax.baba.R

/**
 * Shows [content] once the camera permission is granted; asks for it when the screen opens, and
 * again from the button while it is denied.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermission(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA)
    // Keyed on the remembered state, the request fires once when the composable enters
    // composition, not on every recomposition. When the permission is already granted, nothing is
    // launched.
    LaunchedEffect(permissionState) {
        if (!permissionState.status.isGranted) permissionState.launchPermissionRequest()
    }
    Box(modifier = modifier) {
        if (permissionState.status.isGranted) {
            content()
        } else {
            // Shown while the permission is denied: a centred explanation and a button that asks
            // again.
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.camera_request_allow_permission),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
                // Launches the same request as the effect, so the user can retry after declining.
                Button(onClick = permissionState::launchPermissionRequest) {
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
}
