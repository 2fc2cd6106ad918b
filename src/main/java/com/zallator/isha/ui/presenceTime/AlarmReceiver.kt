/*
 * Posts the evening presence reminder when its alarm fires, then sets up the alarms that follow. A
 * normal broadcast makes sure the channel exists, builds a notification whose two actions go to
 * PresenceIntentService, posts it under a random id, and schedules a later broadcast to this same
 * receiver that carries that id. When that broadcast arrives with the cancel action, it only
 * removes the notification. The stored settings are read on an IO thread, and the chosen lead time
 * is passed to scheduleReminder, which replaces the shared application alarm.
 */
package com.zallator.isha.ui.presenceTime

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.SadhguruApplication
import com.lorsalia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val mAction: String? = intent.action
        // A cancel broadcast with a real id returns here without posting anything; -1 is the
        // default when the extra is absent.
        if ("cancel_notification" == mAction) {
            val notifyId: Int = intent.getIntExtra("notification_id", -1)
            if (notifyId != -1) {
                val notificationManagerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManagerCompat.cancel(notifyId)
                return
            }
        }
        // On API 26 and later, the light and vibration settings below apply only when the channel
        // is first created under this id; later calls keep the existing channel's behaviour.
        val PRIMARY_CHANNEL_ID = "my_channel_id_02"
        val channelName = "Sadhguru Presence"
        val reminder = context.resources.getString(R.string.str_reminder)
        val description = context.resources.getString(R.string.str_sadhguru_presence_time)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel(PRIMARY_CHANNEL_ID, channelName, importance)
            notificationChannel.description = channelName
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            manager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(context, PRIMARY_CHANNEL_ID)
        builder.setContentTitle(reminder)
        builder.setContentText(description)
        val largeIcon = context.packageManager.getApplicationIcon(context.applicationInfo)
        builder.setLargeIcon(toBitmap(largeIcon))
        builder.setAutoCancel(true)
        builder.setSmallIcon(R.drawable.ic_home_icon)

        // Both actions use request code 0 for PresenceIntentService, but their actions differ, so
        // they stay separate PendingIntents and the second does not overwrite the first.
        val intent1 = Intent(context, PresenceIntentService::class.java)
        intent1.action = "schedule_presenceTime_activity"
        val pendingIntent = PendingIntent.getService(
            context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.dmq_notification_yes, "I'll meditate", pendingIntent
            )
        )
        val dismissIntent = Intent(context, PresenceIntentService::class.java)
        dismissIntent.action = "cancel_schedule_presenceTime_activity"
        val dismissPendingIntent = PendingIntent.getService(
            context, 0, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.addAction(
            NotificationCompat.Action(
                R.drawable.dmq_notification_no, "Not today", dismissPendingIntent
            )
        )
        // Indices 0 and 1 are the two actions in the order they were added, so both show in the
        // collapsed view.
        builder.setStyle(MediaStyle().setShowActionsInCompactView(0, 1))
        val appContext = context!!.applicationContext
        // On API 26 and later the channel's sound setting takes precedence over this
        // per-notification sound.
        builder.setSound(Uri.parse("android.resource://" + appContext.packageName + "/raw/alarm_bell"))
        val m: Notification = builder.build()
        // Gives an id from 0 to 99, e.g. 0.537 × 100 = 53.7 → 53; the same id goes into the cancel
        // alarm so that alarm removes this notification.
        val id: Int = (Math.random() * 100).toInt()
        manager.notify(id, m)
        val alarmMgr = SadhguruApplication.getInstance().alarmManager
        // Dismisses the posted notification at 18:21
        val intentNew = Intent(context, AlarmReceiver::class.java)
        intentNew.action = "cancel_notification"
        intentNew.putExtra("notification_id", id)
        // Request code 0 with FLAG_UPDATE_CURRENT means a later reminder replaces this pending
        // cancel alarm and its id extra instead of adding a second one.
        val alarmIntent = PendingIntent.getBroadcast(
            context, 0, intentNew, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Keeps today's date and changes only the time fields, so the target is 18:21 of the
        // current day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 18
        calendar.set(Calendar.MINUTE, 21)
        calendar.set(Calendar.SECOND, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr!!.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent
            )
        } else {
            alarmMgr!!.setExact(
                AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent
            )
        }
        val notification = DatabaseProvider.getDatabase(context)
        // Re-arms the next reminder from stored settings. This runs at or after the reminder time,
        // so the past-time check in scheduleReminder moves it to tomorrow, giving a daily cycle.
        // The broadcast stays open until the reminder is rearmed, so the process is not ended first.
        val pendingResult = goAsync()
        // The query runs on Dispatchers.IO and the branching on Main; finish comes after the try
        // block, so an exception while scheduling is logged and the broadcast still ends.
        CoroutineScope(Dispatchers.Main).launch {
            val presenceSettings = withContext(Dispatchers.IO) {
                notification.appDao().presenceSettingsInfo
            }
            try {
                if (presenceSettings.isPresenceAlarmChecked) {
                    // Flags are checked in the order 5, 10, 15; when none is set, the lead time is
                    // 20 minutes.
                    if (presenceSettings.presence5MinButtonSelected) {
                        scheduleReminder(this@AlarmReceiver, 5)
                    } else if (presenceSettings.presence10MinButtonSelected) {
                        scheduleReminder(this@AlarmReceiver, 10)
                    } else if (presenceSettings.presence15MinButtonSelected) {
                        scheduleReminder(this@AlarmReceiver, 15)
                    } else {
                        scheduleReminder(this@AlarmReceiver, 20)
                    }
                }
            } catch (ex: Exception) {
                Timber.d("AlarmReceiver: ${ex}")
            }
            pendingResult.finish()
        }
    }

    companion object {
        /**
         * Replaces the single shared reminder alarm: cancelAlarm clears the old one, then the
         * application's PendingIntent is set for 18:20 minus minutesBefore, e.g. 5 gives 18:15 and
         * 20 gives 18:00. With a null alarmMgr nothing is cancelled or set.
         */
        fun scheduleReminder(alarmReceiver: AlarmReceiver, minutesBefore: Int) {
            val alarmMgr = SadhguruApplication.getInstance().alarmManager
            val alarmIntent = SadhguruApplication.getInstance().alarmPendingIntent
            if (alarmMgr != null) {
                SadhguruApplication.getInstance().cancelAlarm()
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 18
                calendar.set(Calendar.MINUTE, 20 - minutesBefore)
                calendar.set(Calendar.SECOND, 0)
                var timeInMillis = calendar.getTimeInMillis()
                // If that time today is now or already past, it moves one day ahead, so a reminder
                // handled at 18:15 with minutesBefore 5 is set for 18:15 tomorrow.
                if (System.currentTimeMillis() >= timeInMillis) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    timeInMillis = calendar.getTimeInMillis()
                }

                // setExactAndAllowWhileIdle lets the alarm fire during Doze on API 23 and later;
                // older versions use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmMgr.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent
                    )
                } else {
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent)
                }
            }
        }

        /**
         * Returns a BitmapDrawable's own bitmap directly; any other drawable is drawn into a new
         * ARGB_8888 bitmap of its intrinsic size.
         */
        fun toBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
