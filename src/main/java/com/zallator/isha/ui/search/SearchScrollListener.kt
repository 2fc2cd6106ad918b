/*
 * Paging for the result list: a downward scroll near the end asks the fragment's SearchViewModel
 * for the next page.
 */
package com.zallator.isha.ui.search

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page of results when the list is scrolled down to its last two rows. */
class SearchScrollListener(
    private val fragment: SearchFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls count. With 20 items, showing position 18 triggers the request.
        // loadMore itself ignores calls while a page is loading.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
            ViewModelProvider(fragment).get(SearchViewModel::class.java).loadMore()
        }
    }
}
