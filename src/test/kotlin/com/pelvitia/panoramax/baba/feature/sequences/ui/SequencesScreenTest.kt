package com.pelvitia.panoramax.baba.feature.sequences.ui

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequences.ui.component.SequencesScreenContent
import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SequencesScreenTest {
    private val composeRule = createComposeRule()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    private val componentActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(componentActivity).around(composeRule)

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

        pages.value = PagingData.from(emptyList())
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Harbour walk").assertDoesNotExist()
        composeRule.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(com.pelvitia.panoramax.baba.R.string.sequences_empty_title)).assertExists()
    }
}
