/*
 * Fills the name, phone, profession and country fields from the stored profile row, and keeps the
 * phone code and country in the view model for the update.
 */
package app.main.core.ui.ieo.updateprofile

import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.LoginUser
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import kotlinx.android.synthetic.main.activity_update_profile.*

/** Puts the stored profile's names, phones (sent as code-number), profession and country in the form. */
class ProfileObserver(private val activity: UpdateProfileActivity) : Observer<LoginUser?> {
    override fun onChanged(value: LoginUser?) {
        val user = value ?: return
        // "91-98765" gives the code "91"; with no dash the code is empty.
        activity.getViewModel().phoneCode = user.pPhone.substringBefore("-", "")
        activity.getViewModel().country = user.country
        activity.et_update_first_name.setText(user.fname)
        activity.et_update_last_name.setText(user.lname)
        // substringAfter returns the whole string when there is no dash, so "98765" fills the
        // field unchanged.
        activity.et_update_home_number.setText(user.sPhone.substringAfter("-"))
        activity.et_update_mobile_number.setText(user.pPhone.substringAfter("-"))
        activity.et_update_profession.setText(user.profession)
        // Selects the stored country in the spinner.
        activity.selectCountry(user.country)
    }
}
