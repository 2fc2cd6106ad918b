/*
 * Reacts to a logged-out flag. A false value is ignored. A true one sets RESULT_OK with a MESSAGE
 * extra for the caller, then finishes the activity, so the result is in place before it closes.
 */
package app.shared.core.ui.sso

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.zallator.isha.ui.sso.SsoProfileActivity

/** Nobody is signed in: the screen closes and tells its caller to sign out (MESSAGE logout_ieo). */
class LoggedOutObserver(private val activity: SsoProfileActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("MESSAGE", "logout_ieo"))
        activity.finish()
    }
}
