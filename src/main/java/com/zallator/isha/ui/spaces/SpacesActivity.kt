/*
 * Shows a vertical list of four fixed spaces, each built from string and drawable resources, in a
 * RecyclerView backed by SpacesAdapter. onCreate fills spacesItems in display order, sets up the
 * layout manager and adapter, and then hands the list over. onPostCreate adds the up button, sets
 * the app-bar title and records a page-view event.
 */
package com.zallator.isha.ui.spaces

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.BaseActivity2
import com.zallator.isha.Analytics.trackEvent
import app.shared.core.ui.spaces.adapter.SpacesAdapter
import com.zallator.isha.model.SpacesModel
import com.lorsalia.app.R
import java.util.Date

class SpacesActivity : BaseActivity2() {

    /**
     * Filled only by onCreate, so the card order is the order of the add calls below.
     */
    val spacesItems = ArrayList<SpacesModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_spaces)

        // The title resource is passed twice, as the first and the third argument, with the
        // drawable between them and the description last.
        val spacesDetailModel1 = SpacesModel(
            getString(R.string.str_dhyanalinga_title),
            R.drawable.spaces1,
            resources.getString(R.string.str_dhyanalinga_title),
            resources.getString(R.string.str_dhyanalinga_desc)
        )
        spacesItems.add(spacesDetailModel1)

        val spacesDetailModel2 = SpacesModel(
            getString(R.string.str_adhi_yogi_yoga_source_title),
            R.drawable.spaces2,
            resources.getString(R.string.str_adhi_yogi_yoga_source_title),
            resources.getString(R.string.str_adhi_yogi_yoga_source_desc)
        )

        spacesItems.add(spacesDetailModel2)

        val spacesDetailModel3 = SpacesModel(
            getString(R.string.str_linga_bhairavi_title),
            R.drawable.spaces3,
            resources.getString(R.string.str_linga_bhairavi_title),
            resources.getString(R.string.str_linga_bhairavi_desc)
        )
        spacesItems.add(spacesDetailModel3)

        val spacesDetailModel4 = SpacesModel(
            getString(R.string.str_adhiyogi_usa_title),
            R.drawable.spaces4,
            resources.getString(R.string.str_adhiyogi_usa_title),
            resources.getString(R.string.str_adhiyogi_usa_desc)
        )
        spacesItems.add(spacesDetailModel4)

        // The adapter is attached to the RecyclerView before it receives its items, which are
        // assigned last.
        val spacesAdapter = SpacesAdapter(this@SpacesActivity)

        val recyclerviewSpaces = findViewById<RecyclerView>(R.id.recyclerview_spaces)
        recyclerviewSpaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview_spaces).adapter = spacesAdapter
        spacesAdapter.items = spacesItems
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Read through a safe call, so a layout without this view leaves the title unset instead
        // of throwing.
        val titleView = findViewById<TextView>(R.id.tv_app_bar_title_option)
        titleView?.text = getString(R.string.str_spaces)
        // Logged on every onPostCreate, so each creation of the screen, including a recreation,
        // sends another event.
        trackEvent("community_spaces","community tab","spaces","Community Page Viewed")
    }

    override fun onResume() {
        super.onResume()
        Date()
    }

}
