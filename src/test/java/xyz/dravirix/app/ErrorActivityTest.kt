package xyz.dravirix.app

import android.view.View
import android.widget.Button
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import xyz.dravirix.app.ui.ErrorActivity

class ErrorActivityTest : AppTest() {

    @Test
    fun showsNoInternetWithADismissButton() {
        val activity = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.custom_frame_layout)!!

        assertTrue(texts(root).contains(activity.getString(R.string.no_internet)))
        val buttons = ArrayList<View>()
        root.findViewsWithText(buttons, activity.getString(R.string.dismiss_error), View.FIND_VIEWS_WITH_TEXT)
        (buttons.single() as Button).performClick()
        assertTrue(activity.isFinishing)
    }
}
