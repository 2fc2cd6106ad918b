/*
 * Builds a screen with three titled tabs (practices, guidelines, benefits) backed by a ViewPager
 * whose adapter receives the tab count. Page swipes move the tab selection through
 * TabLayoutOnPageChangeListener, and tab selections go to YogaToolsTabListener. Once the tabs
 * exist, onCreate walks the TabLayout's view tree to set a font on each tab label and records the
 * "source" extra. onPostCreate, which runs after onCreate, enables the up button and sets the app
 * bar title.
 */
package com.zallator.isha.ui.yogatools

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.zallator.isha.BaseActivity2
import app.main.core.ui.yogatools.YogaToolsTabListener
import app.main.core.ui.yogatools.adapter.YogaToolsPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

class YogaToolsActivity : BaseActivity2() {

    var source: String? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yoga_tools)

        // The second argument selects the new tab only while the layout is still empty, so the
        // first tab (practices) starts selected and the next two calls pass false.
        findViewById<TabLayout>(R.id.tablayout_yoga_tools).addTab(findViewById<TabLayout>(R.id.tablayout_yoga_tools).newTab().setText(R.string.str_practices), findViewById<TabLayout>(R.id.tablayout_yoga_tools).getTabCount() == 0)
        findViewById<TabLayout>(R.id.tablayout_yoga_tools).addTab(findViewById<TabLayout>(R.id.tablayout_yoga_tools).newTab().setText(R.string.str_guidelines), findViewById<TabLayout>(R.id.tablayout_yoga_tools).getTabCount() == 0)
        findViewById<TabLayout>(R.id.tablayout_yoga_tools).addTab(findViewById<TabLayout>(R.id.tablayout_yoga_tools).newTab().setText(R.string.str_benefits), findViewById<TabLayout>(R.id.tablayout_yoga_tools).getTabCount() == 0)
        findViewById<TabLayout>(R.id.tablayout_yoga_tools).setTabGravity(TabLayout.GRAVITY_FILL)

        // The count is read after the three addTab calls, so the adapter receives 3 here.
        val adapter = YogaToolsPagerAdapter(this, getSupportFragmentManager(), findViewById<TabLayout>(R.id.tablayout_yoga_tools).getTabCount())

        findViewById<ViewPager>(R.id.viewpager_yoga_tools).setAdapter(adapter)
        // Swiping the pager updates the selected tab to match the shown page.
        findViewById<ViewPager>(R.id.viewpager_yoga_tools).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(R.id.tablayout_yoga_tools)))
        findViewById<TabLayout>(R.id.tablayout_yoga_tools).addOnTabSelectedListener(
            YogaToolsTabListener(this))

        // The first child of the TabLayout is cast to a ViewGroup holding one view per tab. This
        // must run after the tabs are added, or the loop finds no tab views.
        val slidingTabStrip = findViewById<TabLayout>(R.id.tablayout_yoga_tools).getChildAt(0) as ViewGroup

        // Apply the custom font to the label of every tab
        var i = 0
        while (i < slidingTabStrip.childCount) {
            val tabView = slidingTabStrip.getChildAt(i) as ViewGroup
            for (j in 0 until tabView.childCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) {
                    // The font is looked up again for each TextView found.
                    val customFont = ResourcesCompat.getFont(this, R.font.fedra_sans_std_demi)
                    (tabViewChild as TextView).apply {
                        typeface = customFont
                    }

                }
            }
            i++
        }

        val st = intent.getStringExtra("source")
        // A missing extra leaves the default "yoga tab".
        source = st ?: "yoga tab"
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The safe call skips this when the activity has no action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_free_yoga_tools)
    }
}
