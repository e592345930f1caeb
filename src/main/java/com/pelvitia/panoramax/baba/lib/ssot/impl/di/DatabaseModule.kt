/*
 * Koin module that builds one SsotDatabase and exposes its DAOs as singles. Each DAO is fetched
 * once from that shared database.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.di

import android.content.Context
import androidx.room.Room
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.SsotDatabase
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.migration.MIGRATION_4_5
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The app's Room database and its four DAOs, each a single.
 */
val databaseModule = module {
    single<SsotDatabase> { createSsotDatabase(androidContext()) }
    single { get<SsotDatabase>().sequenceDao() }
    single { get<SsotDatabase>().photoDao() }
    single { get<SsotDatabase>().remoteSequenceDao() }
    single { get<SsotDatabase>().remoteKeyDao() }
}

/**
 * Room finds SsotDatabase_Impl beside SsotDatabase; the auto-migrations come from it, the 4 to 5
 * one is added here.
 */
internal fun createSsotDatabase(context: Context): SsotDatabase =
    Room.databaseBuilder(context, SsotDatabase::class.java, SSOT_DATABASE_NAME)
        .addMigrations(MIGRATION_4_5)
        .build()

/**
 * The file name of the database in the app's storage. Changing it would open a new, empty
 * database.
 */
internal const val SSOT_DATABASE_NAME = "ssot.db"
