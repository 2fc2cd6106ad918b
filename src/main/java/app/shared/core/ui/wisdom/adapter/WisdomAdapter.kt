/*
 * Pager adapter whose page count comes from the constructor and whose fragments are built fresh in
 * getItem. Only the current page's fragment is resumed.
 */
package app.shared.core.ui.wisdom.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zallator.isha.ui.wisdom.listen.ListenFragment
import com.zallator.isha.ui.wisdom.read.ReadFragment
import com.zallator.isha.ui.wisdom.watch.WatchFragment

/**
 * The pages of the wisdom tab, one per tab: Watch, Listen and Read with three tabs; Watch and Read
 * with two (Listen is only in English).
 */
class WisdomAdapter(private val context: Context, fm: FragmentManager, private val tabCount: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabCount

    override fun getItem(position: Int): Fragment = when {
        position == 0 -> WatchFragment()
        // With two tabs, position 1 falls through to ReadFragment; with three, Read sits at
        // position 2.
        position == 1 && tabCount > 2 -> ListenFragment()
        else -> ReadFragment()
    }
}
