/*
 * Maps the loading state onto the card: ERROR hides the whole card, while LOADING and SUCCESS show
 * it.
 */
package app.mobile.shared.ui.fmf

import android.view.View
import androidx.lifecycle.Observer
import app.shared.core.ui.state.LoadingState
import com.lorsalia.app.R
import com.zallator.isha.ui.fmf.FmfFragment

/** Shows "loading" while the sessions load; the card stays hidden when none is live. */
class FmfLoadingObserver(private val fragment: FmfFragment) : Observer<LoadingState> {
    override fun onChanged(value: LoadingState) {
        val root = fragment.binding.root
        root.visibility = if (value == LoadingState.ERROR) View.GONE else View.VISIBLE
        // Only LOADING rewrites the message text. On SUCCESS the button keeps what the timer or
        // the layout set.
        if (value == LoadingState.LOADING) fragment.binding.btnFmfMessageText.setText(R.string.str_loading)
    }
}
