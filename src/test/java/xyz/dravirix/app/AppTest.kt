package xyz.dravirix.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.dravirix.app.api.ApiNetwork

/**
 * Runs the app as App and its Koin modules join it, with the backend's answers from a server of
 * the test's own: only the base URL ApiNetwork is built with points at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    private val answers = mutableMapOf<String, MockResponse>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers[request.requestUrl?.queryParameter("process")] ?: MockResponse().setResponseCode(404)
        }
        server.start()
        loadKoinModules(module { single { ApiNetwork(get(), server.url("/").toString()) } })
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    /** The backend answers the process with this status and body. */
    fun answer(process: String, body: String, status: Int = 200, delayMs: Long = 0) {
        answers[process] = MockResponse().setResponseCode(status).setBody(body)
            .setBodyDelay(delayMs, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper until the background work has made the condition true. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("Timed out waiting")
    }

    fun nextStartedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The texts a user sees in this view and its children. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun channelsJson(category: String, count: Int) = """{"category":"$category","channels":[""" +
        (1..count).joinToString(",") { """{"id":"$it","name":"Canal $it","image":null,"url":null,"agent":null}""" } + "]}"
}
