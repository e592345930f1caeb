package com.pelvitia.panoramax.baba.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * Same two constants, in the same order, as LayoutDirectionDso and LayoutDirectionUiModel.
 */
public enum LayoutDirection {
  LTR,
  RTL;

  private static final EnumEntries $ENTRIES = UuidKt.enumEntries(values());

  LayoutDirection() {
  }
}
