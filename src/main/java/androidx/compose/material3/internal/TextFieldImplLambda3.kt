/*
 * Holds every argument of one CommonDecorationBox call and, when invoked with a composer, repeats
 * that call so the box can be composed again later. Only the captured fields decide the result;
 * the incoming changed argument is not read.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.`TextFieldLabelPosition$Attached`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

class TextFieldImplLambda3(
    val type: TextFieldType,
    val value: CharSequence,
    val innerTextField: Function2<*, *, *>,
    val labelPosition: `TextFieldLabelPosition$Attached`,
    val label: Function3<*, *, *, *>?,
    val placeholder: Function2<*, *, *>?,
    val enabled: Boolean,
    val interactionSource: InteractionSource,
    val contentPadding: PaddingValues,
    val colors: TextFieldColors,
    val container: ComposableLambdaImpl,
    val changedFlags: Int,
    val changedFlags1: Int,
) : Function2<ComposerImpl?, Int, Unit> {
    override fun invoke(composer: ComposerImpl?, changed: Int) {
        // Bit 0 is ORed into the first flags word before it goes through updateChangedFlags; the
        // second word goes through the same update without that bit.
        val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
        val updatedFlags1 = AnchoredGroupPath.updateChangedFlags(changedFlags1)
        // Arguments are passed in the order they were captured, with the composer and the two
        // updated flag words last.
        TextFieldImplKt.CommonDecorationBox(
            type, value, innerTextField, labelPosition, label, placeholder, enabled, interactionSource,
            contentPadding, colors, container, composer,
            updatedFlags, updatedFlags1,
        )
    }
}
