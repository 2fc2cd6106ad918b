/*
 * Lets ViewModelProvider build the details view model with its application and contentId, which
 * the default factory cannot pass.
 */
package app.mobile.core.screens.videodetails

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the LatestVideoDetailsViewModel of one video. */
class LatestVideoDetailsViewModelFactory(
    private val application: Application,
    private val contentId: String
) : ViewModelProvider.Factory {
    /**
     * Returns a LatestVideoDetailsViewModel whatever modelClass asks for, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LatestVideoDetailsViewModel(application, contentId) as T
}
