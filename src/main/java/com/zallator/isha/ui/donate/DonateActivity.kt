/*
 * Builds a fixed, ordered list of donation cards and shows it in a vertical RecyclerView, tagging
 * every card with the screen's launch source for analytics. onCreate reads the source, fills
 * donationList in display order, and hands that list to DonationAdapter. A covid card is added
 * second only when a remote config flag is on. onPostCreate runs after onCreate, so source is
 * already set when it titles the toolbar and logs the page view.
 */
package com.zallator.isha.ui.donate

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.model.DonationData
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import core.app.common.ui.donate.adapter.DonationAdapter

class DonateActivity : BaseActivity2()   {
    /**
     * Scratch reference reused for each card; the `!!` on each add reads a value assigned in the
     * apply line just above it, and after onCreate it holds the last card built.
     */
    private var currentDonation: DonationData? = null
    /**
     * Must be assigned in onCreate before onPostCreate reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: String
    /**
     * Order of appends is display order; the field starts empty per activity instance, so
     * recreation rebuilds it rather than duplicating cards.
     */
    var donationList = ArrayList<DonationData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_donate)

        // A missing "source" extra falls back to "community tab"; the value flows into every
        // card's analyticsFrom and the page-view event.
        source = intent.getStringExtra("source") ?: "community tab"

        //Sanghamitra
        currentDonation = DonationData().apply { donateId= "sanghamitra" }
        currentDonation?.thumbnail = R.drawable.sanghamitra
        currentDonation?.title = getString(R.string.str_sanghamitra_title)
        currentDonation?.description = getString(R.string.str_sanghamitra_desc)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        // Covid relief, only when enabled in remote config
        if(Firebase.remoteConfig.getBoolean("covid_donation_section")) {
            currentDonation = DonationData().apply { donateId= "isha_covid" }
            currentDonation?.thumbnail = R.drawable.covid_donation_image
            currentDonation?.title = getString(R.string.str_covid_title)
            currentDonation?.description = getString(R.string.str_covid_desc)
            currentDonation?.analyticsFrom = source
            donationList.add(currentDonation!!)
        }

        //Revive Cauvery
        currentDonation = DonationData().apply { donateId= "revive_cauvery" }
        currentDonation?.thumbnail = R.drawable.rally_for_river
        currentDonation?.title = getString(R.string.str_donate_revive_cauvery_title)
        currentDonation?.description = getString(R.string.str_donate_revive_cauvery_desc)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        //Save Rivers
        currentDonation = DonationData().apply { donateId= "save_river" }
        currentDonation?.thumbnail = R.drawable.rfr_01
        currentDonation?.title = getString(R.string.str_donate_RFR_Title)
        currentDonation?.description = getString(R.string.str_donation_RFR_desc)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        // Project Green Hands
        currentDonation = DonationData().apply { donateId= "restore_env" }
        currentDonation?.thumbnail = R.drawable.restore_environment
        currentDonation?.title = getString(R.string.str_donate_help_restore_the_environment)
        currentDonation?.description = getString(R.string.str_donate_project_green_hands_title_content)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        // Revitalize Rural India
        currentDonation = DonationData().apply { donateId= "rural_india" }
        currentDonation?.thumbnail = R.drawable.revitalize_rural
        currentDonation?.title = getString(R.string.str_donate_revitalize_rural_india)
        currentDonation?.description = getString(R.string.str_donate_revitalize_rural_india_title_content)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        // Support Rural Child Education
        currentDonation = DonationData().apply { donateId= "rural_child" }
        currentDonation?.thumbnail = R.drawable.isha_vidya
        currentDonation?.title = getString(R.string.str_donate_support_rural_child_education)
        currentDonation?.description = getString(R.string.str_donate_child_education_title_content)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)

        // Support Isha Activities
        currentDonation = DonationData().apply { donateId= "isha_activities" }
        currentDonation?.thumbnail = R.drawable.isha_activities
        currentDonation?.title = getString(R.string.str_donate_support_isha_activities)
        currentDonation?.description = getString(R.string.str_donation_support_isha_activites_title_content)
        currentDonation?.analyticsFrom = source
        donationList.add(currentDonation!!)


        // The list is fully built before the view is wired, so the adapter receives it in one
        // step.
        val donateRV = findViewById<RecyclerView>(R.id.rv_donate)
        val donateAdapter = DonationAdapter(this)
        donateRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        donateRV.adapter = donateAdapter

        // notifyDataSetChanged refreshes every row because the whole list is supplied at once
        // rather than item by item.
        donateAdapter.donations = donationList
        donateAdapter.notifyDataSetChanged()
    }

    /**
     * Called after onCreate has finished, so the layout and source are both available here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The safe call skips the up arrow when no action bar is set.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarTitle = findViewById<TextView>(R.id.tv_app_bar_title_option)
        toolbarTitle.text = getString(R.string.str_donate)

        // Fires once for every created instance of this screen, with source identifying where it
        // was opened from.
        Analytics.logEvent("community_donations", source , "donations", "Community Page Viewed")
    }

}
