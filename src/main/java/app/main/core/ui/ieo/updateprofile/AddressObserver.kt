/*
 * Fills the address fields from the stored profile row each time that row changes.
 */
package app.main.core.ui.ieo.updateprofile

import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.LoginUser
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import kotlinx.android.synthetic.main.activity_update_profile.*

/** Puts the stored profile's address in the form. */
class AddressObserver(private val activity: UpdateProfileActivity) : Observer<LoginUser?> {
    override fun onChanged(value: LoginUser?) {
        // With no row yet, nothing is written and the fields keep their text.
        val user = value ?: return
        // setText fires any watcher attached to the field, which re-runs that field's check.
        activity.et_update_address_1.setText(user.add1)
        activity.et_update_address_2.setText(user.add2)
        activity.et_update_state.setText(user.state)
        activity.et_update_city.setText(user.city)
        activity.et_update_zip.setText(user.zip)
    }
}
