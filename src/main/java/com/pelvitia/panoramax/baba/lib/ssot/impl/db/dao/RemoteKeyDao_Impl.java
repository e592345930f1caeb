/*
 * Holds the Room database and an insert adapter for remote-key entities, both set once in the
 * constructor and kept in public final fields.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkTagDao_Impl$1;

public final class RemoteKeyDao_Impl {
    public final RoomDatabase __db;
    public final WorkTagDao_Impl$1 __insertAdapterOfRemoteKeyEntity;

    public RemoteKeyDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfRemoteKeyEntity = new WorkTagDao_Impl$1(6);
    }
}
