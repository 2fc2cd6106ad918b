/*
 * Listeners for the presence feature. Two sit on a BackgroundMusicIntentService's MediaPlayer:
 * once it is prepared, playback starts and the service goes to the foreground with a notification;
 * on completion the service's stopPlayback runs. The third moves the presence ViewPager to the
 * selected tab.
 */
package common.app.core.ui.presence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.ui.presenceTime.BackgroundMusicIntentService
import com.zallator.isha.ui.presenceTime.PresenceTimeActivity
import common.app.core.ui.presence.adapter.PresencePagerAdapter

/**
 * Starts the prepared presence audio, with the service in the foreground (as a start by
 * startForegroundService requires) and a notification that opens the presence screen.
 */
class PresencePreparedListener(private val service: BackgroundMusicIntentService) :
    MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one, so this can run on every prepare.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Sadhguru Presence", NotificationManager.IMPORTANCE_LOW)
                )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every prepare reuse one pending intent for
        // this activity.
        val open = PendingIntent.getActivity(
            service, 0, Intent(service, PresenceTimeActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_home_icon)
            .setContentTitle(service.getString(R.string.str_sadhguru_presence))
            .setContentIntent(open)
            .build()
        // The fixed NOTIFICATION_ID means a later prepare replaces the same notification instead
        // of adding another.
        service.startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        private const val CHANNEL_ID = "presence_playback"
        private const val NOTIFICATION_ID = 4102
    }
}

/** The presence audio played to its end: the service stops. */
class PresenceCompletionListener(private val service: BackgroundMusicIntentService) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        service.stopPlayback()
    }
}

/** A selected tab shows its page. */
class TabPageSyncListener(
    private val activity: PresenceTimeActivity,
    private val adapter: PresencePagerAdapter
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tabs at or beyond the adapter's page count are ignored, so the pager is never sent to a
        // missing page.
        if (tab.position < adapter.count) {
            activity.findViewById<ViewPager>(R.id.viewpager_presence_time).currentItem = tab.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
