/*
 * Renders SequencesScreenContent on its own, fed by a paging flow that the test controls. It
 * checks that an item shows as a card and that the empty-state title replaces the list once the
 * data is emptied. Every callback is a no-op, so only rendering is under test.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import androidx.compose.ui.test.onNodeWithText
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.pelvitia.panoramax.baba.ComposeTest
import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.component.SequencesScreenContent
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel
import kotlin.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Test

class SequencesScreenTest : ComposeTest() {
    private val sequence = SequenceUiModel(
        id = "seq-1",
        name = "Harbour walk",
        firstPhotoTakenAt = Instant.fromEpochSeconds(1_700_000_000),
        totalPhotos = 3,
        photoThumbUri = null,
        isUserOwner = true,
        publishStatus = SequencePublishStatusUiModel.NotSubmitted,
    )

    @Test
    fun `the list shows a card per sequence and the empty state when there are none`() {
        // A MutableStateFlow lets the test swap the PagingData after the content has been
        // composed.
        val pages = MutableStateFlow(PagingData.from(listOf(sequence)))
        composeRule.setContent {
            SequencesScreenContent(
                uiState = SequencesUiState(),
                sequenceLazyPagingItems = pages.collectAsLazyPagingItems(),
                onCameraClick = {},
                onSequenceClick = { _, _ -> },
                onSequenceLongClick = {},
                onUploadFileClick = {},
                onSequencesSendClick = {},
                onRefreshSequences = {},
            )
        }
        composeRule.onNodeWithText("Harbour walk").assertExists()

        // Emitting an empty PagingData clears the items; waitForIdle lets paging and recomposition
        // settle before the assertions.
        pages.value = PagingData.from(emptyList())
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Harbour walk").assertDoesNotExist()
        composeRule.onNodeWithText(app.getString(com.pelvitia.panoramax.baba.R.string.sequences_empty_title)).assertExists()
    }
}
