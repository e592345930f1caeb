/*
 * Checks that CameraDataStore persists its settings across two stores opened in turn over one
 * preferences file, and that an empty file gives the defaults. withStore owns the scope of each
 * DataStore and cancels it afterwards, so only one store is ever active for a file.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.datastore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.pelvitia.panoramax.baba.feature.camera.domain.model.CropMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.FlashMode
import com.pelvitia.panoramax.baba.feature.camera.domain.model.TimerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraDataStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Opens the store over [file], runs [block], then closes it as a process end would. */
    private fun <T> withStore(file: File, block: suspend (CameraDataStore) -> T): T = runBlocking {
        val job = SupervisorJob()
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + job)) { file }
        try {
            block(CameraDataStore(dataStore))
        } finally {
            job.cancelAndJoin()
        }
    }

    @Test
    fun `camera settings persist across a restart of the store`() {
        // PreferenceDataStoreFactory requires the preferences_pb extension on its file.
        val file = File(folder.root, "camera.preferences_pb")
        withStore(file) { store ->
            store.setPhotoFlashMode(FlashMode.AUTO)
            store.setSequenceTimerMode(TimerMode.TEN)
            store.setPhotoCropMode(CropMode.WIDE)
            store.setCameraZoomRatio(2.5f)
            store.setTutorialSequenceShowed()
        }

        // A new store over the same file reads only what the first one wrote to disk.
        withStore(file) { store ->
            assertEquals(FlashMode.AUTO, store.getPhotoFlashMode())
            assertEquals(TimerMode.TEN, store.observeSequenceTimerMode().first())
            assertEquals(CropMode.WIDE, store.observePhotoCropMode().first())
            assertEquals(2.5f, store.getCameraZoomRatio())
            assertTrue(store.isTutorialSequenceShowed())
            // A flag that was never set stays false after the restart.
            assertFalse(store.isTutorialLowBrightnessShowed())
        }
    }

    @Test
    fun `an empty store gives the defaults`() {
        // The file does not exist yet, so every getter falls back to its default.
        withStore(File(folder.root, "empty.preferences_pb")) { store ->
            assertEquals(FlashMode.OFF, store.getPhotoFlashMode())
            assertEquals(TimerMode.ONE, store.observeSequenceTimerMode().first())
            assertEquals(CropMode.FULL, store.observePhotoCropMode().first())
            assertEquals(1f, store.getCameraZoomRatio())
        }
    }
}
