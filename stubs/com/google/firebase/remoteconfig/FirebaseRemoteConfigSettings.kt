// Replaces FirebaseRemoteConfigSettings of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry serves here: the fetch timeout and the minimum fetch interval the app sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val fetchTimeoutInSeconds: Long,
    val minimumFetchIntervalInSeconds: Long
) {
    class Builder {
        /**
         * Neither value is checked, unlike Firebase, whose setter throws on a negative timeout.
         */
        var fetchTimeoutInSeconds: Long = 60
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(fetchTimeoutInSeconds, minimumFetchIntervalInSeconds)
    }
}
