/*
 * Runs a TV home screen that pairs a leanback row of category titles with a ViewPager of content
 * fragments, both filled from the categories LiveData of HomeViewModel. onCreate sets things up in
 * a fixed order: the binding, then the grid adapter, then the observers, then the network
 * callback, and only then does it ask for data, because each later step reads what an earlier one
 * set up. Moving along the title row pushes the index into the pager through
 * setCurrentItemPosition, and swiping the pager pushes it back into the row, with
 * mCurrentPageIndex keeping the two from echoing each other. The row selection listener and the
 * global focus listener both style the title text, and fragments toggle the title group through
 * onFragmentInteraction.
 */
package xyz.dravirix.app.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import xyz.dravirix.app.R
import xyz.dravirix.app.databinding.ActivityHomeBinding
import xyz.dravirix.app.model.Category
import xyz.dravirix.app.ui.adapter.ContentViewPagerAdapter
import xyz.dravirix.app.ui.fragment.ContentFragment
import xyz.dravirix.app.ui.presenter.TitlePresenter
import xyz.dravirix.app.ui.viewmodel.HomeViewModel
import xyz.dravirix.app.utils.centerFocusedItem
import xyz.dravirix.app.utils.FontDisplayUtil
import xyz.dravirix.app.utils.NetworkChangeReceiver

