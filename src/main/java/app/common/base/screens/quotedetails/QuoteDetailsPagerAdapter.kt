/*
 * Feeds the quote pager. getCount follows the current quote list, each page is built from its
 * index alone, and replacing the list rebuilds every page.
 */
package app.common.base.screens.quotedetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zallator.isha.database.entity.Quote

/** One QuoteDetailsFragment page per quote. */
class QuoteDetailsPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {

    var quotes: List<Quote> = emptyList()
        set(value) {
            field = value
            // Together with getItemPosition returning POSITION_NONE, this makes the pager drop and
            // recreate all of its pages, so no page keeps an index into an older list.
            notifyDataSetChanged()
        }

    override fun getCount() = quotes.size

    override fun getItem(position: Int): Fragment = QuoteDetailsFragment.newInstance(position)

    /** The quotes may change under a page, so every page is made again. */
    override fun getItemPosition(item: Any) = POSITION_NONE
}
