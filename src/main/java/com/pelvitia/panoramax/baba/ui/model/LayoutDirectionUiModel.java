/*
 * UI-model enum with the same LTR and RTL names, also kept in $ENTRIES.
 */
package com.pelvitia.panoramax.baba.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutDirectionUiModel {
  LTR,
  RTL;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  LayoutDirectionUiModel() {
  }
}
