/*
 * Backs several unrelated lambdas with one Function3 class, picking the body from a kind field
 * fixed at construction. Kind 0 is a layout measure block: it reads a minimum height from the
 * stored action and measures a single child with it. Every other kind is composable content that
 * treats p2 as the composer and p3 as the changed flags. Kind 1 builds a dimmed, clickable
 * full-size overlay with a centered fullscreen icon, emitting the layout node itself. The
 * remaining kinds call login or settings composables and pass the action on as their callback.
 */
package androidx.compose.material3.internal

import androidx.camera.core.`ImageAnalysis$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.`ImageVector$Builder`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.room.TransactorKt
import coil.compose.`ContentPainterNode$$ExternalSyntheticLambda0`
import com.tortelio.PLObjectBase
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.login.ui.component.TutoStepKt
import com.pelvitia.panoramax.baba.feature.settings.ui.component.LoadedKt
import okhttp3.`Headers$Builder`

/**
 * In kind 0 the action is called on every measure and must return a Dp; in every other kind it is
 * passed on unchanged, as a click handler or as a callback argument.
 */
class TextFieldImplLambda7(val kind: Int, val action: Function0<*>) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The parameters must match the kind: a MeasureScope, Measurable and Constraints for kind 0,
     * or any p1 plus a ComposerImpl and an Int for the others. A mismatch throws
     * ClassCastException. Kind 0 returns a measure result and all other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Plain Modifier used as the starting point for the modifiers built in kinds 1 to 8.
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
        when (kind) {
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The action is called again on each measure pass, so a height that changes is
                // picked up the next time this child is measured.
                val minHeight = (action.invoke() as Dp).value
                // The Dp height becomes pixels through the scope's density, and a NaN height
                // becomes 0. constrainHeight then clamps the result into the incoming height
                // range. For example, 56 dp at density 2 gives 112 px; with incoming heights 0 to
                // 100 it is clamped to 100, and with heights 120 to 400 it becomes 120.
                val constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(
                    if (!Dp.equals_impl0(minHeight, Float.NaN)) scope.roundToPx_0680j_4(minHeight) else 0,
                    constraints.value,
                )
                // The incoming constraints are copied with only the minimum height replaced by the
                // clamped value. Width limits and the maximum height stay as given, so the child
                // can still grow taller than the minimum.
                val placeable = measurable.measure_BRTryo0(
                    Constraints.`copy_Zbe2FdA$default`(constraints.value, 0, 0, constrainedHeight, 0, 11),
                )
                val width = placeable.width
                val height = placeable.height
                val placement = `ContentPainterNode$$ExternalSyntheticLambda0`(placeable, 12)
                // The layout takes the size the child measured to, has no alignment lines, and
                // places the child with the placement block built just above.
                return scope.layout(width, height, emptyMap<Any?, Any?>(), placement)
            }

            1 -> {
                val composer = p2 as ComposerImpl
                // A copy of the color scheme's scrim with 0.3 passed as its alpha, read from the
                // current composition's LocalColorScheme.
                val bgColor = Color.`copy_wmQWz5c$default`(
                    0.3f,
                    (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).scrim,
                )
                // Order matters: the modifier first fills the whole available size, then paints
                // the rectangle background, and only then adds the click handling, so a tap
                // anywhere on the dimmed area runs the action.
                val modifier = ImageKt.`clickable_oSLSa3U$default`(
                    ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, bgColor, ColorKt.RectangleShape),
                    null,
                    action,
                    15,
                )
                // Box layout node emitted inline for the overlay
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                // The key hash, the current composition locals and the materialized modifier are
                // read before the node is started, because they are written into the node right
                // after it is created or reused.
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materializedModifier = AbsoluteAlignment.materializeModifier(composer, modifier)
                val nodeConstructor = `ComposeUiNode$Companion`.Constructor
                // A new layout node is created when the composer is inserting; otherwise the
                // existing one is reused. The setters below must run after this step and before
                // the children, and the group is closed by composer.end(true) at the end of this
                // branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash, so an unchanged node is not updated again.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    `ImageAnalysis$$ExternalSyntheticLambda0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
                // The icon is centered in the Box and sized to 42 dp, whatever the size of the
                // overlay.
                val iconModifier = SizeKt.size_3ABfNKs(
                    BoxScopeInstance.INSTANCE.align(modifierCompanion, `Alignment$Companion`.Center),
                    42f,
                )
                // Fullscreen icon vector, built once and cached
                var fullscreenImageVector = PLObjectBase._fullscreen
                // The vector is built on the first composition that finds the shared field null,
                // then stored there. Later compositions reuse it and skip the path building.
                if (fullscreenImageVector == null) {
                    val vectorBuilder = `ImageVector$Builder`("Filled.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = SolidColor(Color.Black)
                    val pathBuilder = `Headers$Builder`(2, 0.toByte())
                    // The path has four closed subpaths in a 24 by 24 viewport, one bracket per
                    // corner, in this order: bottom-left, top-left, bottom-right and top-right.
                    pathBuilder.moveTo(7.0f, 14.0f)
                    pathBuilder.lineTo(5.0f, 14.0f)
                    pathBuilder.verticalLineToRelative(5.0f)
                    pathBuilder.horizontalLineToRelative(5.0f)
                    pathBuilder.verticalLineToRelative(-2.0f)
                    pathBuilder.lineTo(7.0f, 17.0f)
                    pathBuilder.verticalLineToRelative(-3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(5.0f, 10.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(7.0f, 7.0f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.lineTo(10.0f, 5.0f)
                    pathBuilder.lineTo(5.0f, 5.0f)
                    pathBuilder.verticalLineToRelative(5.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(17.0f, 17.0f)
                    pathBuilder.horizontalLineToRelative(-3.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(5.0f)
                    pathBuilder.verticalLineToRelative(-5.0f)
                    pathBuilder.horizontalLineToRelative(-2.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(14.0f, 5.0f)
                    pathBuilder.verticalLineToRelative(2.0f)
                    pathBuilder.horizontalLineToRelative(3.0f)
                    pathBuilder.verticalLineToRelative(3.0f)
                    pathBuilder.horizontalLineToRelative(2.0f)
                    pathBuilder.lineTo(19.0f, 5.0f)
                    pathBuilder.horizontalLineToRelative(-5.0f)
                    pathBuilder.close()
                    // All four subpaths go in as one path with a solid black fill. The white tint
                    // passed to Icon below decides the color actually drawn.
                    `ImageVector$Builder`.`addPath_oIyEayM$default`(
                        vectorBuilder, pathBuilder.namesAndValues, fillColor, 1.0f, null, 1.0f, 2, 1.0f,
                    )
                    fullscreenImageVector = vectorBuilder.build()
                    PLObjectBase._fullscreen = fullscreenImageVector
                }
                // The content description comes from a string resource, so accessibility services
                // announce a localized label for the overlay's icon.
                IconKt.Icon_ww6aTOc(
                    fullscreenImageVector,
                    TransactorKt.stringResource(R.string.camera_map_expand_a11y, composer),
                    iconModifier,
                    Color.White,
                    composer,
                    3072,
                    0,
                )
                // Closes the Box node started above, after its single icon child has been emitted.
                composer.end(true)
                return Unit
            }

            2 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The body runs only when the composer agrees, given bit 0 of changed and whether
                // changed and 0x11 differs from 16. For example, changed = 16 gives 16 and passes
                // false, while changed = 17 gives 17 and passes true. When the composer declines,
                // skipToGroupEnd keeps what the group produced before. Kinds 3 to 8 use the same
                // check.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The action becomes the steps' callback, and the modifier adds 12 dp of top
                    // padding only; the other three sides use the padding defaults.
                    TutoStepKt.LoginTutoSteps(
                        action,
                        SpacerKt.`padding_qDBjuR0$default`(modifierCompanion, 0.0f, 12f, 0.0f, 0.0f, 13),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The icon button colors take the color scheme's background as their first
                    // color, and every other color is left at its default.
                    val colors = TextFieldDefaults.iconButtonColors_ro_MJ88(
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background,
                        0L, 0L, 0L, composer, 14,
                    )
                    CardKt.IconButton(
                        action, null, false, colors, null, TutoStepKt.loginTopBarIconButtonContent,
                        composer, 1572864, 54,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // Kinds 4 to 7 differ only in which pair of settings card content lambdas they
                    // pass. Each card fills the full width and gets the action as its callback.
                    LoadedKt.CardLayout(
                        LoadedKt.settingsCard1PrimaryContent, LoadedKt.settingsCard1SecondaryContent,
                        action, modifier, composer, 3126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    LoadedKt.CardLayout(
                        LoadedKt.settingsCard2PrimaryContent, LoadedKt.settingsCard2SecondaryContent,
                        action, modifier, composer, 3126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    LoadedKt.CardLayout(
                        LoadedKt.settingsCard3PrimaryContent, LoadedKt.settingsCard3SecondaryContent,
                        action, modifier, composer, 3126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    LoadedKt.CardLayout(
                        LoadedKt.settingsCard4PrimaryContent, LoadedKt.settingsCard4SecondaryContent,
                        action, modifier, composer, 3126,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Kind 8, and any kind not matched above, draws the settings top bar icon button,
                // which runs the action when clicked.
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val colors = TextFieldDefaults.iconButtonColors_ro_MJ88(
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).background,
                        0L, 0L, 0L, composer, 14,
                    )
                    CardKt.IconButton(
                        action, null, false, colors, null, LoadedKt.settingsTopBarIconButtonContent,
                        composer, 1572864, 54,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
