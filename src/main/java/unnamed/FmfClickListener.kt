/*
 * Turns the stream and reload buttons into view model actions. Indices 0 to 3 are posted to
 * buttonClicked. Index 4 sets the loading state and then launches the fetch in the view model's
 * scope.
 */
package unnamed

import android.view.View
import app.mobile.shared.ui.fmf.FmfFetchCoroutine
import app.shared.core.ui.state.LoadingState
import com.zallator.isha.ui.fmf.FmfFragment
import kotlinx.coroutines.launch

/** Buttons 0..3 open the stream of their language; button 4 loads the sessions again. */
class FmfClickListener(private val index: Int, private val fragment: FmfFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        if (index < 4) {
            viewModel.buttonClicked.value = index
        } else {
            viewModel.loadingState.value = LoadingState.LOADING
            viewModel.uiScope.launch(block = FmfFetchCoroutine(viewModel, null))
        }
    }
}
