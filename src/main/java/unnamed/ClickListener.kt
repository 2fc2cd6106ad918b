/*
 * Builds the program list intent for an advanced program's register button. The index picks a
 * category key and a display name, and the click is logged with the category in its event name.
 * IshaProgramsActivity is then started with an empty country and programInfoAdvanced as its
 * source.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.ui.yoga.activity.IshaProgramsActivity
import com.zallator.isha.ui.yogaadvance.YogaAdvanceActivity

/**
 * The register button of an advanced program (0 guru pooja, 1 bhava spandana, 2 samyama,
 * 3 shoonya): opens its upcoming programs, which IshaProgramsActivity lists for the program's
 * name with every place filter empty.
 */
class ClickListener(private val index: Int, private val activity: YogaAdvanceActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any index past 2 falls into the last branch, so an index of 7 also opens shoonya.
        val (category, name) = when (index) {
            0 -> "guru_pooja" to R.string.str_guru_pooja
            1 -> "bhava_spandana" to R.string.str_bhava_spandana
            2 -> "samyama" to R.string.str_samyama
            else -> "shoonya" to R.string.str_shoonya
        }
        Analytics.logClickEvent("register_$category", "yoga_yoga_advanced", "yoga", "Yoga-Yoga Clicked")
        val intent = Intent(activity, IshaProgramsActivity::class.java)
        intent.putExtra("country", "")
        intent.putExtra("program_category", category)
        intent.putExtra("programName", activity.getString(name))
        intent.putExtra("source", "programInfoAdvanced")
        activity.startActivity(intent)
    }
}
