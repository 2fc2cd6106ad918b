/*
 * Resolves the base URL in a fixed order: the system property first, then a value given to
 * setBaseUrl, then the base_url resource, which is read once and cached in url.
 */
package app.common.core.api

import com.lorsalia.app.R
import com.zallator.isha.SadhguruApplication

/**
 * The base URL of the app's server: the string resource base_url until setBaseUrl changes it, as
 * the start-up and the IEO screen do for the IEO version in use.
 */
object ApiEndpoints {
    private var url: String? = null

    /**
     * A run on this machine names its server in the setting app.server (a system property: the
     * start command's replacement server), which then stands for every server the app names.
     */
    fun getBaseUrl(): String = System.getProperty("app.server")
        ?: url ?: SadhguruApplication.getInstance().getString(R.string.base_url).also { url = it }

    /**
     * Replaces the cached value, but the system property still wins in getBaseUrl whenever it is
     * present.
     */
    fun setBaseUrl(baseUrl: String) {
        url = baseUrl
    }
}
