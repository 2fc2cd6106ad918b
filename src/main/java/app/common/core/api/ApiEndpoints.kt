package app.common.core.api

import com.lorsalia.app.R
import com.zallator.isha.SadhguruApplication

/**
 * The base URL of the app's server: the string resource base_url until setBaseUrl changes it, as
 * the start-up and the IEO screen do for the IEO version in use.
 */
object ApiEndpoints {
    private var url: String? = null

    fun getBaseUrl(): String = url ?: SadhguruApplication.getInstance().getString(R.string.base_url).also { url = it }

    fun setBaseUrl(baseUrl: String) {
        url = baseUrl
    }
}
