/*
 * Turns a stored subscription into the subscribed part of the profile screen. It hides the
 * not-subscribed card and shows exactly one of the full and trial cards. It then fills the visible
 * card with dates and product details through the activity's helpers. Only the exact status
 * "trial" picks the trial card; every other status gets the full card.
 */
package app.shared.core.ui.sso

import android.view.View
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.database.entity.SESubscription
import com.zallator.isha.ui.sso.SsoProfileActivity

/** Shows a subscription that is active (its card) or in trial (the trial card). */
class SuccessObserver(private val activity: SsoProfileActivity) : Observer<SESubscription> {
    override fun onChanged(value: SESubscription) {
        // A subscription without data leaves the screen unchanged.
        val data = value.data ?: return
        val trial = data.subscriptionstatus == "trial"
        activity.binding.txtYourSubscription.text = activity.getString(R.string.str_your_subscription)
        activity.binding.cardViewUserNotSubscribed.visibility = View.GONE
        activity.binding.cardSgExSubscribed.visibility = if (trial) View.GONE else View.VISIBLE
        activity.binding.cardviewSubscriptionTrial.visibility = if (trial) View.VISIBLE else View.GONE
        if (trial) {
            activity.binding.rbtnSgExTrailState.isChecked = true
            activity.showSubscriptionDate(data.renewalDate, R.string.str_trial_ends_on)
        } else {
            // An empty or null cancel date means the plan renews, so the renews-on label is used;
            // any cancel date switches it to expires-on.
            activity.bindSubscribedState(true, data.productName, data.renewalDate,
                if (data.cancelDate.isNullOrEmpty()) R.string.str_renews_on else R.string.str_expires_on, data.frequency)
        }
    }
}
