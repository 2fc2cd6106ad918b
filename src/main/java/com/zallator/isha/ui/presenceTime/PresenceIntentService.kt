/*
 * A started service that performs one alarm action per start and then stops itself. Both actions
 * build the same broadcast PendingIntent, with the same receiver and request code. That is how the
 * cancel action finds and removes the alarm the schedule action set, and FLAG_UPDATE_CURRENT keeps
 * reusing that single PendingIntent.
 */
package com.zallator.isha.ui.presenceTime

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.zallator.isha.SadhguruApplication
import java.util.Calendar

/**
 * The two actions of the presence reminder. "I'll meditate" sets an alarm for the presence time,
 * 18:20 today (now, once that has passed), which has PresenceServiceReceiver play the presence
 * audio; "Not today" cancels that alarm.
 */
class PresenceIntentService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val alarmMgr = SadhguruApplication.getInstance().alarmManager
        val playIntent = PendingIntent.getBroadcast(
            this, REQUEST_CODE, Intent(this, PresenceServiceReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        when (intent?.action) {
            "schedule_presenceTime_activity" -> {
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 18
                calendar.set(Calendar.MINUTE, 20)
                calendar.set(Calendar.SECOND, 0)
                // The later of today's 18:20:00 and now. For example, scheduling at 19:00 makes
                // the alarm fire at once rather than tomorrow.
                val timeInMillis = maxOf(calendar.timeInMillis, System.currentTimeMillis())
                // From API 23 the alarm may also fire while the device is idle; older versions set
                // a plain exact alarm. When no AlarmManager is available, the call is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmMgr?.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, playIntent)
                } else {
                    alarmMgr?.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, playIntent)
                }
            }
            "cancel_schedule_presenceTime_activity" -> alarmMgr?.cancel(playIntent)
        }
        // The intent is handled synchronously and the service then stops; an unknown action does
        // nothing. START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        private const val REQUEST_CODE = 2020
    }
}
