/*
 * Maps each row object of the channel page to one of three presenters, each created once and
 * shared by every row of its type. TypeSeven rows show their channels in a nested horizontal grid
 * whose items reuse TypeOneContentPresenter's poster and click handling. The footer's buttons act
 * on the TabVerticalGridView that holds it.
 */
package xyz.dravirix.app.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import xyz.dravirix.app.databinding.ItemTypeFooterLayoutBinding
import xyz.dravirix.app.databinding.ItemTypeSevenLayoutBinding
import xyz.dravirix.app.databinding.TypeSevenLayoutBinding
import xyz.dravirix.app.model.Channel
import xyz.dravirix.app.model.Footer
import xyz.dravirix.app.model.TypeSeven
import xyz.dravirix.app.utils.FontDisplayUtil
import xyz.dravirix.app.widgets.TabVerticalGridView

/**
 * The channel page's rows: the TypeSeven block, rows of posters (ListRow) and the footer.
 */
class ContentPresenterSelector : PresenterSelector() {

    private val typeSevenPresenter = TypeSevenPresenter()
    /**
     * The constructor arguments turn off focus zoom and focus dimming; the header, shadow and
     * selection dimming are also removed.
     */
    private val listRowPresenter = ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply {
        headerPresenter = null
        shadowEnabled = false
        selectEffectEnabled = false
    }
    private val footerPresenter = FooterPresenter()

    /**
     * Any other item type throws, so every row added to the page must be one of these three.
     */
    override fun getPresenter(item: Any?): Presenter = when (item) {
        is TypeSeven -> typeSevenPresenter
        is ListRow -> listRowPresenter
        is Footer -> footerPresenter
        else -> throw IllegalArgumentException("No presenter for $item")
    }

    override fun getPresenters(): Array<Presenter> =
        arrayOf(typeSevenPresenter, listRowPresenter, footerPresenter)

    /** The first channels side by side, the "big_pic" one twice as wide. */
    private class TypeSevenPresenter : Presenter() {
        private val itemPresenter = TypeSevenItemPresenter()

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val binding = TypeSevenLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // 16 dp between items, e.g. 32 px on a density-2 screen.
            binding.hgSeven.setHorizontalSpacing(FontDisplayUtil.dip2px(parent.context, 16f))
            return ViewHolder(binding.root)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            // A new adapter on every bind replaces whatever channels the recycled grid showed
            // before.
            val adapter = ArrayObjectAdapter(itemPresenter)
            adapter.addAll(0, (item as TypeSeven).channels)
            TypeSevenLayoutBinding.bind(viewHolder.view).hgSeven.adapter = ItemBridgeAdapter(adapter)
        }

        // Nothing to release; the grid's adapter is replaced on the next bind.
        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }

    private class TypeSevenItemPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(
            ItemTypeSevenLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
            val channel = item as Channel
            val binding = ItemTypeSevenLayoutBinding.bind(viewHolder.view)
            val width = FontDisplayUtil.dip2px(viewHolder.view.context, 160f)
            // The width comes from 160 dp: at density 1.5 that is 240 px, so the big_pic item gets
            // 480 px.
            binding.root.layoutParams.width = if (channel.id == "big_pic") width * 2 else width
            // Uses the row posters' binding, so choosing this item opens the player the same way.
            TypeOneContentPresenter.bindChannel(binding.root, binding.ivTypeSevenPoster, channel)
        }

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }

    /** "Back to top" returns the page to its first row; the other button goes to the tab row. */
    private class FooterPresenter : Presenter() {
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val binding = ItemTypeFooterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Assumes the footer's parent is the page's TabVerticalGridView; any other parent
            // throws ClassCastException.
            val grid = parent as TabVerticalGridView
            // Listeners are set once at creation, since the footer carries no data to bind.
            binding.clBackToTop.setOnClickListener { grid.backToTop() }
            binding.clLookAround.setOnClickListener { grid.focusTabView() }
            return ViewHolder(binding.root)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {}

        override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
    }
}