class HomeActivity : BaseActivity(), ViewTreeObserver.OnGlobalFocusChangeListener,
    ContentFragment.OnFragmentInteractionListener {
    private val tag = "MainActivity"

    private lateinit var binding: ActivityHomeBinding

    private var networkCallback: NetworkChangeReceiver? = null

    // 首次页面选中不视为 ViewPager 引起的切换
    private var isFirstIn = true

    // 是否ViewPager页面切换引起的Tab变化
    private var isSkipTabFromViewPager = false

    /**
     * Page index last sent to the pager from the title row; both sync paths compare against it, so
     * a change that already matches is not pushed back.
     */
    private var mCurrentPageIndex = 0

    /**
     * Title TextView of the most recently selected row item, kept so its blue bold style can be
     * cleared when another tab gets styled.
     */
    private var mOldTitle: TextView? = null

    private val homeViewModel: HomeViewModel by viewModel()
    private val titlePresenter: TitlePresenter by inject()
    /**
     * Backs the title row; loadCategories reads its size of zero as meaning the listeners are not
     * attached yet.
     */
    private var mArrayObjectAdapter: ArrayObjectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before hideSystemUI, which builds its insets controller on
        // binding.root.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideSystemUI()
        initView()
        initObservers()
        initBroadCast()
        // Requested last so the adapter and observers are ready before any categories can arrive.
        homeViewModel.fetchCategories()
    }

    private fun initObservers() {
        homeViewModel.categories.observe(this) { categories ->
            if (categories != null)
                loadCategories(categories)
            else
                Log.e(tag, "empty categories")
        }
        homeViewModel.error.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
        }
        homeViewModel.loading.observe(this) {

        }
    }

    private fun initView() {
        binding.viewPager.apply {
            // Keeps two pages on each side of the current one alive, so switching between nearby
            // tabs does not rebuild their fragments.
            offscreenPageLimit = 2
        }
        val rightPadding = FontDisplayUtil.dip2px(this, 25f)
        // The 25 dp value, converted to pixels, becomes the gap between neighbouring titles.
        binding.horizontalGridView.setHorizontalSpacing(rightPadding)
        binding.horizontalGridView.centerFocusedItem()
        mArrayObjectAdapter = ArrayObjectAdapter(titlePresenter)
        // Lets the RecyclerView-based grid draw its items through the presenter-driven
        // ArrayObjectAdapter.
        val itemBridgeAdapter = ItemBridgeAdapter(mArrayObjectAdapter)
        binding.horizontalGridView.setAdapter(itemBridgeAdapter)
        // Focused titles zoom by the medium factor, and the false turns off dimming of the
        // unfocused ones.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(
            itemBridgeAdapter,
            FocusHighlight.ZOOM_FACTOR_MEDIUM,
            false
        )
    }

    // 加载数据方法
    private fun loadCategories(categories: List<Category>) {
        // Listeners are attached here, after the first data arrives, so selection callbacks only
        // fire once tabs exist; a further categories emission replaces the tabs.
        if (mArrayObjectAdapter?.size() == 0) initListener()
        mArrayObjectAdapter?.setItems(categories, null)
        // indexOfFirst returns -1 when none is marked selected, which is passed straight to
        // setSelectedPosition.
        if (categories.isNotEmpty()) {
            val index = categories.indexOfFirst { it.selected }
            // If the third category is the one marked selected, index is 2 and the row starts on
            // that tab.
            binding.horizontalGridView.setSelectedPosition(index)
            // The pager is rebuilt after the row so that its page count matches the new category
            // list.
            initViewPager(categories)
        }
    }

    private fun initBroadCast() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registered for the lifetime of the activity and unregistered in onDestroy; the network
        // icon view is passed in when it is created.
        networkCallback =
            NetworkChangeReceiver(connectivityManager, binding.ivNetwork)
        // A request with the builder's default capabilities, so the callback is not tied to one
        // transport type.
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(
            networkRequest,
            networkCallback!!
        )
    }

    private fun initViewPager(titles: List<Category>) {
        // Each call installs a fresh adapter, replacing the pages of any earlier category list.
        binding.viewPager.adapter =
            ContentViewPagerAdapter(supportFragmentManager).apply {
                setData(titles)
            }
        // Clearing first keeps a second call from stacking another listener on the pager.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log.e(tag, "onPageSelected position: $position")
                if (isFirstIn) {
                    isFirstIn = false
                } else {
                    isSkipTabFromViewPager = true
                }
                // A swipe arrives before mCurrentPageIndex changes, so landing on page 3 while the
                // index is 2 moves the row to 3. A change that came from the row has already
                // updated the index and is not sent back.
                if (position != mCurrentPageIndex) {
                    binding.horizontalGridView.setSelectedPosition(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Writes to the pager only when the index actually changes, which keeps the pager's own
     * onPageSelected from looping back through the row.
     */
    private fun setCurrentItemPosition(position: Int) {
        if (position != mCurrentPageIndex) {
            mCurrentPageIndex = position
            binding.viewPager.currentItem = position
        }
    }

    /**
     * Runs whenever the row's selected item changes, whether the user moved focus or the pager
     * called setSelectedPosition.
     */
    private val onChildViewHolderSelectedListener: OnChildViewHolderSelectedListener =
        object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                if (position != mCurrentPageIndex) {
                    Log.e(
                        tag,
                        "onChildViewHolderSelected: 000 isSkipTabFromViewPager$isSkipTabFromViewPager"
                    )
                    // Looked up inside the newly selected item; this relies on the title
                    // presenter's layout containing tv_main_title.
                    val textView =
                        child.itemView.findViewById<TextView>(R.id.tv_main_title)
                    // Blue bold styling is applied here only when onPageSelected set the flag;
                    // otherwise onGlobalFocusChanged handles the colours.
                    if (isSkipTabFromViewPager) {
                        Log.e(tag, "onChildViewHolderSelected: 111")
                        if (mOldTitle != null) {
                            Log.e(tag, "onChildViewHolderSelected: 222")
                            mOldTitle?.setTextColor(
                                ContextCompat.getColor(
                                    this@HomeActivity,
                                    R.color.colorWhite
                                )
                            )
                            val paint: TextPaint? = mOldTitle?.paint
                            if (paint != null) {
                                paint.isFakeBoldText = false
                                mOldTitle?.invalidate()
                            }
                        }
                        textView.setTextColor(
                            ContextCompat.getColor(
                                this@HomeActivity,
                                R.color.colorBlue
                            )
                        )
                        val paint: TextPaint? = textView.paint
                        if (paint != null) {
                            paint.isFakeBoldText = true
                            textView.invalidate()
                        }
                    }
                    // Recorded even when nothing was restyled, so the next styled change clears
                    // the right view.
                    mOldTitle = textView
                }
                // Cleared on every selection, so one pager change styles at most one row change.
                isSkipTabFromViewPager = false
                Log.e(
                    tag,
                    "onChildViewHolderSelected mViewPager != null: ${binding.viewPager} position:$position"
                )
                // Drives the pager from the row; when position already equals the stored index
                // this does nothing.
                setCurrentItemPosition(position)
            }
        }

    /**
     * Attaches the focus and selection listeners; onDestroy removes both.
     */
    private fun initListener() {
        window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener(
            this
        )
        binding.horizontalGridView.addOnChildViewHolderSelectedListener(
            onChildViewHolderSelectedListener
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.horizontalGridView.removeOnChildViewHolderSelectedListener(
            onChildViewHolderSelectedListener
        )
        window.decorView.viewTreeObserver.removeOnGlobalFocusChangeListener(
            this
        )
        // The callback is non-null only after initBroadCast has run, so unregistering is skipped
        // otherwise.
        networkCallback?.let {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(
                it
            )
        }

        homeViewModel.categories.removeObservers(this)
        homeViewModel.error.removeObservers(this)
        homeViewModel.loading.removeObservers(this)
    }

    /**
     * Restyles title views as focus moves. When focus goes from one title to another, the new
     * title becomes white and bold and the old one white and regular.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        Log.e(tag, "onGlobalFocusChanged newFocus: $newFocus")
        Log.e(tag, "onGlobalFocusChanged oldFocus: $oldFocus")
        if (newFocus != null && oldFocus != null) {
            // Both casts assume that every view with id tv_main_title is a TextView; any other
            // view type would throw here.
            if (newFocus.id == R.id.tv_main_title && oldFocus.id == R.id.tv_main_title) {
                newFocus as TextView
                newFocus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                newFocus.paint.isFakeBoldText = true
                oldFocus as TextView
                oldFocus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                oldFocus.paint.isFakeBoldText = false
            } else if (newFocus.id == R.id.tv_main_title && oldFocus.id != R.id.tv_main_title) {
                // When focus enters the row from elsewhere, only the new title needs highlighting.
                newFocus as TextView
                newFocus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                    )
                )
                newFocus.paint.isFakeBoldText = true
            } else if (newFocus.id != R.id.tv_main_title && oldFocus.id == R.id.tv_main_title) {
                // When focus leaves the row for the content, the last title stays blue and bold,
                // marking which tab the content belongs to.
                oldFocus as TextView
                oldFocus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorBlue
                    )
                )
                oldFocus.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * Fragments signal through plain uri strings; any uri other than the two below is only logged.
     */
    override fun onFragmentInteraction(uri: Uri) {
        Log.e(tag, "onFragmentInteraction: $uri")
        when (uri.toString()) {
            "uriShowTitle" -> {
                handleTitleVisible(true)
            }

            "uriHideTitle" -> {
                handleTitleVisible(false)
            }
        }
    }

    /**
     * Writes visibility only when it differs; GONE also frees the group's space in the layout,
     * which INVISIBLE would not.
     */
    private fun handleTitleVisible(isShow: Boolean) {
        if (isShow) {
            if (binding.idGroup.visibility != View.VISIBLE) {
                binding.idGroup.visibility = View.VISIBLE
            }
        } else {
            if (binding.idGroup.visibility != View.GONE) {
                binding.idGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the on-screen row itself, so callers can change its selection or focus directly.
     */
    fun getHorizontalGridView(): HorizontalGridView {
        return binding.horizontalGridView
    }

    fun getGroup(): Group {
        return binding.idGroup
    }

    /**
     * Lays the content out behind the system bars and hides both the status and navigation bars; a
     * swipe shows them briefly without undoing the hidden state.
     */
    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, binding.root)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
