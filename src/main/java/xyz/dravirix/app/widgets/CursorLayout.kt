/*
 * Arrow presses move the stored pointer position and redraw it. Centre or enter sends a down-up
 * tap at that position to the children, then calls the callback. Size changes put the pointer back
 * in the middle.
 */
package xyz.dravirix.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A pointer over the page for the D-pad: while this layout has focus the arrows move the drawn
 * pointer, and centre or enter clicks the page where it stands and calls the callback.
 */
class CursorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    fun interface Callback {
        fun onClick()
    }

    private var callback: Callback? = null
    /**
     * 20 dp per press, e.g. 40 px at density 2.
     */
    private val step = 20 * resources.displayMetrics.density
    private val radius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var cursorX = 0f
    private var cursorY = 0f

    init {
        isFocusable = true
        setWillNotDraw(false)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * For example, a 1920 by 1080 layout puts the pointer at 960, 540.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cursorX = w / 2f
        cursorY = h / 2f
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // hasFocus is also true when a child such as the WebView holds focus.
        if (!hasFocus()) return super.dispatchKeyEvent(event)
        when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> move(event, -step, 0f)
            KeyEvent.KEYCODE_DPAD_RIGHT -> move(event, step, 0f)
            KeyEvent.KEYCODE_DPAD_UP -> move(event, 0f, -step)
            KeyEvent.KEYCODE_DPAD_DOWN -> move(event, 0f, step)
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                // Both key actions are consumed but only the release clicks, so one press gives
                // one tap.
                if (event.action == KeyEvent.ACTION_UP) click()
            }
            else -> return super.dispatchKeyEvent(event)
        }
        return true
    }

    private fun move(event: KeyEvent, dx: Float, dy: Float) {
        // Held keys repeat ACTION_DOWN, so holding an arrow keeps moving the pointer.
        if (event.action != KeyEvent.ACTION_DOWN) return
        // Clamped to the layout, e.g. at x 10 a left press stops at 0.
        cursorX = (cursorX + dx).coerceIn(0f, width.toFloat())
        cursorY = (cursorY + dy).coerceIn(0f, height.toFloat())
        invalidate()
    }

    private fun click() {
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val touch = MotionEvent.obtain(time, time, action, cursorX, cursorY, 0)
            // Sent to the children in this layout's coordinates and recycled once dispatched.
            super.dispatchTouchEvent(touch)
            touch.recycle()
        }
        callback?.onClick()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Drawn after the children so the pointer stays on top of the page.
        super.dispatchDraw(canvas)
        canvas.drawCircle(cursorX, cursorY, radius, paint)
    }
}
