/*
 * Receives Firebase Cloud Messaging callbacks. A refreshed token is only logged, and a message
 * whose data carries the CONFIG_STATE key starts a Remote Config fetch and activate.
 */
package com.lorsalia.app

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ktx.remoteConfig
import timber.log.Timber

class NotificationMessageListenerService : FirebaseMessagingService() {

  override fun onNewToken(token: String) {
    super.onNewToken(token)
    Timber.e("Refreshed token received")
  }


  override fun onMessageReceived(message: RemoteMessage) {
    try {
      super.onMessageReceived(message)
      "NotificationMessageListener message $message".showLogE()
      // Only the key's presence counts, not its value, and anything thrown while handling the
      // message is caught and printed so the callback returns normally.
      val isConfigUpdate = message.data.containsKey("CONFIG_STATE")
      if(isConfigUpdate){
        initRemoteConfig()
      }
    } catch (ie: Throwable) {
      ie.printStackTrace()
    }
  }

  private fun initRemoteConfig() {
    Firebase.remoteConfig.fetchAndActivate()
      .addOnCompleteListener { task ->
        val updated = task.isSuccessful
      }
  }
}
