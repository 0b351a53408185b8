package xyz.dravirix.app

import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.ui.WebPlayerActivity
import xyz.dravirix.app.utils.NDKSecurity
import xyz.dravirix.app.widgets.CursorLayout

class WebPlayerActivityTest : AppTest() {

    private val activated = """{"code":200,"message":"OK","success":"1"}"""
    private val page = "https://play.test/live/1?ref=https://ref.test/&ori=https://ori.test&host=cdn.test"

    /** The channel's address encrypted as the backend sends it, under the settings' key. */
    private fun encrypt(text: String): String {
        val iv = ByteArray(16) { it.toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val key = GlobalContext.get().get<NDKSecurity>().key.toByteArray()
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(text.toByteArray()))
    }

    private fun startPlayer(url: String = page, agent: String? = "TvAgent/1.0"): WebPlayerActivity {
        val channel = Channel("1", "Canal 1", null, encrypt(url), agent)
        val intent = Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity::class.java)
            .putExtra("xyz.dravirix.EXTRA_VIDEO", channel)
        return Robolectric.buildActivity(WebPlayerActivity::class.java, intent).setup().get()
    }

    private fun WebPlayerActivity.webView() = findViewById<WebView>(R.id.webView)!!

    private fun loaded(player: WebPlayerActivity): WebView {
        val webView = player.webView()
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        return webView
    }

    @Test
    fun activatedDeviceLoadsTheChannelPage() {
        answer("check_device", activated, delayMs = 300)
        val player = startPlayer()
        val loader = player.findViewById<ProgressBar>(R.id.loader)!!
        waitUntil { loader.visibility == View.VISIBLE }
        assertEquals("/api?process=check_device", server.takeRequest().path)

        val webView = loaded(player)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        assertEquals(
            mapOf("Referer" to "https://ref.test/", "Origin" to "https://ori.test", "Host" to "cdn.test"),
            shadowOf(webView).lastAdditionalHttpHeaders
        )
        assertEquals("TvAgent/1.0", webView.settings.userAgentString)
        assertEquals(View.GONE, loader.visibility)
        assertTrue(player.findViewById<CursorLayout>(R.id.cursorLayout)!!.hasFocus())

        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(player.isFinishing)
    }

    @Test
    fun pageWithoutHeaderValuesOrAgentKeepsTheDefaults() {
        answer("check_device", activated)
        val player = startPlayer(url = "https://play.test/live/2", agent = "")
        val defaultAgent = player.webView().settings.userAgentString
        val webView = loaded(player)

        assertEquals("https://play.test/live/2", shadowOf(webView).lastLoadedUrl)
        assertEquals(emptyMap<String, String>(), shadowOf(webView).lastAdditionalHttpHeaders)
        assertEquals(defaultAgent, webView.settings.userAgentString)
    }

    @Test
    fun unactivatedDeviceGetsTheActivationDialog() {
        answer("check_device", """{"code":2000,"message":"Dispositivo no activado"}""", status = 403)
        val player = startPlayer()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(
            listOf("Activación Requerida", "Dispositivo no activado", "Activar", "Recargar"),
            texts(dialog.window!!.decorView)
        )

        // "Activar" opens the activation page, and checks again.
        dialog.findViewById<View>(R.id.btnActivate).performClick()
        assertEquals(GlobalContext.get().get<NDKSecurity>().getActivateUrl(), nextStartedActivity()?.dataString)
        waitUntil { server.requestCount == 2 && ShadowDialog.getLatestDialog() != dialog }

        // "Recargar" checks again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnReload).performClick()
        waitUntil { server.requestCount == 3 }
        assertEquals(null, shadowOf(player.webView()).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "television")
    fun onATvTheDialogOffersOnlyReload() {
        answer("check_device", """{"code":2000,"message":"Dispositivo no activado"}""", status = 403)
        startPlayer()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(listOf("Activación Requerida", "Dispositivo no activado", "Recargar"),
            texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun otherAnswersShowTheirMessage() {
        answer("check_device", """{"code":200,"message":"Cuenta vencida","success":"0"}""")
        val player = startPlayer()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Cuenta vencida" }
        assertEquals(null, shadowOf(player.webView()).lastLoadedUrl)
    }

    @Test
    fun cursorMovesWithTheDpadAndClicksWhereItIs() {
        answer("check_device", activated)
        val player = startPlayer()
        loaded(player)
        val cursor = player.findViewById<CursorLayout>(R.id.cursorLayout)!!
        // Robolectric's WebView has no size, so the click comes to the layout under it.
        val touches = mutableListOf<Triple<Int, Float, Float>>()
        cursor.setOnTouchListener { _, e -> touches += Triple(e.action, e.x, e.y); true }

        for (key in listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)) {
            player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }

        val step = 20 * player.resources.displayMetrics.density
        val (x, y) = cursor.width / 2f + 2 * step to cursor.height / 2f - step
        assertEquals(listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_UP, x, y)), touches)
    }
}
