/*
 * Backs the Infinity Meditation screen: a tap on a tab moves the activity's ViewPager to the same
 * index and logs which page was shown. The intro page is a plain layout, and the meditate page
 * inflates its binding only to wire up its share button.
 */
package app.core.common.ui.meditation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import com.zallator.isha.ui.infinityMeditation.InfinityMeditationActivity
import isha.app.ui.databinding.FragmentInfinityMeditationBinding

/** The intro page: what Infinity Meditation is. */
class InfinityIntroFragment : Fragment(R.layout.fragment_infinity_intro)

/** The meditate page: the steps of the meditation, and sharing it. */
class InfinityMeditateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInfinityMeditationBinding.inflate(inflater, container, false)
        // Only a host that is a BaseActivity2 can share; in any other activity the tap does
        // nothing.
        binding.btnInfinityMeditationShare.setOnClickListener { (activity as? BaseActivity2)?.shareMeditation() }
        return binding.root
    }
}

/** A tapped tab shows its page and is logged. */
class TabChangeListener(private val activity: InfinityMeditationActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab index and pager index are treated as the same, so the tab order must match
        // InfinityPagerAdapter: 0 intro, 1 meditate.
        activity.findViewById<ViewPager>(R.id.viewpager_infinity_meditation).currentItem = tab.position
        // Every position other than 0 is logged as meditate.
        val page = if (tab.position == 0) "intro" else "meditate"
        Analytics.trackEvent(source = "yoga_meditate_infinity_meditation_$page", category = "", tag = "meditation", eventName = "Meditate Page Viewed")
    }

    /**
     * Leaving or re-tapping a tab does nothing, so a re-tap is not logged again.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
