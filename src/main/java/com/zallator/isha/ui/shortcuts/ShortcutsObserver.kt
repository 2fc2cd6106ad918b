/*
 * Passes each shortcuts list to the fragment's grid adapter. Nothing happens when the view is gone
 * or the grid has no ShortcutsAdapter.
 */
package com.zallator.isha.ui.shortcuts

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.ShortcutEntity

/** Hands the shortcuts to the fragment's grid. */
class ShortcutsObserver(private val fragment: ShortcutsFragment) : Observer<List<ShortcutEntity>> {
    override fun onChanged(value: List<ShortcutEntity>) {
        val grid = fragment.view?.findViewById<RecyclerView>(R.id.shortcut_adapter) ?: return
        (grid.adapter as? ShortcutsAdapter)?.shortcuts = value
    }
}
