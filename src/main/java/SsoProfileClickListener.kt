/*
 * Maps a button index to its action on SsoProfileActivity; indexes other than 0 to 2 do nothing.
 */
import android.view.View
import com.zallator.isha.ui.sso.SsoProfileActivity
import kotlinx.coroutines.launch

/** The profile screen's buttons: 0 subscribes by PayPal, 1 by Google Play, 2 closes the screen. */
class SsoProfileClickListener(private val index: Int, private val activity: SsoProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // Subscribing runs in the view model's uiScope, so the click returns at once.
            0 -> activity.viewModel.uiScope.launch { activity.viewModel.subscribe("paypal") }
            1 -> activity.viewModel.uiScope.launch { activity.viewModel.subscribe("google_play") }
            2 -> activity.finish()
        }
    }
}
