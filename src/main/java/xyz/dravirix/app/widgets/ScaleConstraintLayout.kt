/*
 * Grows the frame on both axes to the scale_mode attribute while it has focus and returns it to 1
 * when focus leaves, with the factor read once at construction. The frame makes itself focusable
 * so the D-pad can reach it.
 */
package xyz.dravirix.app.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import xyz.dravirix.app.R

/**
 * A focusable button frame that grows by its scale_mode while it has focus.
 */
class ScaleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val scale: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ScaleConstraintLayout)
        // Without scale_mode the factor is 1.1, so a 200px-wide button is drawn 220px wide while
        // focused.
        scale = a.getFloat(R.styleable.ScaleConstraintLayout_scale_mode, 1.1f)
        a.recycle()
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        val target = if (gainFocus) scale else 1f
        // Each focus change starts a new 150 ms animation from the current scale, so a quick move
        // away reverses the growth midway.
        animate().scaleX(target).scaleY(target).setDuration(150).start()
    }
}
