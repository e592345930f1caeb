/*
 * Robolectric test of LoginApi's token storage together with the app's HTTP client, both taken
 * from Koin, against a local PhotoServerStub. The stub's URL is passed as a system property before
 * Koin starts, and the client built from httpClientModule sends requests to it. A known token must
 * return the user's JSON; an unknown one must get 401 and leave no stored token. The finally block
 * stops Koin, closes the stub and clears the property, so later tests start clean.
 */
package com.pelvitia.panoramax.baba.lib.login

import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.api.SERVER_URL_PROPERTY
import com.pelvitia.panoramax.baba.api.di.httpClientModule
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.login.impl.di.loginLibModule
import com.pelvitia.panoramax.baba.stub.server.PhotoServerStub
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginApiServerTest {
    @Test
    fun `a saved token fetches the user and an unknown one gets 401 and is cleared`() {
        val server = PhotoServerStub().start()
        server.addUser(token = "good-token", id = "user-1", name = "Ada")
        // This must be set before startKoin, so the client built from the module sees the stub's
        // address.
        System.setProperty(SERVER_URL_PROPERTY, server.url)
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(loginLibModule, httpClientModule)
        }.koin
        try {
            val loginApi = koin.get<LoginApi>()
            // Koin hands out a function that yields an HttpClient, and the test calls it for each
            // request.
            val client = koin.get<() -> HttpClient>()
            runBlocking {
                loginApi.setToken("good-token").getOrThrow()
                // The path is relative and has no leading slash, so it is resolved against the
                // client's base address.
                val me = client().get("api/users/me")
                assertEquals(HttpStatusCode.OK, me.status)
                assertTrue(me.bodyAsText().contains("\"id\":\"user-1\""))

                loginApi.setToken("bad-token").getOrThrow()
                // The stub rejects the unknown token with 401.
                assertEquals(HttpStatusCode.Unauthorized, client().get("api/users/me").status)
                // After the 401, getToken returns null, so the rejected token does not stay
                // stored.
                assertNull(loginApi.getToken())
            }
        } finally {
            stopKoin()
            server.close()
            System.clearProperty(SERVER_URL_PROPERTY)
        }
    }
}
