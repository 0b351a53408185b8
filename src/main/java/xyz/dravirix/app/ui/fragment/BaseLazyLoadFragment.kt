/*
 * Holds back a subclass's fetchData until the fragment is both visible to the user and past
 * onActivityCreated, then runs it only once per instance.
 */
package xyz.dravirix.app.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

abstract class BaseLazyLoadFragment : Fragment() {

    private var isVisibleToUser = false
    private var isDataInitiated = false
    private var isViewInitiated = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isViewInitiated = true
        prepareFetchData()
    }


    /**
     * The hint can arrive before the view exists; it is stored, and the fetch waits for
     * onActivityCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (isViewInitiated) {
            prepareFetchData()
        }
    }

    private fun prepareFetchData(forceUpdate: Boolean = false) {
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData()
            isDataInitiated = true
        }
    }

    abstract fun fetchData()
}
