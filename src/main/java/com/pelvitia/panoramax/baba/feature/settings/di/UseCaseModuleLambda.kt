/*
 * Holds four composable lambdas as properties of one object, so each lambda is created once and
 * callers always receive the same reference. Each one resolves its string resource during
 * composition, so the text follows the current configuration.
 */
package com.pelvitia.panoramax.baba.feature.settings.di

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvitia.panoramax.baba.R

// Composable content lambdas for the sequences screens
internal object UseCaseModuleLambda {
    val sendSequencesTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.sequences_send_sequences_title))
    }

    val sendSequencesText: @Composable () -> Unit = {
        Text(text = stringResource(R.string.sequences_send_sequences_text))
    }

    val sequencesAppBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.sequences_app_bar_title))
    }

    /**
     * The content description is what accessibility services read out for the icon.
     */
    val uploadFileIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.UploadFile,
            contentDescription = stringResource(R.string.common_upload_file_a11y),
        )
    }
}
