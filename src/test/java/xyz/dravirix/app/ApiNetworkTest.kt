/*
 * Tests ApiNetwork against the test server set up by AppTest. The first test builds SplashActivity
 * only to trigger its check_version call, then reads the headers of that recorded request. The
 * second calls ApiNetwork from Koin directly and checks how non-success answers become
 * CustomResult errors.
 */
package xyz.dravirix.app

import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import xyz.dravirix.app.api.ApiNetwork
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.CustomResult
import xyz.dravirix.app.ui.SplashActivity
import xyz.dravirix.app.utils.NDKSecurity

class ApiNetworkTest : AppTest() {

    @Test
    fun everyCallCarriesTheAppHeaders() {
        answer("check_version", """{"code":200,"success":"1"}""")
        // setup() brings the activity to resumed, which sends check_version; takeRequest blocks
        // until the server has received it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val headers = server.takeRequest().headers

        assertEquals("Android", headers["x-os"])
        // The locale is sent with a dash, so en_US is expected as en-US.
        assertEquals(splash.resources.configuration.locales[0].toString().replace("_", "-"), headers["x-locale"])
        assertEquals(TimeZone.getDefault().id, headers["x-timezone"])
        assertEquals(
            android.provider.Settings.Secure.getString(splash.contentResolver, android.provider.Settings.Secure.ANDROID_ID).orEmpty(),
            headers["x-device"]
        )
        assertEquals(GlobalContext.get().get<NDKSecurity>().referer, headers["Referer"])
    }

    @Test
    fun nonSuccessAnswersGiveTheirErrorOrElseTheStatus() {
        val network = GlobalContext.get().get<ApiNetwork>()

        answer("fetch_channels", """{"code":404,"message":"Categoría desconocida"}""", status = 404)
        assertEquals(CustomResult.OnCustomError<Any>(CustomError(404, "Categoría desconocida")),
            network.getChannels("fetch_channels", "nada"))

        // An empty body gives no message to read, so the error carries the HTTP status with the
        // text "Server Error".
        answer("fetch_categories", "", status = 503)
        assertEquals(CustomResult.OnCustomError<Any>(CustomError(503, "Server Error")), network.getCategories())
    }
}
