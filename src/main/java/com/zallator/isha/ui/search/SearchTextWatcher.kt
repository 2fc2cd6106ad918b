/*
 * Keeps the field's close icon and the history views in step with whether the field has text; only
 * afterTextChanged acts.
 */
package com.zallator.isha.ui.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** The clear button shows while there is text; an emptied field shows the history again. */
class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val empty = s.isNullOrEmpty()
        fragment.closeIcon.visibility = if (empty) View.GONE else View.VISIBLE
        // Any edit that leaves the field empty switches back to the history views.
        if (empty) {
            fragment.toggleSearchViews(true)
        }
    }
}
