package xyz.dravirix.app.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.HorizontalGridView

/**
 * A row that draws its focused child last, so a poster that grows is not covered by its
 * neighbours.
 */
class OrderHorizontalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalGridView(context, attrs, defStyle) {

    init {
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        val focused = indexOfChild(focusedChild)
        return when {
            focused < 0 -> i
            i == childCount - 1 -> focused
            i >= focused -> i + 1
            else -> i
        }
    }
}
