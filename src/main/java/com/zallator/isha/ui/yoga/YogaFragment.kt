/*
 * Builds a three-page screen (yoga, meditate, upcoming) whose ViewPager pages come from
 * YogaPagerAdapter, and hides the host activity's own toolbar in favour of the fragment's title.
 * Tabs and pages stay in step both ways: swiping moves the tab through
 * TabLayoutOnPageChangeListener, and selecting a tab moves the pager, records selectedTab,
 * restyles the tab labels and logs an analytics event. selectedTab is the state shared with
 * updateTabTypefaces, so it must be set before that method runs. After the listeners are attached,
 * flags on MainActivity pick the starting page, and openNearbyPrograms and openYogaUpcoming are
 * reset to false once used.
 */
package com.zallator.isha.ui.yoga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import com.zallator.isha.BaseFragment2
import app.common.core.ui.yoga.YogaViewModel
import app.common.core.ui.yoga.adapter.YogaPagerAdapter
import app.common.core.ui.yoga.fragment.YogaUpcomingFragment
import com.zallator.isha.MainActivity
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

class YogaFragment : BaseFragment2() {
    /**
     * Index of the tab whose label is drawn in the medium font; 0 until a tab is selected or a
     * flag on MainActivity opens the upcoming page.
     */
    var selectedTab: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val yogaViewModel = ViewModelProvider(this).get(YogaViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_yoga, container, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be a MainActivity, or the cast throws; if the title view is missing, the
        // safe call just skips the text.
        val appBar: TextView? =
            (activity as MainActivity).findViewById(R.id.tv_app_bar_title_option)
        appBar?.text = getString(R.string.str_yoga)

        (activity as BaseActivity2).showTopToolbar(false)
        (activity as MainActivity).supportActionBar?.hide()
        requireView().findViewById<TextView>(R.id.toolbar_yoga_title).text = getString(R.string.str_yoga)

        // Skips all tab and pager setup when the fragment is no longer attached, since
        // requireContext and childFragmentManager below need an attached fragment.
        if (isAdded) {
            val tablayout_yoga = requireView().findViewById<TabLayout>(R.id.tablayout_yoga)
            // The order of these addTab calls fixes positions 0, 1 and 2, which the selection
            // listener and the start-page flags rely on.
            tablayout_yoga.addTab(
                tablayout_yoga.newTab().setText(R.string.str_yoga)
            )
            tablayout_yoga.addTab(
                tablayout_yoga.newTab().setText(R.string.str_meditate)
            )
            tablayout_yoga.addTab(
                tablayout_yoga.newTab().setText(R.string.str_upcoming)
            )
            tablayout_yoga.setTabGravity(TabLayout.GRAVITY_FILL)
            // First styling pass, with selectedTab still 0, so the yoga tab starts in the medium
            // font.
            updateTabTypefaces()
            val viewPager_yoga = requireView().findViewById<ViewPager>(R.id.viewpager_yoga)
            // With three pages and a limit of 3, every page is within the limit of any other, so
            // no page's view is destroyed once it is created.
            viewPager_yoga.offscreenPageLimit = 3
            // The adapter receives the tab count, which is 3 at this point.
            val adapter = YogaPagerAdapter(
                requireContext(),
                childFragmentManager,
                tablayout_yoga.tabCount
            )
            viewPager_yoga.adapter = adapter
            viewPager_yoga.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout_yoga))
            tablayout_yoga.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Any exception, such as a failed cast or the null observer below, is printed
                    // and skips the analytics call for that selection.
                    try {
                        viewPager_yoga.currentItem = tab.position
                        selectedTab = tab.position
                        updateTabTypefaces()
                        // Defaults for the analytics call; a position outside 0 to 2 would log an
                        // empty tab name with "Yoga Page Viewed".
                        var tab_name = ""
                        var tab_event = "Yoga Page Viewed"
                        // Position 2 is the upcoming page. Its location observer is attached on
                        // each selection and bound to that page's lifecycle. If the page is not a
                        // YogaUpcomingFragment, or its observer is null, the code throws. Before the
                        // pager has made its pages (a link opening this page), the page attaches
                        // it itself when it resumes.
                        if (tab.position == 2) {
                            if (viewPager_yoga.childCount > 0) {
                            val yogaUpcomingFragment =
                                adapter.instantiateItem(viewPager_yoga, tab.position) as YogaUpcomingFragment
                            yogaUpcomingFragment.viewModel.userLocation.observe(
                                yogaUpcomingFragment,
                                yogaUpcomingFragment.locationObserver!!
                            )
                            }

                            tab_name = "yoga_upcoming"
                            tab_event = "Yoga Page Viewed"
                        } else {
                            // Example: selecting position 1 logs "yoga_meditate" with "Meditate
                            // Page Viewed", while position 2 logs "yoga_upcoming" but reuses "Yoga
                            // Page Viewed".
                            if (tab.position == 1) {
                                tab_name = "yoga_meditate"
                                tab_event = "Meditate Page Viewed"
                            } else if (tab.position == 0) {
                                tab_name = "yoga_yoga"
                                tab_event = "Yoga Page Viewed"
                            }
                        }
                        Analytics.logEvent(
                            tab_name,
                            "yoga tab",
                            "yoga",
                            tab_event
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Reselecting the current tab does nothing, so it neither logs again nor
                // reattaches the upcoming page's observer.
                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

            })
            // Setting currentItem passes through the page-change listener to the tab, so
            // onTabSelected also runs for that position and logs its event.
            if ((activity as MainActivity).openNearbyPrograms) {
                (activity as MainActivity).openNearbyPrograms = false
                viewPager_yoga.currentItem = 2
                selectedTab = 2
            } else if ((activity as MainActivity).returnToYogaList) {
                viewPager_yoga.currentItem = 1
            }
            // Checked after the block above, so if both this flag and returnToYogaList are set,
            // page 2 wins over page 1.
            if ((activity as MainActivity).openYogaUpcoming) {
                (activity as MainActivity).openYogaUpcoming = false
                viewPager_yoga.currentItem = 2
                selectedTab = 2
            }
        }

    }

    /**
     * Relies on TabLayout's view tree: its first child is a ViewGroup holding one ViewGroup per
     * tab, and each TextView inside gets the medium font when its tab index equals selectedTab,
     * otherwise the book font. If that tree changes, a cast throws. It also needs an attached
     * context, because context!! throws on null.
     */
    fun updateTabTypefaces() {
        val tab = requireView().findViewById<TabLayout>(R.id.tablayout_yoga)
        val vg = tab.getChildAt(0) as ViewGroup
        val tabsCount = vg.childCount
        for (j in 0 until tabsCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            val tabChildsCount = vgTab.childCount
            for (i in 0 until tabChildsCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    if(selectedTab == j ) {
                        tabViewChild.typeface =
                            ResourcesCompat.getFont(
                                context!!,
                                R.font.fedra_sans_std_medium
                            )
                    } else{
                        tabViewChild.typeface =
                            ResourcesCompat.getFont(
                                context!!,
                                R.font.fedra_sans_std_book
                            )
                    }

                }
            }
        }
    }

}
