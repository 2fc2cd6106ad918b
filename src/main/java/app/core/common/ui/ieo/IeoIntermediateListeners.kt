/*
 * Click and selection handlers of the IEO intermediate screen. The login button acts on the
 * subscription state it was built with. The register button opens the landing page tagged with its
 * source. The language spinner saves a chosen code to shared preferences.
 */
package app.core.common.ui.ieo

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.ieolanding.IEOLandingActivity
import com.zallator.isha.ui.sso.SsoLoginActivity

/**
 * state SUBSCRIBED opens the course. Otherwise a signed-in profile's course is checked, and without
 * a profile the SSO sign-in starts; its result (code 2) comes back to the activity.
 */
class LoginClickListener(
    private val activity: IeoIntermediateActivity,
    private val state: SubscriptionState?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            // Order matters: a subscribed state opens the course even with no profile loaded, and
            // a profile starts a server check whose answer arrives through the view model's event.
            state == SubscriptionState.SUBSCRIBED -> activity.viewModel.navigation.value = true
            activity.viewModel.profile.value != null -> activity.viewModel.refresh()
            else -> activity.startActivityForResult(Intent(activity, SsoLoginActivity::class.java), SSO_REQUEST)
        }
    }

    companion object {
        const val SSO_REQUEST = 2
    }
}

/** Registration is on the IEO landing page. */
class RegisterClickListener(private val activity: IeoIntermediateActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, IEOLandingActivity::class.java).putExtra("source", "ieo_intermediate"))
    }
}

/** Keeps the IEO language chosen in the spinner (ieoUserLang/ieoPrefLang); position 0 is the prompt. */
class LanguageSelectedListener(private val activity: IeoIntermediateActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions beyond the code table are ignored.
        val code = LANGUAGE_CODES.getOrNull(position) ?: return
        // Selecting the empty first entry keeps the previously saved code; mode 0 is the private
        // mode.
        if (code.isNotEmpty()) activity.getSharedPreferences("ieoUserLang", 0).edit().putString("ieoPrefLang", code).apply()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    companion object {
        /** In the order of the spinner's entries (array ieo_languages). */
        val LANGUAGE_CODES = arrayOf("", "en", "hi", "mr", "ta", "te", "ml", "kn", "fr", "de", "es", "ru")
    }
}
