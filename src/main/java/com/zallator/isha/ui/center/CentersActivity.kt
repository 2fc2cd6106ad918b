/*
 * Lists three centers in a vertical RecyclerView. onCreate builds the fixed list of CenterModel
 * entries from string and drawable resources and hands it to CentersAdapter; onPostCreate sets the
 * app bar title and logs a page view.
 */
package com.zallator.isha.ui.center

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.main.core.screens.centers.list.CentersAdapter
import com.zallator.isha.model.CenterModel
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_centers.*

class CentersActivity : BaseActivity2() {

    // Filled only in onCreate and then given to the adapter as its items.
    val centers = ArrayList<CenterModel>()


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_centers)
        // The first argument is a fixed English string, unlike the translated resources after it;
        // the same literals are what CenterDetailActivity compares its center type against.
        centers.add(CenterModel("Isha Yoga Center",getString(R.string.str_isha_yoga_center),getString(R.string.str_isha_yoga_center_desc), R.drawable.coimbatore_center))
        centers.add(CenterModel("Isha Institute of Inner-Sciences",getString(R.string.str_isha_institute_of_inner_sciences),getString(R.string.str_isha_institute_of_inner_sciences_desc),R.drawable.isha_center_2))
        centers.add(CenterModel("Isha Global Center",getString(R.string.str_isha_global_centers),getString(R.string.str_isha_global_centers_desc),R.drawable.isha_global_center))
        var adapter = CentersAdapter(this)
        rv_centers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_centers.adapter = adapter
        adapter.items = centers
    }

    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val titleText = findViewById<TextView>(R.id.tv_app_bar_title_option)
        // Unlike the other screens, this call is not null-safe, so the layout must contain this
        // title view.
        titleText.text=getString(R.string.str_centers)
        // Runs in onPostCreate, so one page view is logged each time the activity is created.
        Analytics.logPageView("community_centers","community tab" ,"centers","Community Page Viewed")
    }
}
