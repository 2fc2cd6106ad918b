/*
 * Observers that SearchFragment attaches to the results, count and error LiveData of
 * SearchViewModel. Each first checks that the fragment still has its view or context, and does
 * nothing when it is gone.
 */
package com.zallator.isha.ui.search

import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.database.entity.SearchEntity

/** Results that arrive are shown in place of the history. */
class SearchResultsObserver(private val fragment: SearchFragment) : Observer<List<SearchEntity>> {
    override fun onChanged(value: List<SearchEntity>) {
        // An empty list, such as the one emitted when a new search clears the table, leaves the
        // views as they are.
        if (value.isNotEmpty() && fragment.view != null) {
            fragment.toggleSearchViews(false)
        }
    }
}

/** The number of results found, above the list. */
class SearchCountObserver(private val fragment: SearchFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.view?.findViewById<TextView>(R.id.tv_search_count)?.text =
            fragment.getString(R.string.str_search_results_count, value)
    }
}

/** A failed search is told in a short message. */
class SearchErrorObserver(private val fragment: SearchFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null or empty message shows nothing.
        if (!value.isNullOrEmpty() && fragment.context != null) {
            Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
        }
    }
}
