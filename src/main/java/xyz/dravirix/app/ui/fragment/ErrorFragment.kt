/*
 * Fills a leanback error screen with the app name, the no-internet text and a dismiss button.
 */
package xyz.dravirix.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.leanback.app.ErrorSupportFragment
import xyz.dravirix.app.R

/**
 * The bad-network screen: the no-internet message and a button that closes it.
 */
class ErrorFragment : ErrorSupportFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the fragment's views are built.
        title = getString(R.string.app_name)
        message = getString(R.string.no_internet)
        setDefaultBackground(true)
        buttonText = getString(R.string.dismiss_error)
        // Finishes the hosting activity, not only this fragment.
        buttonClickListener = View.OnClickListener { requireActivity().finish() }
    }
}
