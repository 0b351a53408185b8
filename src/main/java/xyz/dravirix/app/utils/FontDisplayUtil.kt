package xyz.dravirix.app.utils

import android.content.Context

object FontDisplayUtil {
    /** Density-independent pixels to pixels, rounded; without a context dp are taken as px. */
    fun dip2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}
