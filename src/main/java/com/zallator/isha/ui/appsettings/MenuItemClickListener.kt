/*
 * Turns a settings row index into an action. Indices 0 to 4 each start a fixed activity, 5 opens
 * an email chooser for feedback, and 6 opens a plain-text share chooser. The target is held as Any
 * and cast to AppSettingsActivity inside each branch, so it must be that activity or the cast
 * throws on click. An index outside 0 to 6 does nothing.
 */
package com.zallator.isha.ui.appsettings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import com.zallator.isha.ui.about.AboutActivity
import com.zallator.isha.ui.contactus.ContactUsActivity
import com.zallator.isha.ui.language.LanguageActivity
import com.zallator.isha.ui.notification.NotificationActivity
import com.zallator.isha.ui.subscribe.SubscribeActivity
import com.lorsalia.app.R

/**
 * clickId is fixed at construction and picks the branch in onClick, so each row needs its own
 * instance.
 */
class MenuItemClickListener(private val clickId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (clickId) {
            0 -> {
                val intent = Intent(target as AppSettingsActivity, NotificationActivity::class.java)
                target.startActivity(intent)
            }
            1 -> {
                val intent = Intent(target as AppSettingsActivity, SubscribeActivity::class.java)
                target.startActivity(intent)
            }
            2 -> {
                val intent = Intent(target as AppSettingsActivity, LanguageActivity::class.java)
                target.startActivity(intent)
            }
            3 -> {
                val intent = Intent(target as AppSettingsActivity, ContactUsActivity::class.java)
                target.startActivity(intent)
            }
            4 -> {
                val intent = Intent(target as AppSettingsActivity, AboutActivity::class.java)
                target.startActivity(intent)
            }
            5 -> {
                val activity = target as AppSettingsActivity
                val feedBackTo: String = activity.getString(R.string.str_feedback_email_id)
                val feedBackSubject: String = activity.getString(R.string.str_feedback_subject)
                // Stays null if the package lookup throws, and string concatenation then writes
                // "null" after the version label in the body.
                var versionName: String? = null
                try {
                    versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                // Body carries app version, OS version and device for support
                val feedBackBody: String = "\n\n\n" + activity.getString(R.string.str_feedback_body) + "\n\n" +
                        activity.getString(R.string.str_feedback_body1) + " " + versionName + "\n" +
                        activity.getString(R.string.str_feedback_body2) + " " + Build.VERSION.RELEASE + "\n" +
                        activity.getString(R.string.str_feedback_body3) + " " + Build.MANUFACTURER + " " + Build.MODEL + "\n\n" +
                        activity.getString(R.string.str_feedback_body)

                // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle that
                // scheme, and the recipient comes from a string resource.
                val sendEmailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$feedBackTo"))
                sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, feedBackSubject)
                sendEmailIntent.putExtra(Intent.EXTRA_TEXT, feedBackBody)
                // Wrapping the intent in createChooser shows the picker titled by str_send_email
                // even when a default mail app is set.
                activity.startActivity(Intent.createChooser(sendEmailIntent, activity.resources.getString(R.string.str_send_email)))
            }
            6 -> {
                val activity = target as AppSettingsActivity
                val shareBody : String = activity.getString(R.string.str_share_text_sg_app)

                val sharingIntent = Intent(Intent.ACTION_SEND)
                // The text/plain type lets any app that accepts plain-text shares appear in the
                // chooser.
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                activity.startActivity(Intent.createChooser(sharingIntent, "Share link!"))
            }
        }
    }

}
