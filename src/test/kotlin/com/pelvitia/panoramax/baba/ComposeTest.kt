/*
 * Base class for composable tests that run without the app's Koin graph: the Application is a
 * plain one, and the compose rule launches its own ComponentActivity.
 */
package com.pelvitia.panoramax.baba

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A test of composables alone, on a plain Application (no Koin graph), in the rule's ComponentActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class ComposeTest {
    val composeRule = createComposeRule()
    val app: Application get() = ApplicationProvider.getApplicationContext()

    // The rule's ComponentActivity is not in the app's manifest: it is registered before launch.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            // The ComponentName is added only if missing, so running this before each test does no
            // harm when it is already registered.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(composeRule)
}
