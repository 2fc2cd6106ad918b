/*
 * Starts paging from scroll events: each downward scroll compares the last visible row with the
 * list's end and, near the end, calls loadNextPage on the activity's TweetDetailsViewModel.
 */
package com.app.core.ui.tweetdetails

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Asks for the next page of tweets when the list is scrolled down to its last two rows. */
class TweetScrollListener(
    private val activity: FragmentActivity,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // dy > 0 skips upward scrolls and layout passes that report no scroll. With 20 items, the
        // call fires once position 18 or 19 is visible, and again on every further downward scroll
        // event there.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 2) {
            ViewModelProvider(activity).get(TweetDetailsViewModel::class.java).loadNextPage()
        }
    }
}
