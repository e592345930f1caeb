/*
 * Supplies the bodies of several Compose slots, picking one of 29 renderings by the classId fixed
 * at construction: dialog button labels, bold headings, square and card loading placeholders, and
 * centred progress spinners. Each call gets the slot's receiver scope (or PaddingValues), the
 * ComposerImpl and a changed bitmask, and casts them to the types its branch expects. Every branch
 * asks shouldExecute whether to run and otherwise calls skipToGroupEnd, so a skipped call still
 * leaves the composer's group position consistent. Colours and typography are read from
 * composition locals during each call, so they follow whatever theme encloses the slot.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.camera.core.`ImageAnalysis$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.room.TransactorKt
import coil.util._FileSystems
import coil.util._Lifecycles
import com.pelvitia.panoramax.baba.R

/**
 * One instance serves one slot: classId is read on every invoke and never changes, so the caller
 * must pick it to match the scope type it will pass as p1.
 */
class LogoutDialogComposableLambda(val classId: Int) : Function3<Any?, Any?, Any?, Unit> {
  /**
   * The casts at the top of each branch throw if p1, p2 or p3 is null or of another type, so a
   * classId paired with the wrong slot kind fails on the first call rather than rendering
   * something else.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (classId) {
    // Confirm label of the logout dialog, drawn in the theme's error colour.
    0 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      // The first argument is the low bit of changed and the second is whether the bits 0x11
      // differ from 0x10; for example changed = 0x10 gives (0, false) and changed = 0x11 gives (1,
      // true).
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.login_dialog_logout_button_confirm_label, composer), null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        // When shouldExecute returns false, this moves the composer past the group so that the
        // previously emitted text is kept unchanged.
        composer.skipToGroupEnd()
      }
    }
    // Heading in a lazy list item, using the login description string.
    1 -> {
      val scope = p1 as LazyItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val text = TransactorKt.stringResource(R.string.login_description, composer)
        val titleMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
        // The bold weight is passed next to the titleMedium style, so the text keeps titleMedium's
        // other settings but is drawn in bold.
        TextKt.Text_Nvy7gAk(text, null, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0, 131006)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Second lazy list heading, laid out like branch 1 but with padding added through its
    // modifier.
    2 -> {
      val scope = p1 as LazyItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        // The 24f value sits in the second of the four padding arguments and the others stay 0, so
        // the padding is added on one side only.
        val modifier = SpacerKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 24f, 0.0f, 0.0f, 13)
        val text = TransactorKt.stringResource(R.string.login_step_description, composer)
        val titleMedium = (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
        TextKt.Text_Nvy7gAk(text, modifier, 0L, 0L, FontWeight.Bold, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572912, 0, 131004)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // OK button of the login token error dialog, drawn in the error colour.
    3 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.login_token_error_dialog_ok, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Map style confirm label, stretched to the full row width and centred within it.
    4 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.map_style_confirm, composer), SizeKt.fillMaxWidth(Modifier, 1.0f), 0L, 0L, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 48, 0, 261116)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Branches 5 to 10 and 13 to 15 follow one pattern: an OK-style label keeps the default
    // colour, while a cancel-style label reads ColorScheme.error just before drawing.
    5 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.map_bottom_sheet_open_sequence, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    6 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_can_not_send_sequence_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    7 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_photos_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Cancel label for deleting photos; the error colour is looked up on every composition, so a
    // theme change recolours it.
    8 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_photos_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Branch 23 renders this same string with the same arguments, so both give identical output.
    9 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Branch 24 repeats this cancel label in the same error colour.
    10 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Unlike most branches, this one passes the scope to the text, so it records whether the scope
    // itself changed.
    11 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      var changed = p3 as Int
      // The scope is checked only when neither bit 0x2 nor 0x4 is already set in changed; if the
      // caller has set one of them, that answer is used as it is.
      if (changed and 0x6 == 0) {
        // With changed = 0x10 and an unchanged scope the value becomes 0x12, which makes the
        // second shouldExecute argument false; a changed scope gives 0x14, which masks to 0x10 and
        // forces a run.
        changed = changed or if (composer.changed(scope)) 0x4 else 0x2
      }
      // The mask is widened to 0x13 here because bit 0x2 now carries the scope check added above.
      if (composer.shouldExecute(changed and 0x1, changed and 0x13 != 0x12)) {
        // The confirm label of the rename dialog is placed with a modifier taken from the row
        // scope and centred.
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_sequence_name_dialog_confirm, composer), scope.align(), 0L, 0L, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, composer, 0, 0, 261116)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Cancel counterpart of branch 11, with the same scope check but drawn in the error colour.
    12 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      var changed = p3 as Int
      if (changed and 0x6 == 0) {
        changed = changed or if (composer.changed(scope)) 0x4 else 0x2
      }
      if (composer.shouldExecute(changed and 0x1, changed and 0x13 != 0x12)) {
        // The modifier comes from the scope, which is why the scope's change state above decides
        // whether this branch is skipped.
        val modifier = scope.align()
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_sequence_name_dialog_cancel, composer), modifier, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Confirm label of the missing location dialog, in the default colour.
    13 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_missing_location_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Branches 14 and 15 form the OK and cancel pair of the send-sequence dialog; branch 15 uses
    // the error colour.
    14 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_send_sequence_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    15 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_send_sequence_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Square loading placeholder for a lazy grid cell, with the aspect ratio set to 1.0.
    16 -> {
      val scope = p1 as LazyGridItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        _FileSystems.BoxLoading(SpacerKt.`aspectRatio$default`(1.0f), composer, 0x6)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Branch 28 builds the same node tree for a lazy list item instead of a grid cell.
    17 -> {
      val scope = p1 as LazyGridItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        // Centered Box node holding a 64dp wide progress indicator
        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        // The key hash is read before the node is started, and it is compared below to decide
        // whether the node needs it set again.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        // The current composition locals are stored on the node so that the spinner inside
        // resolves the theme of the enclosing composition.
        val localMap = composer.currentCompositionLocalScope()
        val companion = Modifier
        // Plain Modifier is passed on here, so the box itself adds no size or padding and only
        // centres its child.
        val modifier = AbsoluteAlignment.materializeModifier(composer, companion)
        val constructor = ComposeUiNode.Constructor
        // The node is started before any setter runs; the calls up to end(true) all target this
        // node.
        composer.startReusableNode()
        // The first composition creates a new ComposeUiNode; recompositions reuse the existing
        // one, so the setters below update it in place.
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        // The measure policy is Alignment.Center with the second argument false, which centres the
        // child in the box.
        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, which
        // avoids a redundant write when recomposition keeps the same key.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          `ImageAnalysis$$ExternalSyntheticLambda0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        // The modifier is set after the locals, so it is resolved with the locals already stored
        // on the node.
        AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
        // The spinner is the only child of the box and is given a fixed width of 64.
        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.width_3ABfNKs(companion, 64f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
        // Passing true closes the node group opened by startReusableNode; leaving it out would put
        // the following content inside this box.
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Same square grid placeholder as branch 16.
    18 -> {
      val scope = p1 as LazyGridItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        _FileSystems.BoxLoading(SpacerKt.`aspectRatio$default`(1.0f), composer, 0x6)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // p1 is PaddingValues here rather than a scope, which suits a content slot that hands its
    // inner padding to the body.
    19 -> {
      val padding = p1 as PaddingValues
      val composer = p2 as ComposerImpl
      var changed = p3 as Int
      // The padding gets the same change check as the scope in branch 11; for example changed = 0
      // with unchanged padding becomes 0x2 and still runs, because 0x2 masked by 0x13 is not 0x12.
      if (changed and 0x6 == 0) {
        changed = changed or if (composer.changed(padding)) 0x4 else 0x2
      }
      if (composer.shouldExecute(changed and 0x1, changed and 0x13 != 0x12)) {
        // The placeholder fills all available space and then applies the given padding.
        _FileSystems.BoxLoading(SpacerKt.padding(SizeKt.FillWholeMaxSize, padding), composer, 0)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Confirm and cancel pair of the update-photo-location dialog; branch 21 uses the error
    // colour.
    20 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_photo_location_dialog_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    21 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_detail_update_photo_location_dialog_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Confirm label shown when several sequences cannot be sent.
    22 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequences_can_not_send_sequences_confirm, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Renders the same delete-sequence OK label as branch 9.
    23 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Renders the same error-coloured delete-sequence cancel label as branch 10.
    24 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequence_delete_sequence_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // OK and cancel pair for sending several sequences; branch 26 uses the error colour.
    25 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequences_send_sequences_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
      } else {
        composer.skipToGroupEnd()
      }
    }
    26 -> {
      val scope = p1 as RowScope
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        val error = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error
        TextKt.Text_Nvy7gAk(TransactorKt.stringResource(R.string.sequences_send_sequences_cancel, composer), null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Card-shaped loading placeholder for a lazy list item: full width, height 110, with 6f as the
    // fourth padding value.
    27 -> {
      val scope = p1 as LazyItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        // The padding is applied after the height, so it adds space outside the 110-tall card.
        _Lifecycles.CardLoading(SpacerKt.`padding_qDBjuR0$default`(SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 110f), 0.0f, 0.0f, 0.0f, 6f, 7), composer, 0x6)
      } else {
        composer.skipToGroupEnd()
      }
    }
    // Centred spinner for a lazy list item, built in the same node order as branch 17.
    28 -> {
      val scope = p1 as LazyItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        // Centered Box node holding a 64dp wide progress indicator
        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        // As in branch 17, the hash and locals are captured before the node starts.
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalScope()
        val companion = Modifier
        val modifier = AbsoluteAlignment.materializeModifier(composer, companion)
        val constructor = ComposeUiNode.Constructor
        // The start, the setters and end(true) must stay in this order, or the node would get
        // properties meant for another group.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        AnchoredGroupPath.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
          `ImageAnalysis$$ExternalSyntheticLambda0`.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.width_3ABfNKs(companion, 64f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
        // Closes the reusable node opened above.
        composer.end(true)
      } else {
        composer.skipToGroupEnd()
      }
    }
    else -> {
      // Covers every classId outside 0 to 28, negative values included, and renders the same card
      // placeholder as branch 27, so a mistyped id needs a LazyItemScopeImpl as p1 or the cast
      // throws.
      val scope = p1 as LazyItemScopeImpl
      val composer = p2 as ComposerImpl
      val changed = p3 as Int
      // Same full-width card of height 110 as branch 27.
      if (composer.shouldExecute(changed and 0x1, changed and 0x11 != 0x10)) {
        _Lifecycles.CardLoading(SpacerKt.`padding_qDBjuR0$default`(SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 110f), 0.0f, 0.0f, 0.0f, 6f, 7), composer, 0x6)
      } else {
        composer.skipToGroupEnd()
      }
    }
  }
}
