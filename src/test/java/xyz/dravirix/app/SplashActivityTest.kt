package xyz.dravirix.app

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import xyz.dravirix.app.ui.SplashActivity

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun showsVersion() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("Versión 1.2.0", activity.findViewById<TextView>(R.id.versionTextView).text.toString())
    }
}
