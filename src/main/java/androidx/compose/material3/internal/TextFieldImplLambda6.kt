/*
 * Stores a color, a text style and a content lambda, and when invoked calls one of two composables
 * with them. The kind field chooses the target; both targets get the same arguments.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle
import coil.util.DrawableUtils

class TextFieldImplLambda6(
    val color: Long,
    val textStyle: TextStyle,
    val content: Function2<*, *, *>,
    val changedFlags: Int,
    val kind: Int,
) : Function2<ComposerImpl?, Int, Unit> {
    override fun invoke(composer: ComposerImpl?, changed: Int) {
        // kind selects which composable this lambda calls
        when (kind) {
            0 -> {
                // Bit 0 of the stored flags is set before they go through updateChangedFlags; the
                // else branch does the same.
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                TextFieldImplKt.Decoration_3J_VO9M(
                    color, textStyle, content, composer,
                    updatedFlags,
                )
            }

            else -> {
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                DrawableUtils.ProvideContentColorTextStyle_3J_VO9M(
                    color, textStyle, content, composer,
                    updatedFlags,
                )
            }
        }
    }
}
