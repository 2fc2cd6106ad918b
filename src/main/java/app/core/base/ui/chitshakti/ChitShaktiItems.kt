/*
 * Supplies the fixed Chit Shakti list to the screen. ChitShaktiViewModel wraps the constant list
 * in LiveData that never changes. ChitShaktiObserver, observing that LiveData, pushes the list
 * into the carousel's ChitShaktiAdapter, which it finds through the activity's binding.
 */
package app.core.base.ui.chitshakti

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.core.base.ui.chitshakti.adapter.ChitShaktiAdapter
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity

/** One Chit Shakti meditation: its name and picture. */
data class ChitShaktiItem(@StringRes val title: Int, @DrawableRes val image: Int)

/** The four meditations, in the order of the screen's buttons 0 to 3. */
object ChitShaktiItems {
    /**
     * Resource ids are stored, not text, so the names resolve in the current language when bound.
     */
    val items = listOf(
        ChitShaktiItem(com.lorsalia.app.R.string.str_love, com.lorsalia.app.R.drawable.create_love),
        ChitShaktiItem(com.lorsalia.app.R.string.str_health, com.lorsalia.app.R.drawable.create_health),
        ChitShaktiItem(com.lorsalia.app.R.string.str_success, com.lorsalia.app.R.drawable.create_success),
        ChitShaktiItem(com.lorsalia.app.R.string.str_peace, com.lorsalia.app.R.drawable.create_peace)
    )
}

class ChitShaktiViewModel : ViewModel() {
    /**
     * Exposed as LiveData so each observer gets the list once it starts observing; nothing ever
     * sets a new value.
     */
    val items: LiveData<List<ChitShaktiItem>> = MutableLiveData(ChitShaktiItems.items)
}

/** Hands the meditations to the carousel. */
class ChitShaktiObserver(private val activity: ChitShaktiActivity) : Observer<List<ChitShaktiItem>> {
    /**
     * The carousel's adapter must already be a ChitShaktiAdapter before the first delivery, or the
     * cast throws.
     */
    override fun onChanged(value: List<ChitShaktiItem>) {
        (ChitShaktiActivity.getBinding(activity).rvChitShaktiItems.adapter as ChitShaktiAdapter).setItems(value)
    }
}
