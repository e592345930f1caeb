/*
 * Room database type exposing four DAOs, for photos, remote keys, remote sequences and sequences;
 * a concrete subclass must supply each accessor.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db;

import androidx.room.RoomDatabase;

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteKeyDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteSequenceDao_Impl;
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl;

public abstract class SsotDatabase extends RoomDatabase {
    public abstract PhotoDao_Impl photoDao();

    public abstract RemoteKeyDao_Impl remoteKeyDao();

    public abstract RemoteSequenceDao_Impl remoteSequenceDao();

    public abstract SequenceDao_Impl sequenceDao();
}
