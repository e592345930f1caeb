/*
 * Implements the Room database over four tables (sequence, photo, remote_sequence, remote_keys).
 * It hands out one lazily built DAO for each group of tables. It also supplies Room with the
 * auto-migration list, an invalidation tracker over those tables and the delegate it uses when a
 * connection is opened. The same four table names feed both the invalidation tracker and
 * clearAllTables, so any new table has to be added to both calls.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteKeyDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteSequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
internal class SsotDatabase_Impl : SsotDatabase() {
    /**
     * Each DAO is built on first access and reused afterwards; Kotlin's default lazy is
     * synchronized, so concurrent first calls still share one instance.
     */
    private val _photoDao: Lazy<PhotoDao_Impl> = lazy {
        PhotoDao_Impl(this)
    }

    private val _sequenceDao: Lazy<SequenceDao_Impl> = lazy {
        SequenceDao_Impl(this)
    }

    private val _remoteSequenceDao: Lazy<RemoteSequenceDao_Impl> = lazy {
        RemoteSequenceDao_Impl(this)
    }

    private val _remoteKeyDao: Lazy<RemoteKeyDao_Impl> = lazy {
        RemoteKeyDao_Impl(this)
    }

    /**
     * Returns a new list on every call and never reads the spec map, which fits the empty set
     * returned by getRequiredAutoMigrationSpecClasses.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations: MutableList<Migration> = mutableListOf()
        migrations.add(SsotDatabase_AutoMigrations_Impl(1, 2, 0))
        migrations.add(SsotDatabase_AutoMigrations_Impl(2, 3, 1))
        migrations.add(SsotDatabase_AutoMigrations_Impl(3, 4, 3))
        migrations.add(SsotDatabase_AutoMigration_5_6_Impl())
        migrations.add(SsotDatabase_AutoMigrations_Impl(7, 8, 2))
        migrations.add(SsotDatabase_AutoMigrations_Impl(4, 5, 4))
        return migrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // No shadow tables or views are registered, so only writes to these four tables mark
        // observers as stale.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "sequence", "photo", "remote_sequence", "remote_keys")
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = SsotDatabaseOpenDelegate(this)
        return _openDelegate
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Each DAO maps to an empty list: none needs a type converter, because the DAOs convert enums
     * and Instant values themselves.
     */
    public override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(PhotoDao_Impl::class, emptyList())
        _typeConvertersMap.put(SequenceDao_Impl::class, emptyList())
        _typeConvertersMap.put(RemoteSequenceDao_Impl::class, emptyList())
        _typeConvertersMap.put(RemoteKeyDao_Impl::class, emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        // The true flag tells Room that the schema has foreign keys while it empties the four
        // listed tables.
        super.performClear(true, "sequence", "photo", "remote_sequence", "remote_keys")
    }

    /**
     * Exposes the protected tracker setup at internal visibility, so code in this module can start
     * tracking on an opened connection.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    public override fun photoDao(): PhotoDao_Impl = _photoDao.value

    public override fun sequenceDao(): SequenceDao_Impl = _sequenceDao.value

    public override fun remoteSequenceDao(): RemoteSequenceDao_Impl = _remoteSequenceDao.value

    public override fun remoteKeyDao(): RemoteKeyDao_Impl = _remoteKeyDao.value
}
