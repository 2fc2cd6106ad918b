/*
 * Posts a reminder notification each time this receiver gets a broadcast. The title, message and
 * request code come from the broadcast's extras, with fixed fallbacks when they are missing, and
 * the request code also serves as the notification id. Tapping the notification opens
 * SplashActivity with fixed media extras, and the notification clears itself after the tap.
 */
package com.zallator.isha.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.zallator.isha.ui.splash.SplashActivity
import com.lorsalia.app.R

class RepeatingNotificationReceiver : BroadcastReceiver() {

    private lateinit var notificationManagerCompat: NotificationManagerCompat
    /**
     * Holds the code read from the most recent broadcast and is overwritten on each receive.
     */
    private var requestCode: Int? = 1000

    override fun onReceive(context: Context?, intent: Intent?) {

        val title: String? = intent?.getStringExtra("NotificationTitle")
        val text: String? = intent?.getStringExtra("NotificationMessage")
        // This falls back to 1000 when the extra is absent. Reusing one code replaces the earlier
        // notification, and a different code adds another notification.
        requestCode = intent?.getIntExtra("requestCode", 1000)
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode!!,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )


        notificationManagerCompat = NotificationManagerCompat.from(context!!)
        // Notification channels exist only on Android 8.0 and later, and this channel id must
        // match the one given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "RepeatingNotifications",
                    "Meditation",
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationManagerCompat.createNotificationChannel(
                channel
            )
        }
        // Both a null value and an empty string fall back to the fixed text.
        val name = if (title.isNullOrEmpty()) {
            "Meditation App"
        } else {
            title
        }
        val message = if (text.isNullOrEmpty()) {
            "Meditation App reminder"
        } else {
            text
        }

        // A receiver's context is not an activity, so NEW_TASK is needed to start one from here;
        // CLEAR_TOP reuses a SplashActivity already in the task.
        val splashIntent = Intent(context, SplashActivity::class.java)
        splashIntent.putExtra("mediaType", "simhaKriya")
        splashIntent.putExtra("mediaUrl", "simhaKriya")
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With FLAG_UPDATE_CURRENT, a pending intent that already exists with the same request
        // code keeps its identity but takes these new extras.
        val contentIntent = PendingIntent.getActivity(
            context,
            requestCode!!,
            splashIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val mBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)

        val builder = NotificationCompat.Builder(context, "RepeatingNotifications")
            .setContentIntent(contentIntent)
            .setSmallIcon(R.drawable.ic_launcher)
            .setLargeIcon(mBitmap)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_EVENT)
            .setContentTitle(name)
            .setContentText(message)
            .setAutoCancel(true) // Dismiss the notification when clicked
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        // Because the id equals the request code, a later broadcast with the same code updates
        // this notification instead of adding a second one.
        notificationManagerCompat.notify(requestCode!!, builder.build())
    }
}
