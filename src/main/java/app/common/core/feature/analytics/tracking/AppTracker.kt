/*
 * Sends one event per call after dropping null-valued properties, so {"screen" to "home", "id" to
 * null} is pushed as {"screen"="home"}. The name is trimmed, and nothing is sent when CleverTap
 * has no default instance.
 */
package app.common.core.feature.analytics.tracking

import android.app.Application
import com.clevertap.android.sdk.CleverTapAPI

/**
 * The application's tracker: sends each analytics event to CleverTap, leaving out the properties
 * that have no value.
 */
class AppTracker(private val application: Application) {

    fun track(eventName: String, properties: Map<String, Any?>) {
        val values = HashMap<String, Any>()
        for ((key, value) in properties) if (value != null) values[key] = value
        CleverTapAPI.getDefaultInstance(application)?.pushEvent(eventName.trim(), values)
    }
}
