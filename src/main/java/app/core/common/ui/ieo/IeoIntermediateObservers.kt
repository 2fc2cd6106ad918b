/*
 * Observers that turn IeoIntermediateViewModel's LiveData into screen changes: button states,
 * dialogs, a progress indicator and navigation. Profile and course updates decide what the login
 * and register buttons do. The stored sign-in triggers a fresh server check, and navigation fires
 * once by resetting its own flag.
 */
package app.core.common.ui.ieo

import android.content.Intent
import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.IEOLoginConfigV2
import com.zallator.isha.database.entity.SSOProfile
import com.zallator.isha.ui.ieo.IEOHomeActivity
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.utils.DialogUtils

/** The login button waits for a tap: it signs in, or checks the signed-in profile's course. */
class ProfileObserver(private val activity: IeoIntermediateActivity) : Observer<SSOProfile?> {
    /**
     * Any profile change, including sign-out to null, puts the button back into plain login mode.
     */
    override fun onChanged(value: SSOProfile?) = activity.setLoginState(null)
}

/** A paid course opens through the login button; otherwise the button registers. */
class EventObserver(private val activity: IeoIntermediateActivity) : Observer<SubscriptionState> {
    override fun onChanged(value: SubscriptionState) {
        if (value == SubscriptionState.SUBSCRIBED) activity.setLoginState(value) else activity.setRegisterState()
    }
}

class ErrorObserver(private val activity: IeoIntermediateActivity) : Observer<String> {
    override fun onChanged(value: String) = DialogUtils.showMessage(activity, value)
}

class LoadingObserver(private val activity: IeoIntermediateActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) = if (value) activity.showProgress() else activity.hideProgress()
}

/** Opens the IEO home once. */
class NavigationObserver(private val activity: IeoIntermediateActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        // Reset before starting the activity, so a redelivered true, such as after rotation, does
        // not open the home again.
        activity.viewModel.navigation.value = false
        activity.startActivity(Intent(activity, IEOHomeActivity::class.java))
    }
}

/** A course sign-in kept from an earlier visit is checked with the server again. */
class IeoConfigObserver(private val activity: IeoIntermediateActivity) : Observer<IEOLoginConfigV2?> {
    override fun onChanged(value: IEOLoginConfigV2?) {
        if (value != null) activity.viewModel.refresh()
    }
}
