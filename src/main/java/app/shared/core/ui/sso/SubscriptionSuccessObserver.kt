/*
 * Copies the emitted date, null included, into the activity's untilDate, and only then opens the
 * thank-you dialog.
 */
package app.shared.core.ui.sso

import androidx.lifecycle.Observer
import com.zallator.isha.ui.sso.SsoProfileActivity

/** The subscription is paid: thanks the user, naming the date it runs until. */
class SubscriptionSuccessObserver(private val activity: SsoProfileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        activity.untilDate = value
        activity.showThankYouDialog()
    }
}
