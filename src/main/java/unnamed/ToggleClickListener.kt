/*
 * Passes a section's content view, its arrow icon and, where one exists, its link to
 * IshaProgramDetailsActivity.toggleSection, chosen by index. Contacts and guidelines have no link,
 * while shuttle and volunteering do. An index outside 0 to 3 does nothing.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorsalia.app.R
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity

/**
 * The arrows of the program details: each shows or hides its section (0 contacts, 1 guidelines,
 * 2 shuttle, 3 volunteering), with the section's link where it has one.
 */
class ToggleClickListener(private val index: Int, private val activity: IshaProgramDetailsActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            // Each click looks the views up again in the activity, so no view references are held
            // between clicks.
            0 -> IshaProgramDetailsActivity.toggleSection(activity,
                activity.findViewById(R.id.contact_recycle_view), activity.findViewById<ImageView>(R.id.iv_toggle_contact))
            1 -> IshaProgramDetailsActivity.toggleSection(activity,
                activity.findViewById(R.id.tv_guideline), activity.findViewById<ImageView>(R.id.iv_toggle_guideline))
            2 -> IshaProgramDetailsActivity.toggleSection(activity,
                activity.findViewById(R.id.tv_shuttle_text), activity.findViewById<ImageView>(R.id.iv_toggle_shuttle),
                activity.findViewById<TextView>(R.id.tv_shuttle_link))
            3 -> IshaProgramDetailsActivity.toggleSection(activity,
                activity.findViewById(R.id.tv_volunteer_text), activity.findViewById<ImageView>(R.id.iv_toggle_volunteering),
                activity.findViewById<TextView>(R.id.tv_volunteer_link))
        }
    }
}
