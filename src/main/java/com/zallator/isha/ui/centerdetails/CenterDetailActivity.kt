/*
 * Shows one center in three tabs (intro, visit, events) over a ViewPager. The center type comes
 * from an intent extra and is passed to the pager adapter. It also picks the app bar title and
 * tags the analytics page name. Page swipes move the selected tab through
 * TabLayoutOnPageChangeListener, while tab selections go to CenterDetailTabListener. After the
 * tabs are added, their text views are walked to apply a custom font.
 */
package com.zallator.isha.ui.centerdetails

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.main.core.screens.centerdetail.CenterDetailTabListener
import app.main.core.screens.centerdetail.pager.CenterDetailPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_center_detail.*

class CenterDetailActivity : BaseActivity2() {

    // Set in onCreate and read again in onPostCreate for the title and the analytics name.
    var centerType: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_center_detail)
        // This extra must be present: the non-null assertion when building the pager throws if it
        // is missing.
        centerType = intent.getStringExtra("extra_center_type_key")
        tablayout_centers.addTab(tablayout_centers.newTab().setText(R.string.str_intro))
        tablayout_centers.addTab(tablayout_centers.newTab().setText(R.string.str_visit))
        tablayout_centers.addTab(tablayout_centers.newTab().setText(R.string.str_events))


        tablayout_centers.setTabGravity(TabLayout.GRAVITY_FILL)
        // The page count is the tab count, so the three addTab calls above must come first.
        val centerDetailPagerAdapter = CenterDetailPagerAdapter(this,supportFragmentManager, tablayout_centers.tabCount,centerType!!)
        viewpager_centers.adapter = centerDetailPagerAdapter

        viewpager_centers.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout_centers))

        tablayout_centers.addOnTabSelectedListener(CenterDetailTabListener(this))
        // Applies the demi font to the text views inside every tab
        val root = tablayout_centers.getChildAt(0) as ViewGroup
        (0 until root.childCount).asSequence()
                .map { root.getChildAt(it) as ViewGroup }
                .forEach {
                    // The TabLayout's first child holds one view per tab; each of those views'
                    // direct TextView children gets the font, so three tabs with one label each
                    // give three calls.
                    val wardChildCount = it.childCount
                    (0 until wardChildCount).asSequence()
                            .map { ward -> it.getChildAt(ward) }
                            .filter { view -> view is TextView }
                            .forEach { view -> applyFontToMenuItem(view as TextView) }
                }
    }
    private fun applyFontToMenuItem(tv: TextView) {
        // The font is looked up once per text view rather than cached.
        val font = ResourcesCompat.getFont(this, R.font.fedra_sans_std_demi)
        tv.typeface = font
    }
    public override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // equals on a nullable String is null-safe; any type other than these two, such as "Isha
        // Global Center", leaves the title as the layout has it.
        if(centerType.equals("Isha Yoga Center")){
            val titleText = findViewById<TextView>(R.id.tv_app_bar_title_option)
            titleText?.text=getString(R.string.str_isha_yoga_center)
        } else if(centerType.equals("Isha Institute of Inner-Sciences")){
            val titleText = findViewById<TextView>(R.id.tv_app_bar_title_option)
            titleText?.text=getString(R.string.str_isha_institute_of_inner_sciences)
        }
        // For "Isha Yoga Center" the page name becomes "community_centers_Isha Yoga Center
        // _intro", space before "_intro" included.
        Analytics.logPageView("community_centers_${centerType} _intro" ,"community tab" ,"centers","Community Page Viewed")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody = "Sample Teacher - Yoga, Meditation & Spirituality\nhttps://play.google.com/store/apps/details?id=YOUR_APP_ID"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Teacher")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "choose one"))
            }
            else -> {

                super.onOptionsItemSelected(item)
            }
        }
        // Every item is reported as handled, including those passed to super.
        return true
    }
}
