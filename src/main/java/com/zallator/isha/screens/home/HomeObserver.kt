/*
 * Derives HomeViewModel.refreshing from the refresh rows: true when any row has refreshNow set,
 * false for none or an empty list.
 */
package com.zallator.isha.screens.home

import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.PullToRefreshEntity

/** Marks the home tab as refreshing while any section's refresh request is pending. */
class HomeObserver(private val viewModel: HomeViewModel) : Observer<List<PullToRefreshEntity>> {
    override fun onChanged(value: List<PullToRefreshEntity>) {
        viewModel.refreshing.value = value.any { it.refreshNow }
    }
}
