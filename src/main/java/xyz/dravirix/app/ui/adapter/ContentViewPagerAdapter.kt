/*
 * Supplies one ContentFragment per Category to a pager, building each page from the category at
 * that position in the list given to setData.
 */
package xyz.dravirix.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import xyz.dravirix.app.model.Category
import xyz.dravirix.app.ui.fragment.ContentFragment

class ContentViewPagerAdapter(private val fm: FragmentManager) : SmartFragmentStatePagerAdapter(fm) {

    private val TAG = "ContentViewPagerAdapter"

    private var items: List<Category> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        val slug = items[position].slug
        // A category with a null slug gets the TAG string as its slug instead.
        return ContentFragment.newInstance(position, slug ?: TAG)
    }

    override fun getCount(): Int = items.size

    fun setData(items: List<Category>) {
        this.items = items
    }
}
