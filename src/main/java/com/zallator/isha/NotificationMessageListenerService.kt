/*
 * Handles Firebase Cloud Messaging data messages and token refreshes for the app. A message with
 * CONFIG_STATE starts a Remote Config fetch-and-activate. Any other non-empty payload is copied
 * into a Bundle; when it has wzrk_pn, it is either built into a local notification or passed to
 * CleverTap. The local path loads images through fetchBitmap, which calls init and can fall back
 * to the app logo or icon through getAppIconBitmap and drawableToBitmap. A new token leads to a
 * fresh token request, and TokenListener registers the result with CleverTap.
 */
package com.zallator.isha

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.common.core.ConfigUpdateListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

/**
 * FirebaseMessagingService calls onMessageReceived off the main thread, which is what lets the
 * blocking image downloads below run inline.
 */
class NotificationMessageListenerService : FirebaseMessagingService() {
    /**
     * CleverTap pushes (wzrk_pn) that carry a deep link (wzrk_dl) are shown here as a notification
     * while the app is in the foreground, with a big picture (wzrk_bp) or big text style;
     * other CleverTap pushes are handed to the CleverTap SDK.
     */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every Throwable raised while handling a message ends in the outer catch and is only
        // printed, so one bad payload cannot crash the service.
        try {
            super.onMessageReceived(remoteMessage)

            // CONFIG_STATE wins over every other key in the payload; its value is never read and
            // no notification is shown for such a message.
            if (remoteMessage.data.containsKey("CONFIG_STATE")) {
                val firebaseInstance =
                    Firebase.remoteConfig.fetchAndActivate()
                // ConfigUpdateListener runs when the task completes, whether or not it succeeded;
                // this method returns without waiting for it.
                firebaseInstance.addOnCompleteListener(ConfigUpdateListener)
            } else {
                val messageData = remoteMessage.data
                // Messages with no data payload end here, so nothing is stored and CleverTap is
                // not called.
                if (messageData.isEmpty()) {
                    return
                }

                // Each data entry is copied as a String, so one Bundle serves both the local
                // Intent extras and CleverTapAPI.createNotification.
                val extras = Bundle()
                for ((key, value) in remoteMessage.data) {
                    extras.putString(key, value)
                }

                val context = this.applicationContext
                // Only the presence of wzrk_pn matters; its value is never read.
                val isNotificationBody = extras.containsKey("wzrk_pn")
                if (isNotificationBody) {
                    // Without "wzrk_dl", the extras go straight to CleverTap's own notification. With it, the app builds
                    // its own notification only in the foreground. In the background it stores
                    // "date" and "contentId", then hands them to CleverTap. Payloads without "wzrk_pn" are
                    // ignored.
                    val isForeground = SadhguruApplication.getInstance().isForeground

                    // Both conditions must hold; a deep-link push received in the background falls
                    // to the next branch instead.
                    if (extras.containsKey("wzrk_dl") && isForeground) {
                        // push notification
                        val title = extras.getString("nt") ?: context.applicationInfo.name
                        // A null or empty nm stops here, before date or contentId is stored, so
                        // such pushes leave the preferences untouched.
                        val message = extras.getString("nm")
                        if (message == null || message.isEmpty()) {
                            // no companion message, no notification
                            return
                        }
                        //save date in shared preferences
                        if (extras.containsKey("date")) {
                            // Each push overwrites the previous date in sso_preferences; apply
                            // updates memory at once and writes to disk in the background.
                            val date = extras.getString("date")
                            this.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
                                .edit()
                                .putString("date", date)
                                .apply()
                        }
                        if (extras.containsKey("contentId")) {
                            val contentId = extras.getString("contentId")
                            // contentId is written in a second, separate edit of the same
                            // preferences file.
                            this.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
                                .edit()
                                .putString("contentId", contentId)
                                .apply()
                        }
                        // ico feeds only the large icon; when it is absent or fails, fetchBitmap
                        // with appIconDefault true supplies the app logo or icon.
                        val imageUrl = extras.getString("ico")

                        // Uri.parse does no validation, so any wzrk_dl string becomes the Intent
                        // data; whether an activity handles it is settled only when the user taps.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("wzrk_dl")))
                        intent.putExtra("branch_force_new_session", true)
                        val bigPicture = extras.getString("wzrk_bp")

                        // The whole payload travels as extras, so the opened activity can read
                        // date, contentId and every other key.
                        intent.putExtras(extras)

                        // The request code and action are fixed and extras are ignored when
                        // matching PendingIntents, so two pushes with the same deep link share one
                        // PendingIntent, and FLAG_UPDATE_CURRENT gives it the newer extras.
                        val notificationIntent = PendingIntent.getActivity(
                            this,
                            0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        val style: NotificationCompat.Style
                        // Only a wzrk_bp starting with "http" is downloaded; a value starting with
                        // "https" passes this check too.
                        style = if (bigPicture != null && bigPicture.startsWith("http")) {
                            try {
                                // With appIconDefault false a failed download returns null, and
                                // the thrown exception sends control to the big-text fallback.
                                val bpBitmap =
                                    fetchBitmap(bigPicture, false, context)
                                        ?: throw Exception("Failed to fetch big picture!")
                                val bigPictureStyle =
                                    NotificationCompat.BigPictureStyle()
                                bigPictureStyle.setSummaryText(message)
                                bigPictureStyle.bigPicture(bpBitmap)
                                bigPictureStyle
                            } catch (t: Throwable) {
                                // No big picture image, fall back to big text
                                val bigTextStyle =
                                    NotificationCompat.BigTextStyle()
                                bigTextStyle.bigText(message)
                                bigTextStyle
                            }
                        } else {
                            val bigTextStyle =
                                NotificationCompat.BigTextStyle()
                            bigTextStyle.bigText(message)
                            bigTextStyle
                        }
                        // getIdentifier returns 0 when no such drawable exists; require turns that
                        // into an exception, so the catch uses the app's icon instead.
                        val smallIcon = try {
                            context.resources.getIdentifier(
                                "ic_isha_notification_icon",
                                "drawable", context.packageName
                            ).also { require(it != 0) }
                        } catch (t: Throwable) {
                            context.applicationInfo.icon
                        }

                        val notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        // Channels exist only from API 26; recreating a channel with an existing
                        // id does not reset its settings, so calling this on every push keeps the
                        // channel id below valid.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val importance = NotificationManager.IMPORTANCE_DEFAULT
                            val notificationChannel =
                                NotificationChannel("my_channel_id_01", "Isha Notifications", importance)
                            notificationChannel.description = "Isha Notifications"
                            notificationChannel.enableLights(true)
                            notificationChannel.lightColor = Color.RED
                            // The pattern is in milliseconds: wait 0, vibrate 1000, pause 500,
                            // vibrate 1000.
                            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                            notificationChannel.enableVibration(true)
                            notificationChannel.setShowBadge(true)
                            notificationManager.createNotificationChannel(notificationChannel)

                        }
                        // Below API 26 NotificationCompat ignores the channel id.
                        val notificationBuilder = NotificationCompat.Builder(context, "my_channel_id_01")
                        notificationBuilder.setContentTitle(title)
                        notificationBuilder.setContentText(message)
                        // This is a second blocking network call; when ico is missing or fails to
                        // load, the app logo or icon is used.
                        notificationBuilder.setLargeIcon(
                            fetchBitmap(imageUrl, true, context)
                        )
                        notificationBuilder.setContentIntent(notificationIntent)
                        notificationBuilder.setAutoCancel(true)
                        notificationBuilder.setStyle(style)
                        notificationBuilder.setSmallIcon(smallIcon)

                        try {
                            // Sound is set only for the string "true" or a Boolean true; any other
                            // value leaves the builder with no sound of its own, and from API 26
                            // the channel decides the sound anyway.
                            if (extras.containsKey("wzrk_sound")) {
                                val soundLocation = extras.get("wzrk_sound")
                                if (soundLocation is String && soundLocation == "true" || soundLocation is Boolean && soundLocation == true) {
                                    notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                }
                            }
                        } catch (t: Throwable) {
                        }
                        val n = notificationBuilder.build()
                        // Math.random() * 100 is truncated, e.g. 0.4271 gives 42.71 and then id
                        // 42; posting with an id that is already showing replaces that
                        // notification.
                        notificationManager.notify(
                            (Math.random() * 100).toInt(),
                            n
                        )// generate a random int from 0 to 99 for the notification id
                    } else if (extras.containsKey("wzrk_dl")) {
                        // The background path runs the same message check and preference writes as
                        // the foreground path, but leaves display to CleverTap with the same
                        // extras.
                        val message = extras.getString("nm")
                        if (message == null || message.isEmpty()) {
                            // no companion message, no notification
                            return
                        }
                        if (extras.containsKey("date")) {
                            val date = extras.getString("date")

                            this.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
                                .edit()
                                .putString("date", date)
                                .apply()
                        }
                        if (extras.containsKey("contentId")) {
                            val contentId = extras.getString("contentId")
                            this.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
                                .edit()
                                .putString("contentId", contentId)
                                .apply()
                        }
                        CleverTapAPI.createNotification(context, extras)
                    } else {
                        CleverTapAPI.createNotification(context, extras)
                    }
                }
            }
        }catch (exception: Throwable) {
            // Failures are printed to standard error rather than logged through Timber.
            exception.printStackTrace()
        }
    }



    /**
     * The refreshedToken argument is not passed on; a new token request is made, and TokenListener
     * receives its result.
     */
    override fun onNewToken(refreshedToken: String) {

        super.onNewToken(refreshedToken)


        // Only the event is logged, never the token value.
        Timber.d("Refreshed token received")

        try {
            val firebaseApp = FirebaseMessaging.getInstance()
            firebaseApp.token.addOnCompleteListener(TokenListener)
        } catch (e: java.lang.Exception) {
            // Only Exceptions are caught here; other Throwables reach the framework.
            Timber.w("Firebase Messaging Exception : ${e.message}")
        }
    }

    /**
     * A stateless singleton, so every token request can share the same listener.
     */
    object TokenListener : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // The token is handed to CleverTap as an FCM token, only when the task succeeded.
            if (task.isSuccessful) {
                val t  = SadhguruApplication
                    .getInstance()
                    .getCleverTapAPI()

                val token = task.result

                t.pushFcmRegistrationId(token, true)
            }
        }
    }


    companion object {
        /**
         * A BitmapDrawable hands back its own bitmap, not a copy; any other drawable is drawn at
         * its intrinsic size into a new ARGB_8888 bitmap, and createBitmap throws if that size is
         * not positive, as it is -1 for drawables without one.
         */
        fun drawableToBitmap(drawable: Drawable): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bounds match the canvas so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * The logo is tried first; a null logo is turned into an exception so the same catch falls
         * back to the application icon.
         */
        fun getAppIconBitmap(ctx: Context): Bitmap {
            val logoBitmap: Bitmap = try {
                val logoDrawable: Drawable? = ctx.packageManager.getApplicationLogo(ctx.applicationInfo)
                if (logoDrawable == null) {
                    throw Exception("Logo is null")
                }
                drawableToBitmap(logoDrawable)
            } catch (e: Exception) {
                val d: Drawable = ctx.packageManager.getApplicationIcon(ctx.applicationInfo)
                drawableToBitmap(d)
            }
            return logoBitmap
        }

        /**
         * packageName holds either a full http(s) URL or a bare name that is put after a fixed
         * icon host path. Null or empty input skips the network and returns the app bitmap or null
         * depending on appIcon.
         */
        fun init(packageName: String?, ctx: Context, appIcon: Boolean): Bitmap? {
            if (packageName == null || packageName == "") {
                if (appIcon) {
                    return getAppIconBitmap(ctx)
                }
                return null
            }
            var image: Bitmap? = null
            var urlConnection: HttpURLConnection? = null
            // Only IOException is caught, which includes MalformedURLException from the URL
            // constructor; other exceptions reach the caller.
            try {
                var packageName2 = packageName
                if (!packageName2.startsWith("http")) {
                    packageName2 = "http://static.wizrocket.com/android/ico//$packageName"
                }
                packageName2 = packageName2.replace("///", "/").replace("//", "/")
                packageName2 = packageName2.replace("http:/", "http://")
                packageName2 = packageName2.replace("https:/", "https://")
                val uri: URL = URL(packageName2)
                urlConnection = uri.openConnection() as HttpURLConnection
                urlConnection.doInput = true
                urlConnection.connect()
                val inputStream: InputStream = urlConnection.inputStream
                // decodeStream returns null for data it cannot decode, and the checks below treat
                // that like a failed download.
                image = BitmapFactory.decodeStream(inputStream)
            } catch (e: IOException) {

            } finally {
                try {
                    // disconnect runs in finally so the connection is released on success and on
                    // failure alike.
                    urlConnection?.disconnect()
                } catch (e: Throwable) {

                }
            }
            // On failure the result depends on appIcon: the app logo or icon when it is true,
            // otherwise null.
            if (image != null) {
                return image
            }
            if (appIcon) {
                return getAppIconBitmap(ctx)
            }
            return image
        }

        /*
         * Note that this operation blocks so do not call it in the UI thread.
         */
        fun fetchBitmap(
            src: String?,
            appIconDefault: Boolean,
            context: Context
        ): Bitmap? {
            // Passes the arguments straight to init in its order; appIconDefault decides whether a
            // failure gives the app bitmap or null.
            return init(src, context, appIconDefault)
        }
    }


}
