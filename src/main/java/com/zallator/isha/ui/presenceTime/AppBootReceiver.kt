/*
 * Re-arms the daily presence reminder from stored settings each time this receiver gets a
 * broadcast. onReceive holds the broadcast open with goAsync and reads the settings on an IO
 * thread. If the alarm is enabled, it calls scheduleReminder with a lead time of 5, 10, 15 or 20
 * minutes. scheduleReminder cancels the shared application alarm and sets it again for the next
 * 18:20 minus that lead time.
 */
package com.zallator.isha.ui.presenceTime

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.SadhguruApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar

class AppBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notification = DatabaseProvider.getDatabase(context)
        // The broadcast stays open until the reminder is rearmed, so the process is not ended first.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            val presenceSettings = withContext(Dispatchers.IO) {
                notification.appDao().presenceSettingsInfo
            }
            try {
                // Nothing is scheduled when the alarm is switched off; the flags are tried in the
                // order 5, 10, 15, and 20 is used when none is set.
                if (presenceSettings.isPresenceAlarmChecked) {
                    if (presenceSettings.presence5MinButtonSelected) {
                        scheduleReminder(this@AppBootReceiver, 5)
                    } else if (presenceSettings.presence10MinButtonSelected) {
                        scheduleReminder(this@AppBootReceiver, 10)
                    } else if (presenceSettings.presence15MinButtonSelected) {
                        scheduleReminder(this@AppBootReceiver, 15)
                    } else {
                        scheduleReminder(this@AppBootReceiver, 20)
                    }
                }
            } catch (ex: Exception) {
                Timber.d("AppBootReceiver: ${ex}")
            }
            // finish sits outside the try, so a failure while scheduling is logged and the
            // broadcast still ends.
            pendingResult.finish()
        }
    }

    companion object {
        fun scheduleReminder(alarmReceiver: AppBootReceiver, minutesBefore: Int) {
            val alarmMgr = SadhguruApplication.getInstance().alarmManager
            val alarmIntent = SadhguruApplication.getInstance().alarmPendingIntent
            if (alarmMgr != null) {
                SadhguruApplication.getInstance().cancelAlarm()
                // A lead time of 10 gives 18:10:00 today; if the clock already reads 18:10 or
                // later, it becomes 18:10 tomorrow, so the alarm is not set for a time already
                // passed.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 18
                calendar.set(Calendar.MINUTE, 20 - minutesBefore)
                calendar.set(Calendar.SECOND, 0)
                var timeInMillis = calendar.getTimeInMillis()
                val currentTime = System.currentTimeMillis()
                if (currentTime >= timeInMillis) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                    timeInMillis = calendar.getTimeInMillis()
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent)
                } else {
                    alarmMgr?.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent)
                }
            }
        }
    }
}
