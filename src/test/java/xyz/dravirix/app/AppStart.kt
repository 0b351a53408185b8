/*
 * Drives the app as a TV user would and prints what each step shows, without asserting anything.
 * It keeps its own list of built activities, because Robolectric only records start requests.
 * settle pumps the main looper and builds each app activity that was asked for. press sends a key
 * down and up to the showing dialog or the top activity, and moves focus itself when no view took
 * an arrow. show prints the texts, the focused view and the last toast, and saves a PNG. Each key
 * follows the order press, settle, show.
 */
package xyz.dravirix.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xyz.dravirix.app.ui.SplashActivity

/**
 * Starts the app as the launcher would (App, then SplashActivity) against the backend stand-in,
 * follows the activities it opens and presses the D-pad keys of -Dkeys=, printing each screen and
 * writing it to target/screens/. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStart {
    /**
     * Every activity built, oldest first; finished ones stay in the list, and current() skips
     * them.
     */
    private val activities = mutableListOf<Activity>()
    /**
     * Numbers the saved screens: 00.png, 01.png and so on.
     */
    private var screen = 0

    /**
     * Stopping Koin after the run lets a later test in the same JVM start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        // A TV has no touch mode, so views take focus from the D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        activities += Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        show("start")
        // -Dkeys=down, down,center gives three steps, because spaces and empty entries are
        // dropped; with no property only the start screen is shown.
        for (key in System.getProperty("keys").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            press(key)
            settle()
            show("after $key")
        }
    }

    /**
     * The most recently built activity that is still alive; null once all are finished, for
     * example after back on the first screen.
     */
    private fun current(): Activity? = activities.lastOrNull { !it.isFinishing && !it.isDestroyed }

    /** Runs the main looper while background work finishes, and starts what the app asks for. */
    private fun settle() {
        // At most 40 rounds of 50 ms, about two seconds per step; work that takes longer shows on
        // a later screen.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            // Out of touch mode the system gives focus to the first focusable view that shows.
            (dialog()?.window ?: current()?.window)?.decorView?.let { if (it.findFocus() == null) it.restoreDefaultFocus() }
            // return@repeat ends only this round, and each round builds at most one started
            // activity.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return@repeat
            val name = intent.component?.className
            // Only the app's own activities can be built here; any other intent, such as a browser
            // view, is printed instead.
            if (name != null && name.startsWith("xyz.dravirix.app")) {
                activities += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
            } else {
                println("Intent to another app: $intent data=${intent.dataString}")
            }
        }
    }

    /**
     * getLatestDialog still returns a dismissed dialog, hence the isShowing check.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun press(key: String) {
        // center and back have no focus direction, so they never move focus here.
        val (code, direction) = when (key) {
            "up" -> KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP
            "down" -> KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN
            "left" -> KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT
            "right" -> KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT
            "center" -> KeyEvent.KEYCODE_DPAD_CENTER to null
            "back" -> KeyEvent.KEYCODE_BACK to null
            else -> throw IllegalArgumentException("Unknown key $key")
        }
        val dialog = dialog()
        val activity = current() ?: return
        for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            // Focus is read again before the up event, because the down event may have moved it.
            val focused = (dialog?.window ?: activity.window).decorView.findFocus()
            val event = KeyEvent(action, code)
            // A showing dialog takes the keys ahead of the activity under it.
            val handled = dialog?.dispatchKeyEvent(event) ?: activity.dispatchKeyEvent(event)
            // What the system's view root does with an arrow that no view handled: move focus.
            if (!handled && action == KeyEvent.ACTION_DOWN && direction != null) {
                focused?.focusSearch(direction)?.requestFocus(direction)
            }
        }
    }

    private fun show(step: String) {
        val activity = current()
        println("== $step: ${activity?.javaClass?.simpleName ?: "no activity"}")
        if (activity == null) return
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        dialog()?.let { collectTexts(it.window!!.decorView, texts) }
        println("texts: $texts")
        val focus = (dialog()?.window ?: activity.window).decorView.findFocus()
        println("focused: ${focus?.let { describe(it) }}")
        println("toast: ${ShadowToast.getTextOfLatestToast()}")
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from getting a zero size before the first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The dialog is drawn over the activity on the same canvas, from its top-left corner.
        dialog()?.window?.decorView?.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(screen++))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    private fun describe(view: View): String {
        // runCatching covers ids that have no resource entry name; the result reads like: TextView
        // #name "Canal 6".
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        return "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${(view as? TextView)?.let { " \"${it.text}\"" } ?: ""}"
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        // isShown is false when any ancestor is hidden, so a hidden subtree is skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
