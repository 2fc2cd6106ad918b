/*
 * Switches the activity to its not-subscribed state on every change and ignores the message
 * itself, even when it is null.
 */
package app.shared.core.ui.sso

import androidx.lifecycle.Observer
import com.zallator.isha.ui.sso.SsoProfileActivity

/** The user has no subscription: the screen offers one. */
class EntitlementFailureObserver(private val activity: SsoProfileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.showNotSubscribedState()
    }
}
