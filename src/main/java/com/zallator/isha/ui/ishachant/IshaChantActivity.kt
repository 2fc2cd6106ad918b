/*
 * Lists chant playlists in a two-column grid that is filled from IshaChantViewModel's chants
 * LiveData through ChantObserver. Taps go through ChantClickListener, and openChantDetail starts
 * IshaChantDetailActivity with the playlist id, title and this screen's source. The source is read
 * once in onCreate and reused for Back handling, analytics and the detail intent, so all of those
 * depend on onCreate having set it.
 */
package com.zallator.isha.ui.ishachant

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.MainActivity
import com.zallator.isha.database.entity.YTPlaylist
import com.zallator.isha.ui.ishachantdetails.IshaChantDetailActivity
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.shared.base.screens.chants.ChantClickListener
import app.shared.base.screens.chants.ChantObserver
import app.shared.base.screens.chants.IshaChantViewModel
import app.shared.base.screens.chants.list.ChantAdapter
import isha.app.ui.databinding.ActivityIshaChantBinding2 as ActivityIshaChantBinding
import app.shared.base.decoration.GridSpacingDecoration
import java.util.Date

class IshaChantActivity : BaseActivity2() {
    private lateinit var source: String

    /**
     * When source is "app_shortcuts", Back also starts MainActivity after the default handling;
     * any other source only gets the default handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (source == "app_shortcuts") startActivity(Intent(this@IshaChantActivity, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityIshaChantBinding>(this, R.layout.activity_isha_chant)
        var viewModel = ViewModelProviders.of(this).get(IshaChantViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val enterDate = Date()
        // With no "source" extra, the value falls back to "more tab", and the page-view event and
        // the detail screen both receive that value.
        source = intent.getStringExtra("source") ?: "more tab"
        val gridLayoutManager = GridLayoutManager(this, 2)
        val chants: RecyclerView = findViewById(R.id.isha_chant_recycler_view)
        chants.layoutManager = gridLayoutManager
        chants.addItemDecoration(GridSpacingDecoration(2, 0, false))
        chants.isNestedScrollingEnabled = false
        chants.adapter = ChantAdapter(ChantAdapter.ChantAdapterDelegate(ChantClickListener(this)))
        // The observer is bound to this activity's lifecycle, so LiveData updates are delivered
        // only while the activity is active.
        viewModel.chants.observe(this, ChantObserver(this, viewModel))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title view is looked up with a safe call, so a layout without it leaves the title
        // unset instead of throwing.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_sound_of_isha)

        Analytics.logPageView(
            "more_soundsofisha",
            source,
            "soundsofisha",
            "More Page Viewed")

    }

    override fun onResume() {
        super.onResume()
        val enterDate = Date()
    }

    companion object {
        /**
         * Reads the activity's lateinit source, so it must be called only after onCreate. A
         * playlist with a null snippet throws on the !!.
         */
        fun openChantDetail(activity: IshaChantActivity, model: YTPlaylist) {
            activity.startActivity(Intent(activity, IshaChantDetailActivity::class.java).apply {
                putExtra("isha_chant_id", model.id)
                putExtra("isha_chant_title", model.snippet!!.title)
                putExtra("source", activity.source)
            })
        }
    }
}
