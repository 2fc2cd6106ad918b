/*
 * Builds a four-tab screen whose TabLayout and ViewPager are kept in step both ways: page swipes
 * move the tab through TabLayoutOnPageChangeListener, and tab taps go through
 * TabSelectionListener, which gets the same pager adapter. onCreate reads the "source" and
 * "shift_to_meditate" extras, adds the tabs and sizes the adapter from the tab count. It also sets
 * the tab mode of an optional second tab layout from the stored language. onPostResume may then
 * jump to the second page, and onDestroy hands cleanup to the adapter before the base class runs.
 */
package com.zallator.isha.ui.ishakriya

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity4
import app.shared.core.ui.kriya.TabSelectionListener
import app.shared.core.ui.kriya.adapter.KriyaPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_isha_kriya.*
import java.util.Locale

class IshaKriyaActivity : BaseActivity4() {

    /**
     * Created in onCreate and released in onDestroy through a safe call, so onDestroy does not
     * throw while it is still null.
     */
    private var pagerAdapter: KriyaPagerAdapter? = null

    //Source from which this activity is called
    private var source:String? = null
    /**
     * Defaults to true when the extra is absent. It is read on every resume, not only the first
     * one.
     */
    private var shiftToMeditate:Boolean = false

    /**
     * Sends plain text through a system chooser and logs the share event as soon as the chooser is
     * started, whether or not a target is picked.
     */
    override fun shareLink() {
        val shareBody = getString(R.string.str_share_text_IK)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Share link!"))

        Analytics.trackEvent("isha kriya","","","Shared Meditation")

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_isha_kriya)

        //Intent handler
        source = intent.getStringExtra("source") ?: "isha kriya"
        shiftToMeditate = intent.getBooleanExtra("shift_to_meditate",true)

        tablayout_isha_kriya.addTab(tablayout_isha_kriya.newTab().setText(R.string.str_intro))
        tablayout_isha_kriya.addTab(tablayout_isha_kriya.newTab().setText(R.string.str_meditate))
        tablayout_isha_kriya.addTab(tablayout_isha_kriya.newTab().setText(R.string.str_benefits))
        tablayout_isha_kriya.addTab(tablayout_isha_kriya.newTab().setText(R.string.str_faqs))
        tablayout_isha_kriya.tabGravity = TabLayout.GRAVITY_FILL


        // This is 4 because four tabs are added above. The adapter's page count follows the tab
        // count, so adding or removing a tab here changes the pages too.
        val count: Int = tablayout_isha_kriya.tabCount

        pagerAdapter = KriyaPagerAdapter(this, supportFragmentManager, count)

        viewpager_isha_kriya.adapter = pagerAdapter

        // This handles pager-to-tab updates only. Tab-to-pager and analytics are handled by the
        // listener added next.
        viewpager_isha_kriya.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout_isha_kriya))

        //when page changed track event on analytics.
        tablayout_isha_kriya.addOnTabSelectedListener(TabSelectionListener(this, pagerAdapter!!))

        //setting presence time tab style for language en
        val language = Locale.getDefault().language
        // Falls back to the device language when nothing is stored. For example, a device set to
        // French with no saved choice gives "fr", which takes the else branch and makes the tabs
        // scrollable. Only "en" gives fixed tabs.
        val languageSelection = getSharedPreferences("language_pref", Context.MODE_PRIVATE)
            .getString("lang", language)
        if (languageSelection != null) {
            when (languageSelection) {
                "en" -> {
                    // The synthetic view is nullable, so if the layout has no such tab layout,
                    // neither branch does anything.
                    tablayout_presence_time?.let {tablayout->
                        tablayout.tabMode = TabLayout.MODE_FIXED
                    }
                }
                else -> {
                    tablayout_presence_time?.let { tablayout->
                        tablayout.tabMode = TabLayout.MODE_SCROLLABLE
                    }}
            }
        }

        // Apply the demi font to every tab title
        val mainLayout = tablayout_isha_kriya.getChildAt(0) as ViewGroup

        // Assumes the TabLayout's first child is a strip holding one ViewGroup per tab. Any other
        // structure makes these casts throw ClassCastException. Only the direct TextView children
        // of each tab get the font.
        for (index in 0 until mainLayout.childCount) {
            val tabChild = mainLayout.getChildAt(index) as ViewGroup
            for (justIndex in 0 until tabChild.childCount) {
                val textV = tabChild.getChildAt(justIndex)
                if (textV is TextView) {
                    val typeface = ResourcesCompat.getFont(this, R.font.fedra_sans_std_demi)
                    textV.typeface = typeface
                }
            }
        }

    }

    override fun onDestroy() {
        pagerAdapter?.onDestroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        //Adding custom title text view
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs in onPostCreate, so the base class has finished its own setup and the app bar views
        // are ready.
        tv_app_bar_title_option.text = getString(R.string.str_isha_kriya)
    }


    override fun onPostResume() {
        super.onPostResume()
        // Page index 1 is the second tab added above. Because this runs after every resume, coming
        // back to the activity resets the pager to that page while the flag stays true.
        if(shiftToMeditate){
            viewpager_isha_kriya.currentItem = 1
        }
    }
}
