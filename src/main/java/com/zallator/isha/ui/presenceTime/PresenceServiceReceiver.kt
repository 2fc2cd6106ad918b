/*
 * Turns any broadcast it receives into a "PLAY" start command for the music service; the service
 * acts only on the action being non-null. On Android 8.0 and later, startForegroundService is used
 * because starting a plain service from the background is restricted there.
 */
package com.zallator.isha.ui.presenceTime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class PresenceServiceReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        val audioIntent =
            Intent(context.applicationContext, BackgroundMusicIntentService::class.java).setAction(
                "PLAY"
            ).putExtra("loadAndPlay", true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.applicationContext.startForegroundService(audioIntent)
        } else {
            context.applicationContext.startService(audioIntent)
        }
    }
}
