/*
 * Runs a search from the search field's keyboard action through the fragment's SearchViewModel,
 * then hides the keyboard and the history views.
 */
package com.zallator.isha.ui.search

import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider

/** The keyboard's search (or enter) key: searches the typed keyword and shows the results. */
class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Key events other than ACTION_DOWN are consumed, so the matching up event does not search
        // a second time. A blank keyword is consumed too, without hiding the keyboard.
        if (event != null && event.action != KeyEvent.ACTION_DOWN) return true
        val keyword = view.text.toString().trim()
        if (keyword.isEmpty()) return true
        ViewModelProvider(fragment).get(SearchViewModel::class.java).search(keyword)
        fragment.hideKeyboard()
        fragment.toggleSearchViews(false)
        return true
    }
}
