/*
 * Shows one tab's channels as vertically stacked leanback rows and keeps the host activity's title
 * and header group in step with the selection. After onCreate reads the tab position and code from
 * the arguments, fetchData asks HomeViewModel for that tab's channels. The channelObj observer
 * turns each response into rows: an optional big-picture row, rows of four, then a footer. All
 * rows go into one ArrayObjectAdapter behind the TabVerticalGridView. Loading and error LiveData
 * drive the progress bar, a toast or a retry dialog, while row selection sends show or hide title
 * URIs to the host and scroll state pauses or resumes Glide requests.
 */
package xyz.dravirix.app.ui.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.min

import xyz.dravirix.app.R
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.model.ChannelResponse
import xyz.dravirix.app.model.CustomError
import xyz.dravirix.app.model.Footer
import xyz.dravirix.app.model.TypeSeven
import xyz.dravirix.app.ui.HomeActivity
import xyz.dravirix.app.ui.dialog.AlertDialog
import xyz.dravirix.app.ui.presenter.ContentPresenterSelector
import xyz.dravirix.app.ui.presenter.TypeOneContentPresenter
import xyz.dravirix.app.ui.viewmodel.HomeViewModel
import xyz.dravirix.app.utils.FontDisplayUtil
import xyz.dravirix.app.widgets.TabVerticalGridView

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the [OnFragmentInteractionListener]
 * interface.
 */
class ContentFragment : BaseLazyLoadFragment() {
    /**
     * Read from the arguments in onCreate and used only in log output here.
     */
    private var mCurrentTabPosition = 0
    /**
     * Tab code passed to fetchChannels; null when the arguments lack it.
     */
    private var mCurrentTabCode: String? = null
    /**
     * The host as listener, set in onAttach and cleared in onDetach, so selection callbacks check
     * it for null before use.
     */
    private var mListener: OnFragmentInteractionListener? = null
    private var mRootView: View? = null
    private var mVerticalGridView: TabVerticalGridView? = null

    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * Null when the host is not a HomeActivity; grid setup, the dialog and scrollToTop then skip
     * that work through safe calls.
     */
    private var homeActivity: HomeActivity? = null

    /**
     * Row list behind the grid; every row enters through addRow, and ContentPresenterSelector
     * picks each row's presenter.
     */
    private var mAdapter: ArrayObjectAdapter? = null

    private var mHandler: Handler? = null
    private var mPbLoading: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails here with a RuntimeException, before
        // any view is made.
        homeActivity = if (context is HomeActivity) context else null
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("ContentFragment pos:", "onCreate: ")
        arguments?.let {
            mCurrentTabPosition = it.getInt(BUNDLE_KEY_POSITION)
            mCurrentTabCode = it.getString(BUNDLE_KEY_TAB_CODE)
            Log.e("ContentFragment pos:" + mCurrentTabPosition, " tabCode: $mCurrentTabCode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated view is kept and returned again when the view is recreated. So views,
        // listeners and observers are set up only on the first call for this fragment instance,
        // and the observers follow the fragment's lifecycle, which outlives each view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_content, container, false)
            initView()
            initListener()
            initObservers()
        }
        return mRootView
    }


    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun initView() {
        mPbLoading = mRootView!!.findViewById(R.id.pb_loading)
        mVerticalGridView = mRootView!!.findViewById(R.id.hg_content)
        val contentPresenterSelector = ContentPresenterSelector() //选择显示器

        mAdapter = ArrayObjectAdapter(contentPresenterSelector)

        // Bridges the leanback ObjectAdapter to the RecyclerView-based grid, so rows added to
        // mAdapter later appear in the grid.
        val itemBridgeAdapter = ItemBridgeAdapter(mAdapter)

        mVerticalGridView?.let { gridView ->
            gridView.setTabView(homeActivity?.getHorizontalGridView())
            gridView.setGroup(homeActivity?.getGroup())
            // 24dp converted to pixels for the display density.
            gridView.verticalSpacing = FontDisplayUtil.dip2px(homeActivity, 24f)
            // Set the adapter to the GridView
            gridView.adapter = itemBridgeAdapter


        }

    }

    private fun initObservers() {

        // Each non-null response shows the grid that fetchData hid and appends its rows after any
        // rows already in mAdapter; a null response changes nothing.
        homeViewModel.channelObj.observe(this) { response: ChannelResponse? ->
            Log.e(TAG, "channels: $response")
            response?.let {

                mVerticalGridView!!.visibility = View.VISIBLE
                addItem(response.category, response.channels)
                addFooter()
            }
        }

        // Code 2000 opens the full-screen dialog whose button refetches; every other code shows a
        // long toast with the message.
        homeViewModel.error.observe(this) { e: CustomError ->

            if (e.code == 2000) {
                showDialog(e.message ?: "")
            } else {
                Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
            }

        }

        homeViewModel.loading.observe(this) { show: Boolean ->

            if (show) {
                mPbLoading!!.visibility = View.VISIBLE
            } else {
                mPbLoading!!.visibility = View.GONE
            }

        }

    }

