/*
 * API-model enum with the two layout directions, LTR and RTL, also kept in $ENTRIES.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutDirectionDso {
  LTR,
  RTL;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  LayoutDirectionDso() {
  }
}
