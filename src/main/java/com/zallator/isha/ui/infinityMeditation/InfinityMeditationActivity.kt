/*
 * Shows a two-tab screen, intro and meditate, whose pages come from InfinityPagerAdapter. Tabs and
 * pager are linked both ways: page swipes select tabs through TabLayoutOnPageChangeListener, and
 * tab taps go to TabChangeListener. The incoming source is normalised before it is logged to
 * analytics. shareMeditation sends a plain-text share through a chooser. onPostCreate enables the
 * up button and sets the app-bar title.
 */
package com.zallator.isha.ui.infinityMeditation

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity4
import app.core.common.ui.meditation.TabChangeListener
import app.core.common.ui.meditation.adapter.InfinityPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_infinity_meditation.*

class InfinityMeditationActivity : BaseActivity4() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_infinity_meditation)

        // A missing source and the value "n/a" both become "yoga tab", so the analytics category
        // below is non-null.
        source = intent.getStringExtra("source") ?: "yoga tab"
        if (source == "n/a") {
            source="yoga tab"
        }
        Analytics.trackEvent(source = "yoga_meditate_infinity_meditation_intro", category = source!!, tag = "meditation", eventName = "Meditate Page Viewed")

        tablayout_infinity_meditation.addTab(
                tablayout_infinity_meditation.newTab().setText(R.string.str_intro)
        )
        tablayout_infinity_meditation.addTab(
                tablayout_infinity_meditation.newTab().setText(R.string.str_meditate)
        )

        tablayout_infinity_meditation.tabGravity = TabLayout.GRAVITY_FILL

        val fragManager = supportFragmentManager
        // The tab count is 2 here because exactly two tabs were added just above.
        val pagerAdapter = InfinityPagerAdapter(this, fragManager, tablayout_infinity_meditation!!.tabCount)
        viewpager_infinity_meditation.adapter = pagerAdapter
        viewpager_infinity_meditation.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayout_infinity_meditation))
        // With two pages, a limit of 2 keeps both pages alive when switching between them.
        viewpager_infinity_meditation.offscreenPageLimit = 2
        tablayout_infinity_meditation.addOnTabSelectedListener(TabChangeListener(this))

        /*Apply fonts to tabs*/
        val root = tablayout_infinity_meditation.getChildAt(0) as ViewGroup

        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i) as ViewGroup
            for (j in 0 until child.childCount) {
                val textView = child.getChildAt(j)
                if (textView is TextView) {
                    textView.typeface =
                            ResourcesCompat.getFont(this, R.font.fedra_sans_std_demi)
                }
            }

        }
    }


    // Set in onCreate and read only there.
    private var source: String? = null
    override fun shareMeditation() {
        val shareText = getString(R.string.str_infinity_meditation_shareText)
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText)
        // The chooser opens before the share event is logged, and the log does not depend on
        // whether the user completes the share.
        startActivity(Intent.createChooser(shareIntent, "Share link!"))
        Analytics.trackEvent(source = "infinity meditation", category = "", tag = "", eventName ="Shared Meditation")
    }

    // Runs after onCreate, once the content view is in place, so the title view can be looked up.
    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        /*Set App Name*/
        val appBarTitleOption = findViewById<TextView>(R.id.tv_app_bar_title_option)
        // The title view may be absent from the layout, in which case the title is left unchanged.
        if (appBarTitleOption != null) {
            appBarTitleOption.text = getString(R.string.str_infinity_meditation_title)
        }
    }

}