    private fun showDialog(message: String) {
        homeActivity?.let {
            // The click callback ignores the view and reruns fetchData for the same tab code.
            val dialog = AlertDialog(it) { view: View? ->

                fetchData()
            }

            if (dialog.window != null) {
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            dialog.show()
            dialog.setMessage("Activación Requerida", message)
        }
    }


    private fun initListener() {
        // Both listeners stay on the kept grid until onDestroy removes them.
        mVerticalGridView!!.addOnScrollListener(onScrollListener)
        mVerticalGridView!!.addOnChildViewHolderSelectedListener(onSelectedListener)

    }


    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.e(
            TAG,
            "setUserVisibleHint mCurrentTabPosition: $mCurrentTabPosition isVisibleToUser:$isVisibleToUser"
        )
        // Leaving the tab resets the list to its first row.
        if (!isVisibleToUser) {
            scrollToTop()
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Hides the grid until the channel observer shows it again, and falls back to an empty code
     * when no tab code was passed.
     */
    override fun fetchData() {
        mVerticalGridView?.let {
            it.visibility = View.INVISIBLE
        }
        homeViewModel.fetchChannels(mCurrentTabCode ?: "")
    }


    /**
     * A category equal to "home" in any case (a null category never matches) turns the first five
     * channels into one TypeSeven row, with the first channel's id changed to big_pic, then groups
     * channels from index 5 onward into rows of four. For example, 12 home channels give a
     * TypeSeven row plus rows of indices 5–8 and 9–11, while 3 home channels give only the
     * TypeSeven row. Other categories start grouping at index 0.
     */
    private fun addItem(category: String?, items: List<Channel>) {

        if (category.equals("home", ignoreCase = true)) {

            val mutableItems = items.take(5).toMutableList()

            if (mutableItems.isNotEmpty()) {
                mutableItems[0].id = "big_pic"
                addRow(TypeSeven(mutableItems))
            }

            loadCommonItems(5, items)

        } else {
            loadCommonItems(0, items)
        }

    }


    /**
     * Splits items from start onward into ListRows of at most four, each with its own
     * TypeOneContentPresenter adapter. With 11 items and start 5, i=5 takes indices 5–8 and i=9
     * takes min(13,11)=11, so indices 9–10. A start at or past items.size adds nothing.
     */
    private fun loadCommonItems(start: Int, items: List<Channel>) {
        for (i in start until items.size step 4) {
            val toIndex: Int = min(i + 4, items.size)
            val subList: List<Channel> = items.subList(i, toIndex)
            val rowAdapter = ArrayObjectAdapter(TypeOneContentPresenter())
            rowAdapter.addAll(0, subList)
            addRow(ListRow(rowAdapter))
        }
    }

    private val onSelectedListener: OnChildViewHolderSelectedListener =
        object : OnChildViewHolderSelectedListener() {
            // position is the selected row index. The press flags only choose which branch runs,
            // and the outcome depends on position alone: 0 shows the title and anything else hides
            // it. For example, position 1 hides the title whether or not isPressDown is set.
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder,
                position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                Log.e(TAG, "onChildViewHolderSelected: $position")

                if (mVerticalGridView == null)
                    return

                // Show the title only while the first row is selected, hide it otherwise.
                if (mVerticalGridView!!.isPressUp && position == 0) {
                    if (mListener != null) {
                        mListener!!.onFragmentInteraction(Uri.parse("uriShowTitle"))
                    }
                } else if (mVerticalGridView!!.isPressDown && position == 1) {
                    if (mListener != null) {
                        mListener!!.onFragmentInteraction(Uri.parse("uriHideTitle"))
                    }
                } else if (position == 0) {
                    if (mListener != null) {
                        mListener!!.onFragmentInteraction(Uri.parse("uriShowTitle"))
                    }
                } else {
                    if (mListener != null) {
                        mListener!!.onFragmentInteraction(Uri.parse("uriHideTitle"))
                    }
                }

            }
        }

    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.e(TAG, "onScrollStateChanged: " + recyclerView.scrollY)
                // Image loads pause while the list is dragging or settling and resume once it is
                // idle; homeActivity must be non-null here.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(homeActivity!!).resumeRequests()

                    RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(
                        homeActivity!!
                    ).pauseRequests()
                }
            }
        }

    /**
     * Jumps without animation to row 0 and makes the activity's group visible if it was hidden or
     * gone; it does nothing before the view exists.
     */
    private fun scrollToTop() {
        mVerticalGridView?.let {
            it.scrollToPosition(0)
            homeActivity?.getGroup()?.let {
                if (it.visibility != View.VISIBLE) {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Added after each response's channel rows.
     */
    private fun addFooter() = addRow(Footer())


    /**
     * Appends to mAdapter only while the grid exists and is not in a layout pass; otherwise the
     * item is not added.
     */
    private fun addRow(item: Any?) {
        mVerticalGridView?.let {
            if (!it.isComputingLayout) mAdapter?.add(item)
        }
    }

    /**
     * Listeners are removed here because the kept grid lives as long as the fragment, not just one
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler?.removeCallbacksAndMessages(null)
        mVerticalGridView?.let {
            it.removeOnScrollListener(onScrollListener)
            it.removeOnChildViewHolderSelectedListener(onSelectedListener)
        }

    }

    companion object {
        private const val TAG = "ContentFragment"

        private const val BUNDLE_KEY_POSITION = "bundleKeyPosition"
        private const val BUNDLE_KEY_TAB_CODE = "bundleKeyTabCode"

        /**
         * Position and tab code go into the arguments bundle, which onCreate reads back, also
         * after the system recreates the fragment.
         */
        fun newInstance(position: Int, tabCode: String): ContentFragment {
            Log.e("ContentFragment pos:$position", "new Instance status: $position tab:$tabCode")
            val fragment = ContentFragment()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_POSITION, position)
            bundle.putString(BUNDLE_KEY_TAB_CODE, tabCode)
            fragment.arguments = bundle
            return fragment
        }
    }
}
