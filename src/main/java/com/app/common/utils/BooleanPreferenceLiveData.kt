/*
 * LiveData that re-reads the preference each time it becomes active and listens for changes only
 * while it has active observers.
 */
package com.app.common.utils

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/** A boolean preference as LiveData: its value now, and each change while observed. */
class BooleanPreferenceLiveData(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Boolean
) : LiveData<Boolean>() {

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly; an inline lambda could
     * be garbage-collected and stop receiving changes.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
        if (changedKey == key) value = prefs.getBoolean(key, defaultValue)
    }

    override fun onActive() {
        value = preferences.getBoolean(key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
