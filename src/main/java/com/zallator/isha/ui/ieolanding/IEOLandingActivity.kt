/*
 * Builds a landing screen whose layout is data-bound to IeoLandingViewModel, puts
 * EngineeringExpFragment into an inner container and fills a pricing table from a JSON
 * remote-config value. The pricing row is chosen by the app's saved language. Header, play and
 * register views get IndexedClickListener instances with indexes 0, 1 and 2. ViewModel messages go
 * to ViewModelObserver. Three BooleanRef flags are created once and handed to
 * ScrollChangeListener, so they keep their values across scroll callbacks. The companion's
 * openYoutubeVideo starts YoutubePlayerActivity with a fixed set of extras.
 */
package com.zallator.isha.ui.ieolanding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityIeoLandingBinding as IeoLandingBinding
import app.core.common.ui.ieolanding.BackClickListener
import app.core.common.ui.ieolanding.DescriptionClickListener
import app.core.common.ui.ieolanding.EngineeringExpFragment
import app.core.common.ui.ieolanding.IeoLandingViewModel
import app.core.common.ui.ieolanding.PricingTableAdapter
import app.core.common.ui.ieolanding.ScrollChangeListener
import app.core.common.ui.ieolanding.ViewModelObserver
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.model.IEOLandingPagePricingData
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R
import kotlin.jvm.internal.Ref
import unnamed.IndexedClickListener

class IEOLandingActivity : BaseActivity2() {

    /**
     * Created lazily on first access, which happens when onCreate assigns it to the binding, after
     * super.onCreate has run.
     */
    val viewModel: IeoLandingViewModel by lazy {
        ViewModelProviders.of(this).get(IeoLandingViewModel::class.java)
    }
    private val fragmentManager = supportFragmentManager

    /**
     * Finishes the activity directly, so Back closes the screen instead of first popping the
     * fragment transaction that onCreate added to the back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IeoLandingBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_ieo_landing)
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        val source = intent.getStringExtra("source")

        // Replaces whatever is in the inner container with a new fragment each time onCreate runs.
        fragmentManager.commit {
            replace(R.id.fl_inner_engineering_exp, EngineeringExpFragment())
            addToBackStack(null)
        }
        supportActionBar?.hide()

        findViewById<ImageView>(R.id.ieo_back).setOnClickListener(BackClickListener(this))

        var pricingData: IEOLandingPagePricingData? = null
        val propertyJsonData = Firebase.remoteConfig.getString("ieo_landing_page_pricing_data")
        // When the remote value is empty, pricingData stays null and the whole pricing block below
        // is skipped, leaving the layout's default table.
        if (propertyJsonData.isNotEmpty()) {
            pricingData = Gson().fromJson(propertyJsonData,
                    object : TypeToken<IEOLandingPagePricingData>() {}.type)
        }
        pricingData?.let {
            // Example: a saved language of "ta" uses courseLangTa, while any code not listed, such
            // as "fr", falls back to courseLangEn.
            val langCourse = when (SadhguruApplication.getInstance().getSavedLanguage()) {
                "en" -> it.courseLangEn
                "hi" -> it.courseLangHi
                "kn" -> it.courseLangKn
                "mr" -> it.courseLangMr
                "ta" -> it.courseLangTa
                "te" -> it.courseLangTe
                "ml" -> it.courseLangMl
                "gu" -> it.courseLangGu
                else -> it.courseLangEn
            }

            val adapter = PricingTableAdapter(this, it.isDiscountAvailable)
            findViewById<RecyclerView>(R.id.rv_pricingTable).layoutManager = LinearLayoutManager(this,
                    RecyclerView.VERTICAL, false)
            // Nested scrolling is turned off so that the list moves with the outer
            // NestedScrollView rather than scrolling on its own.
            findViewById<RecyclerView>(R.id.rv_pricingTable).isNestedScrollingEnabled = false
            findViewById<RecyclerView>(R.id.rv_pricingTable).adapter = adapter
            adapter.setData(langCourse, it.actualPrice, it.offerPrice, it.ctaUrl)
            // Without a discount the third column is dropped. The language guideline moves to the
            // middle and the price guideline to the far edge, so two columns share the width, and
            // the second header gets the plain pricing label.
            if (!it.isDiscountAvailable) {
                findViewById<Guideline>(R.id.guideline_language).setGuidelinePercent(0.5f)
                findViewById<Guideline>(R.id.guideline_price).setGuidelinePercent(1.0f)
                findViewById<TextView>(R.id.header_3).visibility = View.GONE
                findViewById<TextView>(R.id.header_2).text = getString(R.string.str_ieo_landing_pricing)
            }
        }

        findViewById<ImageView>(R.id.iv_header).setOnClickListener(IndexedClickListener(0, this))
        findViewById<ImageView>(R.id.inner_engineering_play).setOnClickListener(IndexedClickListener(1, this))
        findViewById<TextView>(R.id.tv_IE_description_pricing).setOnClickListener(DescriptionClickListener(this))
        findViewById<Button>(R.id.btn_register_ieo).setOnClickListener(IndexedClickListener(2, this))

        viewModel.message.observe(this, ViewModelObserver(this))

        // BooleanRef gives the listener mutable holders that it can update between scroll events.
        // All three start false.
        val isMouseScroll = Ref.BooleanRef()
        val isDiscountedPriceVisible = Ref.BooleanRef()
        val isPricingSectionImpression = Ref.BooleanRef()
        isMouseScroll.element = false
        isDiscountedPriceVisible.element = false
        isPricingSectionImpression.element = false
        // Logged on every onCreate, so a recreated activity logs the page view again.
        Analytics.trackEvent(source = "home_ie_register",
            category = "home",
            tag = "yoga", eventName ="IEO Page Viewed"
        )
        findViewById<NestedScrollView>(R.id.sv_ieo_register).setOnScrollChangeListener(
                ScrollChangeListener(isMouseScroll, isPricingSectionImpression, isDiscountedPriceVisible)
        )

    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openYoutubeVideo(context: IEOLandingActivity) {
            val videoYoutubeUrl = context.getString(R.string.str_ieo_landing_youtube_url)

            val intent = Intent(context, YoutubePlayerActivity::class.java).apply {
                putExtra("video_youtube_url", videoYoutubeUrl)
                putExtra("title", "ieo_promo")
                putExtra("source", "ieo_landing_page")
                putExtra("category", "")
                putExtra("eventName","IEO Video Viewed")
                putExtra("yt_player_orientation","yt_portrait")
            }
            context.startActivity(intent)
        }
    }

}
