/*
 * Tests the version check in SplashActivity and what each answer leads to. Success finishes the
 * splash and starts HomeActivity. Code 1000 shows an update dialog whose button opens the download
 * page in a browser. A read timeout opens ErrorActivity. Any other failure or code shows a toast
 * and leaves the splash open. Each test primes check_version and builds the activity; the call
 * runs in the background, so waitUntil pumps the main looper until its effect shows.
 */
package xyz.dravirix.app

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.ui.ErrorActivity
import xyz.dravirix.app.ui.HomeActivity
import xyz.dravirix.app.ui.SplashActivity
import xyz.dravirix.app.utils.NDKSecurity
import java.util.concurrent.TimeUnit

class SplashActivityTest : AppTest() {

    @Test
    fun versionCheckOpensHome() {
        // The 300 ms body delay keeps the call open long enough to see the progress bar.
        answer("check_version", """{"code":200,"message":"OK","success":"1"}""", delayMs = 300)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals("Versión 1.2.0", splash.findViewById<TextView>(R.id.versionTextView).text.toString())
        waitUntil { splash.findViewById<ProgressBar>(R.id.progressBar).visibility == View.VISIBLE }
        // The check sends its process and version as query parameters on /api.
        assertEquals("/api?process=check_version&version=2", server.takeRequest().path)
        waitUntil { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, nextStartedActivity()?.component?.className)
        // The progress bar is hidden again once the answer arrives.
        assertEquals(View.GONE, splash.findViewById<ProgressBar>(R.id.progressBar).visibility)
    }

    @Test
    fun updateRequiredOpensTheDownloadPage() {
        answer("check_version", """{"code":1000,"message":"Nueva versión"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()

        // The dialog shows exactly these three texts, the button's included.
        assertEquals(listOf("Actualización requerida", "Nueva versión", "Descargar"), texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.btnReload).performClick()
        val browser = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The browser gets the base URL with "descargar" appended, and the splash finishes.
        assertEquals(GlobalContext.get().get<NDKSecurity>().getBaseUrl() + "descargar", browser.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun updateWithoutMessageShowsAnEmptyBody() {
        // The answer has no message field, and the message view then shows an empty string.
        answer("check_version", """{"code":1000}""")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.errorMessage)
        assertEquals("", message.text.toString())
    }

    @Test
    fun onlyTimeoutsCountAsABadNetwork() {
        // A timeout is the bad-network screen...
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        }
        loadKoinModules(module {
            // An ApiNetwork with a 200 ms read timeout, so the timeout arrives well within the
            // roughly five seconds that waitUntil allows.
            single {
                ApiNetwork(get<OkHttpClient>().newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build(), server.url("/").toString())
            }
        })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertEquals(ErrorActivity::class.java.name, nextStartedActivity()?.component?.className)

        // ...while any other failure, such as a refused connection, shows its message.
        server.shutdown()
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        // The splash stays open behind the toast.
        assertTrue(!again.isFinishing)
    }

    @Test
    fun otherAnswersShowTheirMessage() {
        // Code 500 arrives in a body sent with HTTP 200; its message is toasted and the splash
        // stays open.
        answer("check_version", """{"code":500,"message":"Mantenimiento"}""")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Mantenimiento", ShadowToast.getTextOfLatestToast())
        assertTrue(!splash.isFinishing)
    }
}
