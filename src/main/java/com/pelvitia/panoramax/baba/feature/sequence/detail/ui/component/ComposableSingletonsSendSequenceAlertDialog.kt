/*
 * Holds five composable lambdas built once as object fields, so each read returns the same
 * instance rather than a new lambda. Two take a RowScope receiver plus Composer and Int; three
 * take only Composer and Int.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the send sequence alert dialog, kept as singletons.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$SendSequenceAlertDialogKt` {
  /**
   * composableLambdaInstance wraps the lambda object under the given key, and false leaves it
   * untracked; the cast narrows the result to the RowScope function type callers expect.
   */
  internal val lambda_1: (RowScope, Composer, Int) -> Unit =
      composableLambdaInstance(
          171545016,
          false,
          `ComposableSingletons$SendSequenceAlertDialogKt$1`.INSTANCE,
      ) as (RowScope, Composer, Int) -> Unit

  internal val lambda_2: (RowScope, Composer, Int) -> Unit =
      composableLambdaInstance(
          -1176588554,
          false,
          `ComposableSingletons$SendSequenceAlertDialogKt$2`.INSTANCE,
      ) as (RowScope, Composer, Int) -> Unit

  /**
   * Same pattern without a receiver, so the cast picks the two-parameter function type; each field
   * uses its own key.
   */
  internal val lambda_3: (Composer, Int) -> Unit =
      composableLambdaInstance(
          -1720263791,
          false,
          `ComposableSingletons$SendSequenceAlertDialogKt$3`.INSTANCE,
      ) as (Composer, Int) -> Unit

  internal val lambda_4: (Composer, Int) -> Unit =
      composableLambdaInstance(
          1900636720,
          false,
          `ComposableSingletons$SendSequenceAlertDialogKt$4`.INSTANCE,
      ) as (Composer, Int) -> Unit

  internal val lambda_5: (Composer, Int) -> Unit =
      composableLambdaInstance(
          1297159091,
          false,
          `ComposableSingletons$SendSequenceAlertDialogKt$5`.INSTANCE,
      ) as (Composer, Int) -> Unit
}
