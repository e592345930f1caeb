package com.pelvitia.panoramax.baba.lib.ssot.api.model;

import kotlin.enums.EnumEntries;
import kotlin.uuid.UuidKt;

public enum LayoutDirectionDso {
  LTR,
  RTL;

  /**
   * Entries are built once from values(), in declaration order: LTR, then RTL.
   */
  private static final EnumEntries $ENTRIES = UuidKt.enumEntries(values());

  LayoutDirectionDso() {
  }
}
