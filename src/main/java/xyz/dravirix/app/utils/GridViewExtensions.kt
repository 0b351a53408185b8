package xyz.dravirix.app.utils

import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView

/**
 * Keeps the focused item in the middle of the row: the row scrolls instead of the focus moving
 * to its edges.
 */
fun HorizontalGridView.centerFocusedItem() {
    windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
    windowAlignmentOffsetPercent = 50f
    itemAlignmentOffsetPercent = 50f
}
