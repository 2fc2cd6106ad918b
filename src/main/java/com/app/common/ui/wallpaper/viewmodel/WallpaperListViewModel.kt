/*
 * Shared state of one category's wallpaper screens. The two data fields are set from outside, and
 * loading-state changes go through setLoadingState.
 */
package com.app.common.ui.wallpaper.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shared.core.ui.state.LoadingState
import com.zallator.isha.database.entity.WallpaperData

/**
 * The wallpapers of one category: the category (thumbnail grid), its images paired with their
 * thumbnails (full-screen pager), and whether setting or sharing one is under way.
 */
class WallpaperListViewModel : ViewModel() {
    val wallpaperDataLive = MutableLiveData<WallpaperData>()
    val thumbnailPairs = MutableLiveData<List<Pair<String, String>>>()

    private val state = MutableLiveData<LoadingState>()
    val loadingState: LiveData<LoadingState> get() = state

    /** Callable from any thread. */
    fun setLoadingState(loadingState: LoadingState) {
        // setValue works only on the main thread, so other threads use postValue, which delivers
        // the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) state.value = loadingState else state.postValue(loadingState)
    }
}
