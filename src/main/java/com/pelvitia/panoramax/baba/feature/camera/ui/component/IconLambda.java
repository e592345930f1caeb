/*
 * Stores the arguments of one icon call so the Compose runtime can run it again as a Function2.
 * invoke takes the composer as its first argument, picks the icon function by classId and returns
 * Unit.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the crop, flash or timer icon, chosen by classId. */
public final class IconLambda implements Function2 {
  /**
   * Selects the icon: 0 draws crop, 1 draws flash, and any other value draws timer. option must be
   * the matching enum type, or the cast in invoke fails.
   */
  public final int classId;

  public final Enum option;

  public final Modifier modifier;

  public final boolean showBadge;

  public final boolean isActive;

  public final Function1 onClick;

  public final int $changed;

  /**
   * The trailing i becomes classId. The composer is not stored here; each invoke call supplies it.
   */
  public IconLambda(Enum option, Modifier modifier, boolean showBadge,
      boolean isActive, Function1 onClick, int $changed, int i) {
    this.classId = i;
    this.option = option;
    this.modifier = modifier;
    this.showBadge = showBadge;
    this.isActive = isActive;
    this.onClick = onClick;
    this.$changed = $changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (classId) {
      case 0:
        // $changed | 1 sets the lowest flag bit, then updateChangedFlags adjusts the mask passed
        // to the icon function.
        GalleryKt.CropIcon((CropValue) option, modifier, showBadge, isActive, onClick, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags($changed | 1));
        break;
      case 1:
        GalleryKt.FlashIcon((FlashValue) option, modifier, showBadge, isActive, onClick, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags($changed | 1));
        break;
      default:
        GalleryKt.TimerIcon((TimerValue) option, modifier, showBadge, isActive, onClick, (ComposerImpl) obj, AnchoredGroupPath.updateChangedFlags($changed | 1));
        break;
    }
    return Unit.INSTANCE;
  }
}
