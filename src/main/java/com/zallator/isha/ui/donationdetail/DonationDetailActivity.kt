/*
 * Shows a detail screen for one donation cause, chosen by the string extra
 * "extra_donate_type_key". onCreate fills a fresh DonationData for the matching cause with header,
 * title, description, quote author and up to three web links. It copies those values into the
 * DonationViewModel bound to the layout, logs a page-view event, attaches click listeners and
 * loads a video thumbnail. onPostCreate runs after onCreate and reads the header it set for the
 * app bar title. shareDonation uses the shareText chosen during onCreate, so it relies on onCreate
 * having matched a cause.
 */
package com.zallator.isha.ui.donationdetail

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.model.DonationData
import com.lorsalia.app.R

import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import isha.app.ui.databinding.ActivityDonationDetailBinding as DonationDetailBinding
import app.core.common.data.image.ImageLoader
import app.shared.core.ui.donation.DonationViewModel
import com.zallator.isha.utils.DialogUtils
import app.shared.core.util.UrlUtils

/**
 * Extends BaseActivity2 under an import alias; shareDonation overrides a member declared there.
 */
class DonationDetailActivity : BaseActivity() {
    /**
     * Built in onCreate and read afterwards by onPostCreate and shareDonation; the ViewModel holds
     * copies of its fields, not this object.
     */
    var donationData: DonationData? = null
    /**
     * Set to the activity-scoped DonationViewModel in onCreate and assigned to the binding, so the
     * layout reads the values copied into it.
     */
    var viewModel: DonationViewModel? = null
    /**
     * Picks which branch of onCreate fills the screen; matching is exact and case-sensitive.
     */
    private var donateType: String? = null
    /**
     * Assigned in each cause branch of onCreate and read afterwards to derive the YouTube
     * thumbnail shown on the screen.
     */
    lateinit var youtubeUri: String
    private var donationKey: String? = null
    /**
     * Read only by shareDonation as the plain text sent to the share chooser.
     */
    private var shareText: String? = null
    /**
     * Passed as the source argument of the page-view analytics event; it falls back to "community
     * tab" when the launching intent has no "source" extra.
     */
    private var source: String? = null

