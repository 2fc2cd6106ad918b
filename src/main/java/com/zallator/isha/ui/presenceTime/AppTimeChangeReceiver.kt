/*
 * Sets the presence reminder again from stored settings when this receiver gets a broadcast,
 * working out the next 18:20-minus-lead-time moment from the current clock. onReceive keeps the
 * broadcast alive with goAsync, loads the settings on an IO thread and picks a lead time. It then
 * calls scheduleReminder, which cancels the shared application alarm before setting it anew.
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

class AppTimeChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notification = DatabaseProvider.getDatabase(context)
        // The broadcast stays open until the reminder is rearmed, so the process is not ended first.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            val presenceSettings = withContext(Dispatchers.IO) {
                notification.appDao().presenceSettingsInfo
            }
            try {
                // If the settings come back null, the !! throws inside the try, so the exception
                // is logged and no reminder is set.
                if (presenceSettings?.isPresenceAlarmChecked!!) {
                    // Order of preference is 5, 10, 15, with 20 minutes when no flag is set.
                    if (presenceSettings.presence5MinButtonSelected) {
                        scheduleReminder(this@AppTimeChangeReceiver, 5)
                    } else if (presenceSettings.presence10MinButtonSelected) {
                        scheduleReminder(this@AppTimeChangeReceiver, 10)
                    } else if (presenceSettings.presence15MinButtonSelected) {
                        scheduleReminder(this@AppTimeChangeReceiver, 15)
                    } else {
                        scheduleReminder(this@AppTimeChangeReceiver, 20)
                    }
                }
            } catch (ex: Exception) {
                Timber.d("AppTimeChangeReceiver: ${ex}")
            }
            pendingResult.finish()
        }
    }

    companion object {
        fun scheduleReminder(alarmTimeChangeReceiver: AppTimeChangeReceiver, minutesBefore: Int) {
            val alarmMgr = SadhguruApplication.getInstance().alarmManager
            val alarmIntent = SadhguruApplication.getInstance().alarmPendingIntent
            if (alarmMgr != null) {
                SadhguruApplication.getInstance().cancelAlarm()
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 18
                // A lead time of 15 gives 18:05:00; because the time is read from the clock at
                // this moment, an alarm set before a clock or time zone change is replaced by one
                // at the new local 18:05.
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
                    alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, alarmIntent)
                }
            }
        }
    }
}
