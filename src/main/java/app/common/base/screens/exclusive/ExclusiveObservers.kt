/*
 * Observers that SadhguruExclusiveFragment attaches to its view model's LiveData, each pushing one
 * value into the fragment's views, a toast or the preferences. The view observers look up their
 * view on each change and do nothing while the fragment has no view. The toast and preferences
 * observers call requireContext, so they expect an attached fragment.
 */
package app.common.base.screens.exclusive

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.common.data.image.ImageLoader
import com.lorsalia.app.R
import com.zallator.isha.ui.sadhguruexclusive.SadhguruExclusiveFragment

/** Shows the exclusive image. */
class ExclusiveStateObserver(private val fragment: SadhguruExclusiveFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // A missing image view skips the load; the value goes to ImageLoader as given, including
        // an empty string.
        fragment.view?.findViewById<ImageView>(R.id.iv_sg_ex_image)?.let { ImageLoader.loadImage(it, value) }
    }
}

/** Enables the event (watch now) button when there is an event. */
class ExclusiveButtonObserver(private val fragment: SadhguruExclusiveFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.view?.findViewById<Button>(R.id.btn_sg_ex_watch_now)?.isEnabled = value
    }
}

/** Shows the card that fits the subscription and enables the actions. */
class ExclusiveSubscriptionObserver(private val fragment: SadhguruExclusiveFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Without a view, the static helpers would have nothing to change, so the value is
        // dropped.
        if (fragment.view == null) return
        SadhguruExclusiveFragment.setSubscribedVisibility(fragment, value)
        SadhguruExclusiveFragment.enableButtons(fragment)
    }
}

/** Tells the user about a goal update the server sent. */
class ExclusiveUpdateObserver(private val fragment: SadhguruExclusiveFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null and empty are both ignored, so clearing the value shows nothing.
        if (!value.isNullOrEmpty()) Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}

/** Keeps the subscription's status message in sso_preferences, where the sign-in screens read it. */
class ExclusivePrefsObserver(private val fragment: SadhguruExclusiveFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // putString with null acts as a remove, so a null message deletes the key; apply writes in
        // the background.
        fragment.requireContext().getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
            .edit().putString("sgx_status_message", value).apply()
    }
}
