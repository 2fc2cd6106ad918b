/*
 * Builds one of two link pages at creation time. newInstance stores the page number in the
 * arguments, and onCreateView reads it back and picks a list of label–intent pairs. It then
 * inflates one button per pair into ll_yoga_links in list order, so the list order is the
 * on-screen order. Any page value other than PAGE_MEDITATE gives the yoga list.
 */
package app.common.core.ui.yoga.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.lorsalia.app.R
import com.zallator.isha.ui.hathayoga.HathaYogaActivity
import com.zallator.isha.ui.infinityMeditation.InfinityMeditationActivity
import com.zallator.isha.ui.innerengineering.InnerEngineeringActivity
import com.zallator.isha.ui.ishakriya.IshaKriyaActivity
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity
import com.zallator.isha.ui.yogaadvance.YogaAdvanceActivity
import com.zallator.isha.ui.yogatools.YogaToolsActivity

/**
 * The yoga and the meditate page of the yoga tab: one button per program screen. The yoga page
 * holds the beginner programs and the four advanced ones (YogaAdvanceActivity, by its
 * "yoga_advance" key); the meditate page the guided meditations.
 */
class YogaLinksFragment : Fragment() {

    companion object {
        /**
         * These are the positions YogaPagerAdapter passes for its first two tabs, and onCreateView
         * compares the stored page against them.
         */
        const val PAGE_YOGA = 0
        const val PAGE_MEDITATE = 1
        /**
         * Key of the page number in the fragment arguments. Only newInstance writes it, and only
         * onCreateView reads it.
         */
        private const val ARG_PAGE = "yoga_page"

        /**
         * Keeping the page in the arguments, not in a field, lets the framework recreate the
         * fragment with the same page after a configuration change or process restart.
         */
        fun newInstance(page: Int): YogaLinksFragment = YogaLinksFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PAGE, page) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_yoga_links, container, false)
        val links = view.findViewById<LinearLayout>(R.id.ll_yoga_links)
        // requireContext is valid here because onCreateView runs only while the fragment is
        // attached.
        val context = requireContext()
        // getInt returns 0 for a missing key, and null arguments make the comparison false. Both
        // cases therefore fall back to the yoga list.
        val entries: List<Pair<Int, Intent>> = if (arguments?.getInt(ARG_PAGE) == PAGE_MEDITATE) {
            // Every meditate intent carries the extra source = "yoga tab".
            listOf(
                R.string.str_isha_kriya to Intent(context, IshaKriyaActivity::class.java).putExtra("source", "yoga tab"),
                R.string.str_infinity_meditation to Intent(context, InfinityMeditationActivity::class.java).putExtra("source", "yoga tab"),
                R.string.str_chit_shakti to Intent(context, ChitShaktiActivity::class.java).putExtra("source", "yoga tab")
            )
        } else {
            // Hatha yoga and Inner Engineering get no extras. Yoga tools carries the source extra,
            // and each of the last four carries only its yoga_advance value.
            listOf(
                R.string.str_hatha_yoga to Intent(context, HathaYogaActivity::class.java),
                R.string.str_inner_engineering to Intent(context, InnerEngineeringActivity::class.java),
                R.string.str_free_yoga_tools to Intent(context, YogaToolsActivity::class.java).putExtra("source", "yoga tab"),
                R.string.str_samyama to Intent(context, YogaAdvanceActivity::class.java).putExtra("yoga_advance", "samyama"),
                R.string.str_guru_pooja to Intent(context, YogaAdvanceActivity::class.java).putExtra("yoga_advance", "guru_pooja"),
                R.string.str_bhava_spandana to Intent(context, YogaAdvanceActivity::class.java).putExtra("yoga_advance", "bhava_spandana"),
                R.string.str_shoonya to Intent(context, YogaAdvanceActivity::class.java).putExtra("yoga_advance", "shoonya")
            )
        }
        // Each button is inflated with links as the parent but not attached, so it gets
        // LinearLayout layout params. addView then appends it after the previous one.
        entries.forEach { (label, intent) ->
            val button = inflater.inflate(R.layout.layout_yoga_link_item, links, false) as Button
            button.setText(label)
            // The intent is built once in onCreateView and reused on every tap, with each tap
            // starting a new activity from it.
            button.setOnClickListener { startActivity(intent) }
            links.addView(button)
        }
        return view
    }
}
