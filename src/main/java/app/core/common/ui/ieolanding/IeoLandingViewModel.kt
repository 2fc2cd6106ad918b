/*
 * Reads the landing page's pricing JSON from Firebase Remote Config and opens its first
 * registration URL, or posts a notice through message when none is configured.
 */
package app.core.common.ui.ieolanding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.lorsalia.app.R
import com.zallator.isha.model.IEOLandingPagePricingData
import com.zallator.isha.utils.IntentUtils

/** The IEO landing page: its registration, and the notice shown when registration is not open. */
class IeoLandingViewModel(application: Application) : AndroidViewModel(application) {
    val message = MutableLiveData<String>()

    /** Opens the registration page: the first call-to-action URL of the Remote Config pricing data. */
    fun register() {
        val json = Firebase.remoteConfig.getString("ieo_landing_page_pricing_data")
        // An empty config value skips parsing; an empty ctaUrl list or a blank first URL also ends
        // in the notice.
        val url = if (json.isEmpty()) null
        else Gson().fromJson(json, IEOLandingPagePricingData::class.java).ctaUrl.firstOrNull()
        if (url.isNullOrEmpty()) message.value = getApplication<Application>().getString(R.string.str_ieo_register_unavailable)
        else IntentUtils.openUrl(getApplication<Application>(), url)
    }
}
