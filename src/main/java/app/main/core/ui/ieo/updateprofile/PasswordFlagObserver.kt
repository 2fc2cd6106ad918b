/*
 * Enables or disables the new-password field to follow the view model's flag.
 */
package app.main.core.ui.ieo.updateprofile

import androidx.lifecycle.Observer
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import kotlinx.android.synthetic.main.activity_update_profile.*

/** The new-password field opens once the old password is typed. */
class PasswordFlagObserver(private val activity: UpdateProfileActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.et_update_new_password.isEnabled = value
        // Re-checks because validateForm's new-password rule depends on this flag.
        activity.getViewModel().validateForm()
    }
}
