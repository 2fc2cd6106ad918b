/*
 * A stateless object with one call. When no default CleverTap instance is available, the null-safe
 * call skips the update without error.
 */
package app.shared.core.utils

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Keeps the user's CleverTap profile in step with the app.
 */
object CleverTapViewModel {

    /** Sets the chosen language code on the profile, so messages can be sent in it. */
    fun updateLanguage(context: Context, language: String) {
        CleverTapAPI.getDefaultInstance(context)?.pushProfile(hashMapOf<String, Any>("Language" to language))
    }
}
