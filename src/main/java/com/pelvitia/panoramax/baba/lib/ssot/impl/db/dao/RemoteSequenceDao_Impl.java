/*
 * Room DAO for remote sequences, holding the database and an insert adapter built from this DAO.
 * Its static helper turns a stored status string back into a GeoVisioStatus value and rejects any
 * string it does not know.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity$GeoVisioStatus;

public final class RemoteSequenceDao_Impl {
  public final RoomDatabase __db;
  public final WorkTagDao_Impl$1 __insertAdapterOfRemoteSequenceEntity;

  public RemoteSequenceDao_Impl(RoomDatabase roomDatabase) {
    this.__db = roomDatabase;
    this.__insertAdapterOfRemoteSequenceEntity = new WorkTagDao_Impl$1(this);
  }

  /**
   * Matches the exact, case-sensitive constant name: "READY" returns READY, but "ready" falls to
   * the default case. A null value throws NullPointerException at the switch itself.
   */
  public static final RemoteSequenceEntity$GeoVisioStatus _access$__GeoVisioStatus_stringToEnum(RemoteSequenceDao_Impl dao, String value) {
    switch (value) {
      case "WAITING_FOR_PROCESS":
        return RemoteSequenceEntity$GeoVisioStatus.WAITING_FOR_PROCESS;
      case "READY":
        return RemoteSequenceEntity$GeoVisioStatus.READY;
      case "PREPARING":
        return RemoteSequenceEntity$GeoVisioStatus.PREPARING;
      case "BROKEN":
        return RemoteSequenceEntity$GeoVisioStatus.BROKEN;
      case "HIDDEN":
        return RemoteSequenceEntity$GeoVisioStatus.HIDDEN;
      default:
        break;
    }
    // Any unmatched string ends here with the value in the message, e.g. "DONE" gives "Can't
    // convert value to enum, unknown value: DONE".
    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
  }
}
