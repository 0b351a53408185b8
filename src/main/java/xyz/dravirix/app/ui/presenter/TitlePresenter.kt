/*
 * Shows each category as a tab title in the home tab row.
 */
package xyz.dravirix.app.ui.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import xyz.dravirix.app.databinding.ItemMainTitleBinding
import xyz.dravirix.app.model.Category

/**
 * A category's name as a tab of the home screen's tab row.
 */
class TitlePresenter : Presenter() {

    /**
     * Inflated without attaching; the row attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemMainTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // The item must be a Category; a null name leaves the tab's text empty.
        ItemMainTitleBinding.bind(viewHolder.view).tvMainTitle.text = (item as Category).name
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