    /**
     * Runs after onCreate, so donationData and its header already exist; the safe call on the
     * title view skips the assignment if the layout has no such view.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = donationData?.header
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        donateType = intent.getStringExtra("extra_donate_type_key")
        source = intent.getStringExtra("source") ?: "community tab"

        // Inflates the layout and sets it as the content view; every findViewById call below,
        // including those inside the branches, depends on this running first.
        val binding: DonationDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_donation_detail)
        // Scoped to this activity, so the same instance can outlive a configuration change, but
        // onCreate overwrites its fields each time anyway.
        viewModel = ViewModelProvider(this).get(DonationViewModel::class.java)

        binding.viewModel = viewModel
        // A new object on every creation, so nothing carries over from an earlier instance of this
        // screen.
        donationData = DonationData()

        // Kotlin's String?.equals extension accepts a null receiver, so a missing extra matches
        // none of the branches instead of throwing here.
        if(donateType.equals("revive_cauvery", ignoreCase = false)){
            donationData?.header = getString(R.string.str_donate_revive_cauvery_detail_header)
            donationData?.title = getString(R.string.str_donate_revive_cauvery_detail_title)
            donationData?.description = getString(R.string.str_donate_revive_cauvery_detail_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            // Each cause's links carry utm query parameters whose utm_medium and utm_content
            // values tell the cause and the button apart.
            donationData?.donateURL =
                "https://www.giving.example/en/river-campaign/plant-trees?utm_source=android&utm_medium=donatecaca&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.volunteerURL =
                "https://www.giving.example/en/river-campaign/volunteer?utm_source=android&utm_medium=donatecaca&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "https://www.giving.example/en/river-campaign?utm_source=android&utm_medium=donatecaca&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_donate_revive_cauvery_url)
            donationKey = "cauvery_calling"
            shareText = getString(R.string.str_share_text_donate_CC)
        } else if(donateType.equals("save_river", ignoreCase = false)){
            donationData?.header = getString(R.string.str_donate_RFR_detail_title)
            donationData?.title = getString(R.string.str_rally_rivers_title)
            donationData?.description = getString(R.string.str_rally_rivers_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL = "https://www.giving.example/en/river-campaign/plant-trees"
            donationData?.volunteerURL =
                "https://charity.example/river-rally/volunteer-river-rally/?utm_source=android&utm_medium=donaterfr&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "https://charity.example/river-rally/?utm_source=android&utm_medium=donaterfr&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_donate_RFR_url)
            donationKey = "rally_for_rivers"
            shareText = getString(R.string.str_share_text_donate_CC)

        } else if(donateType.equals("restore_env", ignoreCase = false)){
            donationData?.header = getString(R.string.str_project_green_hands)
            donationData?.title = getString(R.string.str_project_green_hands_title)
            donationData?.description = getString(R.string.str_project_green_hands_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://www.giving.example/en/tree-project/donate?utm_source=android&utm_medium=donatepgh&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.volunteerURL =
                "http://trees.example/get-involved/volunteer?utm_source=android&utm_medium=donatepgh&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "http://charity.example/social-work/tree-project/?utm_source=android&utm_medium=donatepgh&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_project_green_hands_url)
            donationKey = "project_greenhands"
            shareText = getString(R.string.str_share_text_donate_PGH)

        } else if(donateType.equals("rural_child", ignoreCase = false)){
            donationData?.header = getString(R.string.str_isha_vidhya)
            donationData?.title = getString(R.string.str_isha_vidhya_title)
            donationData?.description = getString(R.string.str_isha_vidhya_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://www.giving.example/en/school-project/donate?utm_source=android&utm_medium=donateiv&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.volunteerURL =
                "http://www.schools.example/get-involved/volunteering.html?utm_source=android&utm_medium=donateiv&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "http://charity.example/social-work/school-project/?utm_source=android&utm_medium=donateiv&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_isha_vidhya_url)
            donationKey = "isha_vidhya"
            shareText = getString(R.string.str_share_text_donate_IV)

        } else if(donateType.equals("rural_india", ignoreCase = false)){
            donationData?.header = getString(R.string.str_action_rural_rejuvenation)
            donationData?.title = getString(R.string.str_action_rural_rejuvenation_title)
            donationData?.description = getString(R.string.str_action_rural_rejuvenation_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://www.giving.example/en/rural-project/donate?utm_source=android&utm_medium=donatearr&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.volunteerURL =
                "http://charity.example/volunteer/?utm_source=android&utm_medium=donatearr&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "http://charity.example/social-work/rural-project/?utm_source=android&utm_medium=donatearr&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_action_rural_rejuvenation_url)
            donationKey = "action_for_rural_rejuvenation"
            shareText = getString(R.string.str_share_text_donate_ARR)
        } else if(donateType.equals("isha_activities", ignoreCase = false)){
            donationData?.header = getString(R.string.str_isha_foundation)
            donationData?.title = getString(R.string.str_isha_foundation_title)
            donationData?.description = getString(R.string.str_isha_foundation_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://charity.example/donation?utm_source=android&utm_medium=donategendon&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.volunteerURL =
                "http://charity.example/volunteer/?utm_source=android&utm_medium=donatearr&utm_content=volunteer&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "http://charity.example/donate/?utm_source=android&utm_medium=donategeneral&utm_content=learn&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_isha_foundation_url)
            donationKey = "isha_foundation"
            shareText = getString(R.string.str_share_text_donate_general)
        } else if(donateType.equals("isha_covid", ignoreCase = false)){
            donationData?.header = getString(R.string.str_covid_title)
            donationData?.title = getString(R.string.str_covid_sg_quote)
            donationData?.description = getString(R.string.str_covid_detail_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://www.giving.example/en/rural-project/donate?utm_source=android&utm_medium=donategendon&utm_content=donatenow&utm_campaign=sgapp"
            youtubeUri = getString(R.string.str_covid_youtube_url)
            donationKey = "corona_donation"
            shareText = getString(R.string.str_share_text_donate_corona)
            findViewById<Button>(R.id.btn_more_info).isVisible = false
            findViewById<Button>(R.id.btn_volunteer).isVisible = false
        } else if(donateType.equals("sanghamitra", ignoreCase = false)){
            donationData?.header = getString(R.string.str_sanghamitra_title)
            donationData?.title = getString(R.string.str_sanghamitra_sg_quote)
            donationData?.description = getString(R.string.str_sanghamitra_detail_desc)
            donationData?.quoteAuthor = getString(R.string.quote_sadhguru)
            donationData?.donateURL =
                "https://charity.example/support-program?utm_source=android&utm_medium=donategendon&utm_content=donatenow&utm_campaign=sgapp"
            donationData?.learnMoreURL =
                "https://charity.example/support-program?utm_source=android&utm_medium=donategendon&utm_content=learn&utm_campaign=sgapp"

            youtubeUri = getString(R.string.str_sanghamitra_youtube_url)
            donationKey = "sanghamitra_donation"
            shareText = getString(R.string.str_sanghamitra_share_text)
            findViewById<Button>(R.id.btn_volunteer).isVisible = false
        }

        // The non-null assertions on donationData hold because it was assigned above; the
        // description assertion needs the matched branch to have set a description.
        viewModel?.let {
            it.title = donationData!!.header
            it.titleSource = donationData!!.title
            it.quoteAuthor = donationData!!.quoteAuthor
            it.volunteerClick = donationData!!.volunteerURL
            it.paynowClick = donationData!!.donateURL
            it.moreinfoClick = donationData!!.learnMoreURL
            // Converts the HTML markup in the description string resource into styled text for
            // display.
            it.description = DialogUtils.fromHtml(donationData!!.description!!)
        }

        //Screen visited Analytics
        Analytics.logEvent("community_donations_" + donationData?.header!!.lowercase().replace(" ",""),
            source!!,"donations","Community Page Viewed")

        // Listeners are attached to all five controls whatever the cause, including buttons hidden
        // in a branch above; each listener gets a click type and this activity.
        findViewById<Button>(R.id.btn_donate).setOnClickListener(
            DonationClickListener(
                DonationClickType.DONATE_CLICK,
                this
            )
        )
        findViewById<Button>(R.id.btn_volunteer).setOnClickListener(
            DonationClickListener(
                DonationClickType.VOLUNTEER_CLICK,
                this
            )
        )
        findViewById<Button>(R.id.btn_more_info).setOnClickListener(
            DonationClickListener(
                DonationClickType.MORE_INFO_CLICK,
                this
            )
        )
        findViewById<ImageView>(R.id.play_donation_video).setOnClickListener(
            DonationClickListener(
                DonationClickType.PLAY_VIDEO_CLICK,
                this
            )
        )
        // The same ImageView takes the image click and, further down, shows the loaded thumbnail.
        findViewById<ImageView>(R.id.donate_video_layout).setOnClickListener(
            DonationClickListener(
                DonationClickType.IMAGE_CLICK,
                this
            )
        )

        // Extracts the video id from the cause's YouTube link; the result is nullable and goes
        // unchanged into the thumbnail URL builder.
        val videoId: String? = UrlUtils.getYoutubeVideoId(youtubeUri)
        val url = UrlUtils.getYoutubeVideoThumbnailUrl(videoId)
        ImageLoader.loadImage(findViewById<ImageView>(R.id.donate_video_layout), url)
    }

    /**
     * Shares the cause's prepared text through the system chooser and logs a share event; the
     * non-null assertion needs onCreate to have matched a cause.
     */
    override fun shareDonation() {
        val text = shareText!!
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive it;
        // wrapping it in a chooser shows the app picker with the title "Share link!".
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, "Share link!"))
        // The event name is the header lower-cased with spaces removed, so a header such as "Rally
        // For Rivers" logs as "rallyforrivers"; the page-view event in onCreate uses the same form
        // after a "community_donations_" prefix.
        Analytics.logEvent(
            donationData?.header!!.lowercase().replace(" ", ""), "",
            "", "Shared Donation"
        )
    }
}
