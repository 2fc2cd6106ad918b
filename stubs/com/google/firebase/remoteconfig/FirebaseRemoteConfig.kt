// Replaces FirebaseRemoteConfig of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry serves here. Remote Config's server can't be had, so a fetch reads the values
// from the app's server setting (ApiEndpoints, the replacement server on this machine) at
// remote-config: one JSON object of key to value (a JSON value is handed on as its text), which is
// activated at once, in place of the values before; none (an answer of 404) is a configuration
// without values. The app sets no in-app defaults: a key that is not there reads as Remote
// Config's static default, "" for a string and false for a boolean.
package com.google.firebase.remoteconfig

import app.common.core.api.ApiEndpoints
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.FileNotFoundException
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {

    // Kept as set; the fetch timeout and interval change nothing here.
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    @Volatile
    private var values = JSONObject()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Fetches off the main thread and activates; completes with true, or fails as the fetch does. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.call(fetcher) {
        values = try {
            JSONObject(URL(ApiEndpoints.getBaseUrl() + "remote-config").readText())
        } catch (e: FileNotFoundException) {
            JSONObject()
        }
        // Always true, unlike Firebase, which completes with false when the fetched values were
        // already active.
        true
    }

    fun getString(key: String): String = values.optString(key, DEFAULT_VALUE_FOR_STRING)

    // As Firebase reads a boolean: 1, true, t, yes, y or on (any case); anything else, or no value,
    // is the default, false.
    fun getBoolean(key: String): Boolean =
        values.optString(key).matches(Regex("1|true|t|yes|y|on", RegexOption.IGNORE_CASE))

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val shared by lazy { FirebaseRemoteConfig() }
        private val fetcher = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
