/*
 * Domain enum of two layout directions, LTR and RTL; $ENTRIES keeps both as EnumEntries.
 */
package com.pelvitia.panoramax.baba.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutDirection {
  LTR,
  RTL;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  LayoutDirection() {
  }
}
