/*
 * Runs the sequence feature end to end against the real Koin graph under Robolectric, with no UI.
 * A JPEG written to a temporary folder becomes a local sequence through SequencesRepository, which
 * turns the can-send flag on. The new row is then read back through SequenceApi and
 * SequenceDetailRepository, and finally deleted. Koin is started inside the test and has to be
 * stopped in the finally block, because its context is global.
 */
package com.pelvitia.panoramax.baba.feature.sequences

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelvitia.panoramax.baba.api.di.httpClientModule
import com.pelvitia.panoramax.baba.feature.sequence.detail.di.sequenceDetailModule
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.repository.SequenceDetailRepository
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SequenceDetailResult
import com.pelvitia.panoramax.baba.feature.sequences.di.sequencesModules
import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesViewModel
import com.pelvitia.panoramax.baba.lib.login.impl.di.loginLibModule
import com.pelvitia.panoramax.baba.lib.remote.impl.di.remoteModules
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.ssotModules
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SequencesDataTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun `picked photos become a local sequence that can be sent, shows in the detail, and is deleted`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The test WorkManager must exist before Koin resolves the WorkManager single, which calls
        // WorkManager.getInstance on the same context.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val koin = startKoin {
            androidContext(context)
            modules(
                ssotModules + remoteModules + sequencesModules +
                    listOf(sequenceDetailModule, loginLibModule, httpClientModule, module { single { WorkManager.getInstance(context) } })
            )
        }.koin
        try {
            // Resolving the view model makes Koin build its whole dependency chain, so a broken
            // binding fails here; the instance itself is not used.
            koin.get<SequencesViewModel>()
            val photo = File(folder.root, "photo.jpg")
            // A 64 by 48 bitmap compressed at JPEG quality 90 gives the repository a real,
            // decodable photo file to read.
            photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val sequences = koin.get<SequencesRepository>()
            runBlocking {
                // With no local sequence yet there is nothing to send, so the first value is
                // false; after the creation below it must be true.
                assertFalse(sequences.observeCanSendSequences().first())
                sequences.createSequence(listOf(Uri.fromFile(photo).toString())).getOrThrow()
                assertTrue(sequences.observeCanSendSequences().first())

                // single() fails the test unless exactly one unpublished sequence exists, the one
                // just created.
                val id = koin.get<SequenceApi>().observeSequencesNotPublished().first().single().id
                val detail = koin.get<SequenceDetailRepository>().observeSequenceDetail(id, true).first()
                assertEquals(1, (detail as SequenceDetailResult.Success).sequenceDetail.totalPhotos)

                // withTimeout below bounds the wait at 5000 ms, so a row that is never removed
                // fails the test instead of hanging it.
                sequences.deleteSequence(id).getOrThrow()
                // the removal runs in the API's own scope after the call returns
                kotlinx.coroutines.withTimeout(5_000) { sequences.observeCanSendSequences().first { !it } }
            }
        } finally {
            // startKoin refuses to start while another Koin is running, so stopping here keeps a
            // failed assertion from breaking the next test.
            stopKoin()
        }
    }
}
