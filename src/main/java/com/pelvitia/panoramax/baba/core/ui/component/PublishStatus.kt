/*
 * Shows a publish state as a rounded pill whose fill colour and label both depend on the
 * PublishStatusUiModel value. PublishStatus gets the colour and the text from two private
 * composable mappers, each an exhaustive when over the status, and places the text inside a
 * Surface. A preview shows the not-submitted state.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.FAILURE
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.NOT_SUBMITTED
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.PUBLISHED
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.SENDING
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.WAITING
import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel.WAITING_FOR_PROCESS
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun PublishStatus(publishStatus: PublishStatusUiModel, modifier: Modifier = Modifier) {
    val color = publishStatus.getColor()
    // Surface's default content colour is derived from its fill, so the label takes the matching
    // on-colour without setting it here.
    Surface(modifier = modifier, shape = RoundedCornerShape(24.dp), color = color) {
        Text(
            publishStatus.getString(),
            modifier = Modifier.padding(horizontal = 12.dp),
        )
    }
}

/**
 * WAITING, SENDING and WAITING_FOR_PROCESS share errorContainer, so only the label tells them
 * apart, while FAILURE alone uses the stronger solid error colour. With no else branch, adding a
 * new status will not compile until it is mapped here.
 */
@Composable
private fun PublishStatusUiModel.getColor(): Color = when (this) {
    NOT_SUBMITTED -> MaterialTheme.colorScheme.tertiaryContainer
    WAITING -> MaterialTheme.colorScheme.errorContainer
    SENDING -> MaterialTheme.colorScheme.errorContainer
    PUBLISHED -> MaterialTheme.colorScheme.primaryContainer
    FAILURE -> MaterialTheme.colorScheme.error
    WAITING_FOR_PROCESS -> MaterialTheme.colorScheme.errorContainer
}

/**
 * Maps each status one-to-one to its own string resource, matching the cases in getColor. It must
 * run during composition because stringResource reads the current resources.
 */
@Composable
private fun PublishStatusUiModel.getString(): String = when (this) {
    NOT_SUBMITTED -> stringResource(R.string.common_publish_status_not_submitted)
    WAITING -> stringResource(R.string.common_publish_status_waiting)
    SENDING -> stringResource(R.string.common_publish_status_sending)
    PUBLISHED -> stringResource(R.string.common_publish_status_published)
    FAILURE -> stringResource(R.string.common_publish_status_failure)
    WAITING_FOR_PROCESS -> stringResource(R.string.common_publish_status_waiting_for_process)
}

@Preview(showBackground = true)
@Composable
private fun PublishStatusPreview() {
    AppTheme {
        PublishStatus(publishStatus = PublishStatusUiModel.NOT_SUBMITTED)
    }
}
