/*
 * Hands a submit tap to the activity's static submitProfile, passing the activity.
 */
package app.main.core.ui.ieo.updateprofile

import android.view.View
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity

/** The submit button. */
class SubmitClickListener(private val activity: UpdateProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UpdateProfileActivity.submitProfile(activity)
    }
}
