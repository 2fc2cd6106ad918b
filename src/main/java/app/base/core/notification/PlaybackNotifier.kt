/*
 * Posts the music service's single notification, rebuilding it whole on each show call and always
 * under one fixed id, so every call replaces the last one. show records the service that dismiss
 * later uses, so dismiss does nothing before the first show. The buttons appear in the order
 * previous, play or pause, next and close. The playing state alone decides whether the service is
 * promoted to the foreground or only posts the notification.
 */
package app.base.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.lorsalia.app.R
import com.zallator.isha.ui.podcast.PodcastActivity

/**
 * The music service's notification: the title, play or pause, previous and next, and close. Its
 * buttons start the service with the actions "actionprevious", "actionplay", "actionnext" and
 * "actionclose". While the audio plays, the service runs in the foreground.
 */
class PlaybackNotifier {
    /**
     * Null until the first show; a later show with another service replaces it.
     */
    private var service: Service? = null

    /**
     * @param state 1: loaded or prepared, 2: paused or stopped, 3: playing
     * @param restored the audio is the podcast stored last, from which the queue goes on, so
     * previous and next are offered
     * @param source simple class name of the screen that started the audio
     * @param contentId the podcast's id; empty for other audio
     */
    fun show(service: Service, title: String, state: Int, restored: Boolean, source: String, contentId: String) {
        this.service = service
        // Channels exist from Android O on, and creating one again with the same id adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_LOW)
            (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentIntent(contentIntent(service, source, contentId))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
        // Previous and next need both a restored queue and a podcast id; e.g. restored true with
        // an empty id shows only play or pause and close.
        val showQueue = restored && contentId.isNotEmpty()
        if (showQueue) {
            builder.addAction(android.R.drawable.ic_media_previous, "Previous", action(service, "actionprevious", 1))
        }
        // Only state 3 shows Pause, and 1, 2 or any other value shows Play; both buttons send the
        // same actionplay action.
        if (state == 3) {
            builder.addAction(android.R.drawable.ic_media_pause, "Pause", action(service, "actionplay", 2))
        } else {
            builder.addAction(android.R.drawable.ic_media_play, "Play", action(service, "actionplay", 2))
        }
        if (showQueue) {
            builder.addAction(android.R.drawable.ic_media_next, "Next", action(service, "actionnext", 3))
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Close", action(service, "actionclose", 4))
        val notification = builder.build()
        // While playing, the service is promoted to the foreground; otherwise
        // stopForeground(false) leaves the foreground but keeps the notification, which notify
        // then replaces in place.
        if (state == 3) {
            service.startForeground(NOTIFICATION_ID, notification)
        } else {
            service.stopForeground(false)
            NotificationManagerCompat.from(service).notify(NOTIFICATION_ID, notification)
        }
    }

    /** Removes the notification and leaves the foreground. */
    fun dismiss() {
        // stopForeground(true) also removes the foreground notification, and cancel clears one
        // that was posted by notify.
        service?.let {
            it.stopForeground(true)
            NotificationManagerCompat.from(it).cancel(NOTIFICATION_ID)
        }
    }

    /**
     * Each button targets the service's own class, and its request code (1 to 4) keeps its
     * PendingIntent apart from the others.
     */
    private fun action(service: Service, action: String, requestCode: Int): PendingIntent =
        PendingIntent.getService(
            service, requestCode, Intent(service, service.javaClass).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    /** A podcast opens its page; other audio opens the app. */
    private fun contentIntent(service: Service, source: String, contentId: String): PendingIntent? {
        // A podcast page opens only when the audio came from PodcastActivity and has an id; audio
        // started from any other screen opens the launch intent.
        val intent = if (source == PodcastActivity::class.java.simpleName && contentId.isNotEmpty()) {
            Intent(service, PodcastActivity::class.java)
                .putExtra("podcast_id", contentId)
                .putExtra("podcast_source", "notification")
        } else {
            // getLaunchIntentForPackage can return null, and then the notification gets no content
            // intent.
            service.packageManager.getLaunchIntentForPackage(service.packageName)
        } ?: return null
        // NEW_TASK is needed because the start comes from a service, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Both kinds of content intent share request code 0, so FLAG_UPDATE_CURRENT lets the
        // latest extras replace earlier ones.
        return PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        private const val CHANNEL_ID = "playback"
        /**
         * One id for every state, so each show replaces the notification instead of adding
         * another.
         */
        private const val NOTIFICATION_ID = 4101
    }
}
