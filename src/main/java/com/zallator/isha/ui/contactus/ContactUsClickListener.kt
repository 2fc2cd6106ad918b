/*
 * Handles taps on the contact screen by index. Indices 0 to 2 open web pages through IntentUtils,
 * 3 and 4 open an email chooser, and 5 and 6 open the dialer. Email addresses and phone numbers
 * are read from the activity's text views at click time, so they follow whatever the layout shows.
 * Any other index throws NullPointerException.
 */
package com.zallator.isha.ui.contactus

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.lorsalia.app.R
import com.zallator.isha.utils.IntentUtils

class ContactUsClickListener(
    val index: Int,
    val activity: ContactUsActivity
) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(index)
        {
            0-> {
                // Index 0 uses the activity's url field; indices 1 and 2 take their addresses from
                // string resources.
                IntentUtils.openUrl(activity, activity.url)
            }
            1->{
                IntentUtils.openUrl(activity, activity.getString(R.string.str_isha_yoga_centers_usa_web))
            }
            2 -> {
                IntentUtils.openUrl(activity, activity.getString(R.string.str_isha_yoga_centers_india_web))

            }
            3 -> {
                val text = activity.findViewById<TextView>(R.id.tv_iyc_usa_email).text.toString()
                // ACTION_SENDTO with a mailto URI targets apps that handle email, and wrapping it
                // in a chooser lets the user pick one on each tap.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${text}"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                activity.startActivity(Intent.createChooser(intent, activity.resources.getString(R.string.str_send_email)))
            }
            4 -> {
                val text = activity.findViewById<TextView>(R.id.tv_iyc_india_email).text.toString()
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${text}"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                activity.startActivity(Intent.createChooser(intent,  activity.resources.getString(R.string.str_send_email)))
            }
            5 -> {
                val text = activity.findViewById<TextView>(R.id.tv_iyc_usa_phone).text.toString()
                // ACTION_VIEW on a tel URI opens the dialer with the number filled in but does not
                // place the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tel:$text")
                activity.startActivity(intent)
            }
            6 -> {
                val text = activity.findViewById<TextView>(R.id.tv_iyc_india_phone).text.toString()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("tel:$text")
                activity.startActivity(intent)
            }
            else -> throw NullPointerException()
        }
    }

}
