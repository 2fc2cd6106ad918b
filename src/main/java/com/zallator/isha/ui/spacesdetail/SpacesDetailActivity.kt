/*
 * Shows one space's details as tabs over a ViewPager, with the space chosen by the title string
 * passed in the "extra_spaces_type_key" extra. The Adhi Yogi yoga source title gets two tabs
 * (intro, visit), and any other title also gets offerings. The resulting tab count sizes
 * SpacesPagerAdapter, a page-change listener keeps the selected tab in step with swipes, and
 * TabSelectedListener receives tab selections. The options menu shares a fixed plain-text message,
 * and onPostCreate reuses the same extra as the app-bar title and inside the analytics event name.
 */
package com.zallator.isha.ui.spacesdetail

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.zallator.isha.BaseActivity2
import com.zallator.isha.Analytics.trackEvent
import app.shared.core.ui.spacesdetail.TabSelectedListener
import app.shared.core.ui.spacesdetail.pager.SpacesPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R

class SpacesDetailActivity : BaseActivity2() {

    /**
     * Set from the launching intent in onCreate and read again in onPostCreate for the title and
     * event name.
     */
    var spacesType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_spaces_detail)

        spacesType = intent.getStringExtra("extra_spaces_type_key")

        // The comparison is exact and case-sensitive against the string for the current locale, so
        // the caller must pass the title as that locale renders it.
        if (spacesType.equals(getString(R.string.str_adhi_yogi_yoga_source_title))) {

            findViewById<TabLayout>(R.id.tablayout_spaces).addTab(
                findViewById<TabLayout>(R.id.tablayout_spaces).newTab().setText(
                    R.string.str_intro
                )
            )
            findViewById<TabLayout>(R.id.tablayout_spaces).addTab(
                findViewById<TabLayout>(R.id.tablayout_spaces).newTab().setText(
                    R.string.str_visit
                )
            )
            findViewById<TabLayout>(R.id.tablayout_spaces).setTabGravity(TabLayout.GRAVITY_FILL)
        } else {

            findViewById<TabLayout>(R.id.tablayout_spaces).addTab(
                findViewById<TabLayout>(R.id.tablayout_spaces).newTab().setText(
                    R.string.str_intro
                )
            )
            findViewById<TabLayout>(R.id.tablayout_spaces).addTab(
                findViewById<TabLayout>(R.id.tablayout_spaces).newTab().setText(
                    R.string.str_visit
                )
            )
            findViewById<TabLayout>(R.id.tablayout_spaces).addTab(
                findViewById<TabLayout>(R.id.tablayout_spaces).newTab().setText(
                    R.string.str_offerings
                )
            )
            findViewById<TabLayout>(R.id.tablayout_spaces).setTabGravity(TabLayout.GRAVITY_FILL)
        }

        // The page count comes from the tabs just added, 2 or 3, so pages and tabs line up one to
        // one.
        val pagerAdapter =
            SpacesPagerAdapter(
                this, supportFragmentManager,
                findViewById<TabLayout>(R.id.tablayout_spaces).tabCount,
                spacesType!!
            )
        findViewById<ViewPager>(R.id.viewpager_spaces).adapter = pagerAdapter
        // Swiping pages moves the tab selection and indicator to match.
        findViewById<ViewPager>(R.id.viewpager_spaces).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                findViewById(R.id.tablayout_spaces)
            )
        )

        findViewById<TabLayout>(R.id.tablayout_spaces).addOnTabSelectedListener(TabSelectedListener(this@SpacesDetailActivity))

        // TabLayout's first child holds one view per tab, and each tab's TextView children get the
        // demi font. This runs after all tabs exist, so a tab added later would keep the default
        // font.
        val vg =
            findViewById<TabLayout>(R.id.tablayout_spaces).getChildAt(0) as ViewGroup
        for (ts in 0 until vg.childCount) {
            val tabViewChild = vg.getChildAt(ts) as ViewGroup
            for (tsz in 0 until tabViewChild.childCount) {
                val tabViewChildChild = tabViewChild.getChildAt(tsz)
                if (tabViewChildChild is TextView) {
                    tabViewChildChild.typeface =
                        ResourcesCompat.getFont(
                            this@SpacesDetailActivity,
                            R.font.fedra_sans_std_demi
                        )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            R.id.quote_share -> {

                val msg = ("Example App - Wellness & Mindfulness" + "\n" +
                        "https://play.google.com/store/apps/details?id=com.example.wellness")

                // A plain-text ACTION_SEND shown through a chooser lets the user pick any app that
                // accepts text.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"

                sharingIntent.putExtra(Intent.EXTRA_TEXT, msg)
                startActivity(Intent.createChooser(sharingIntent, "Share link!"))
            }

            else -> super.onOptionsItemSelected(item)
        }

        // Every item, including those passed to super, is reported as handled, because super's
        // result is not returned.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleView = findViewById<TextView>(R.id.tv_app_bar_title_option)
        titleView?.text = spacesType
        // The type is inserted as given, so a type "X" yields the event name "community_spaces_X
        // _intro".
        trackEvent("community_spaces_${spacesType} _intro","community tab","spaces","Community Page Viewed")
    }
}
