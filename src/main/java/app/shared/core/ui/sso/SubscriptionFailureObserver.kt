/*
 * Sends each emitted reason, possibly null, unchanged to the activity's failure dialog, and
 * touches no other state.
 */
package app.shared.core.ui.sso

import androidx.lifecycle.Observer
import com.zallator.isha.ui.sso.SsoProfileActivity

/** The subscription was not paid. Shows the message in the failure dialog. */
class SubscriptionFailureObserver(private val activity: SsoProfileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.showFailureDialog(value)
    }
}
