package xyz.dravirix.app.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import xyz.dravirix.app.databinding.LayoutImgConstraBinding

/**
 * A focusable poster frame: its light (layout_img_constra) shows over the poster while focused.
 */
class ImgConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = LayoutImgConstraBinding.inflate(LayoutInflater.from(context), this)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout's own children are added after the light: keep the light on top.
        binding.light.bringToFront()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        binding.light.visibility = if (gainFocus) View.VISIBLE else View.GONE
    }
}
