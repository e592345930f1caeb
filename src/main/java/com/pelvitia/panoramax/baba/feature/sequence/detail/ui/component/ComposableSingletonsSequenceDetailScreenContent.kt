/*
 * Supplies one composable lambda that renders the sequence detail screen content from the starting
 * UI state. The sequence in that state is replaced by a published, public sequence holding a
 * single photo. All seven callbacks do nothing, so clicks and confirmations leave the screen
 * unchanged.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.runtime.Composable

import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Composable lambda showing [SequenceDetailScreenContent] with a one-photo sequence and no-op
 * callbacks.
 */
internal object `ComposableSingletons$SequenceDetailScreenContentKt` {
  /**
   * The sequence date comes from Clock.System.now(), so it differs on each run, while the photo
   * time is parsed from a fixed ISO-8601 instant; copy() keeps every other field from start(). The
   * photo has no publish status of its own and zero elevation, unlike its published parent
   * sequence.
   */
  internal val lambda_1: @Composable () -> Unit = {
          SequenceDetailScreenContent(
            uiState =
              SequenceDetailUiState.start().copy(
                sequence =
                  SequenceDetailUiModel(
                    id = "1",
                    city = "zd",
                    date = Clock.System.now(),
                    publishStatus = PublishStatusUiModel.PUBLISHED,
                    photos =
                      persistentListOf(
                        PhotoDetailUiModel(
                          id = "1",
                          dateTime = Instant.parse("2022-07-07T01:30:20Z"),
                          thumbnail = "",
                          url = "",
                          publishStatus = null,
                          elevation = 0f,
                        )
                      ),
                    isPublic = true,
                  ),
              ),
            onCreateNewSequence = {},
            onAddDuplicateToSequence = {},
            onBackClick = {},
            onPhotoClick = {},
            onMapClick = {},
            onDeleteClick = {},
            onConfirmDeleteSequence = {},
          )
      }
}
