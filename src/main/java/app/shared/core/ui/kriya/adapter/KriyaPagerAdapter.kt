/*
 * Maps pager positions to the four Kriya pages, with every position from 3 up giving the FAQs, and
 * names each position for analytics. getCount returns the tab count passed in, so any extra
 * positions become more FAQ pages.
 */
package app.shared.core.ui.kriya.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.shared.core.ui.kriya.KriyaBenefitsFragment
import app.shared.core.ui.kriya.KriyaTextFragment
import app.shared.core.ui.kriya.KriyaMeditateFragment
import com.lorsalia.app.R

/** The Isha Kriya pages, one per tab: 0 intro, 1 meditate, 2 benefits, 3 FAQs. */
class KriyaPagerAdapter(private val context: Context, fm: FragmentManager, private val tabCount: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The pages made so far, by position. */
    private val pages = HashMap<Int, Fragment>()

    /**
     * FragmentStatePagerAdapter calls this only when it has no live or saved fragment for the
     * position.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> KriyaTextFragment.newInstance(R.array.str_isha_kriya_intro)
        1 -> KriyaMeditateFragment()
        2 -> KriyaBenefitsFragment()
        else -> KriyaTextFragment.newInstance(R.array.str_isha_kriya_faqs)
    }.also { pages[position] = it }

    override fun getCount() = tabCount

    /**
     * Follows the same positions as getItem, so each logged name matches the page shown.
     */
    fun pageName(position: Int) = when (position) {
        0 -> "intro"
        1 -> "meditate"
        2 -> "benefits"
        else -> "faqs"
    }

    /** Lets go of the pages when the screen ends. */
    fun onDestroy() {
        // Only this map is cleared. The fragment manager keeps its own fragments.
        pages.clear()
    }
}
