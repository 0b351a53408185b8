package xyz.dravirix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView

/**
 * The channel page's grid. It remembers whether the last D-pad key was up or down, and hands
 * focus to the tab row (showing the title group) when up is pressed on the first row.
 */
class TabVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : VerticalGridView(context, attrs, defStyle) {

    private var tabView: HorizontalGridView? = null
    private var group: Group? = null

    var isPressUp = false
        private set
    var isPressDown = false
        private set

    fun setTabView(tabView: HorizontalGridView?) {
        this.tabView = tabView
    }

    fun setGroup(group: Group?) {
        this.group = group
    }

    /** Shows the title group and moves focus to the tab row. */
    fun focusTabView() {
        group?.visibility = View.VISIBLE
        tabView?.requestFocus()
    }

    /** Returns to the first row, with the title group shown. */
    fun backToTop() {
        selectedPosition = 0
        group?.visibility = View.VISIBLE
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            isPressUp = event.keyCode == KeyEvent.KEYCODE_DPAD_UP
            isPressDown = event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            if (isPressUp && selectedPosition == 0) {
                focusTabView()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
