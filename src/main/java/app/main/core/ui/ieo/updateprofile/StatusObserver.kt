/*
 * Shows the spinner while a request runs, then shows the server's message. An accepted update
 * closes the screen, and a password change first sets a sign-out result for the caller.
 */
package app.main.core.ui.ieo.updateprofile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import com.zallator.isha.utils.DialogUtils

/**
 * Shows the spinner while an update runs, then the server's message. A taken update closes the
 * screen; after a password change it tells the caller to sign out (MESSAGE logout_ieo).
 */
class StatusObserver(private val activity: UpdateProfileActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // true means a request is running, so only the spinner shows.
        if (value) return activity.showProgress()
        activity.hideProgress()
        val viewModel = activity.getViewModel()
        // The message is shown whether or not the update was accepted.
        viewModel.message?.let { DialogUtils.showMessage(activity, it) }
        if (!viewModel.isUpdated) return
        // An enabled new-password field means a password was sent, so the caller is asked to sign
        // out.
        if (viewModel.isNewPasswordEnabled.value == true) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("MESSAGE", "logout_ieo"))
        }
        activity.finish()
    }
}
