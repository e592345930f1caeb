package com.pelvitia.panoramax.baba.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

/**
 * Constants match LayoutDirection and LayoutDirectionDso by name and order.
 */
public enum LayoutDirectionUiModel {
  LTR,
  RTL;

  private static final EnumEntries $ENTRIES = UuidKt.enumEntries(values());

  LayoutDirectionUiModel() {
  }
}
