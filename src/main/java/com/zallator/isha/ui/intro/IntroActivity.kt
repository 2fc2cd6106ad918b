/*
 * Shows a five-page onboarding pager with a row of indicator dots that follows the selected page,
 * plus a skip control that leaves onboarding. onCreate builds the card list, hands it to
 * IntroPagerAdapter, sizes the dot row from the adapter's count, and registers a page-change
 * listener that redraws the dots. Skipping opens a React Native screen with two boolean flags and
 * finishes this activity.
 */
package com.zallator.isha.ui.intro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.callstack.reactnativebrownfield.ReactNativeActivity
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2
import app.shared.base.screens.intro.IntroCard
import app.shared.base.screens.intro.IntroPagerAdapter

class IntroActivity : BaseActivity2() {
    private var pagerAdapter: IntroPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        val cards: MutableList<IntroCard> = ArrayList()
        // Pages appear in the order they are added, not in resource-number order, so the second
        // page shows title_4 and desc_4 with onboarding_card_5.
        cards.add(IntroCard(getString(R.string.str_boarding_title_1), getString(R.string.str_boarding_desc_1), R.drawable.onboarding_card_1))
        cards.add(IntroCard(getString(R.string.str_boarding_title_4), getString(R.string.str_boarding_desc_4), R.drawable.onboarding_card_5))
        cards.add(IntroCard(getString(R.string.str_boarding_title_2), getString(R.string.str_boarding_desc_2), R.drawable.onboarding_card_2))
        cards.add(IntroCard(getString(R.string.str_boarding_title_3), getString(R.string.str_boarding_desc_3), R.drawable.onboarding_card_3))
        cards.add(IntroCard(getString(R.string.str_boarding_title_5), getString(R.string.str_boarding_desc_5), R.drawable.onboarding_card_4))
        pagerAdapter = IntroPagerAdapter(this, cards)
        val viewPager = findViewById<View>(R.id.viewPager_intro) as ViewPager
        viewPager.setAdapter(pagerAdapter)
        if (pagerAdapter != null) {
            // One indicator dot per intro page, the first one selected
            val dotsCount = pagerAdapter!!.count
            // The listener below captures this array, so it must hold exactly one entry per
            // adapter page for onPageSelected to index it by position.
            val dots = arrayOfNulls<ImageView>(dotsCount)
            // Existing children are cleared first so the row ends up with exactly dotsCount dots.
            findViewById<LinearLayout>(R.id.intro_indicators).removeAllViews()
            var i = 0
            while (i < dotsCount) {
                dots[i] = ImageView(this)
                if (i == 0) {
                    dots[i]!!.setImageDrawable(getDrawable(R.drawable.intro_indicator_selected))
                } else {
                    dots[i]!!.setImageDrawable(getDrawable(R.drawable.intro_indicator_default))
                }
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // setMargins takes raw pixels, so these 8-pixel gaps are not scaled by screen
                // density.
                params.setMargins(8, 0, 8, 0)
                findViewById<LinearLayout>(R.id.intro_indicators).addView(dots[i], params)

                i++
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Every dot is reset and then only the new page's dot is marked, so exactly one
                // stays selected; moving from page 0 to page 2 makes all five dots default and
                // then marks dots[2].
                override fun onPageSelected(position: Int) {
                    for (i1 in 0 until dotsCount) {
                        dots[i1]!!.setImageDrawable(getDrawable(R.drawable.intro_indicator_default))
                    }

                    dots[position]!!.setImageDrawable(getDrawable(R.drawable.intro_indicator_selected))
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // finish() removes the intro from the back stack, so Back on the React Native screen does
        // not return here.
        findViewById<TextView>(R.id.tv_skip).setOnClickListener {
            val reactArguments = Bundle()
            reactArguments.putBoolean("showShambhaviMandala", true)
            reactArguments.putBoolean("welcomeLogin", true)
            val intent = ReactNativeActivity.createReactActivityIntent(this@IntroActivity, "ReactNative", reactArguments)
            startActivity(intent)
            finish()
        }
    }
}
