/*
 * Shows a list of events bound to MeetSadhguruViewModel, where tapping an item opens that event's
 * program URL through IntentUtils. onCreate binds the layout and wires the adapter and toolbar.
 * onPostCreate then sets the up button and the screen title, and logs a community-page analytics
 * event.
 */
package com.zallator.isha.ui.meetsathguru

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityMeetSadhguruBinding as MeetSadhguruBinding
import app.core.common.ui.meet.MeetSadhguruAdapter
import app.core.common.ui.meet.MeetSadhguruViewModel
import com.zallator.isha.utils.IntentUtils
import com.zallator.isha.database.entity.MeetSadhguruEntity
import com.lorsalia.app.R

class MeetSadhguruActivity : BaseActivity2() {
    private val eventList = ArrayList<MeetSadhguruEntity>()
    /**
     * Looked up lazily from the ViewModelProvider, so the same instance survives configuration
     * changes.
     */
    private val viewModel: MeetSadhguruViewModel by lazy {
        ViewModelProviders.of(this).get(MeetSadhguruViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var context = this
        val binding = DataBindingUtil.setContentView<MeetSadhguruBinding>(context, R.layout.activity_meet_sadhguru)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Items whose getProgramUrl returns null are ignored on tap.
        val adapter = MeetSadhguruAdapter(MeetSadhguruAdapter.ItemClickListener { selectedEvents ->
            selectedEvents.getProgramUrl()?.let { IntentUtils.openUrl(this, it) }
        })
        binding.rvMeetSadhguru.adapter = adapter
        // The title TextView is filled in only later, in onPostCreate.
        setupToolbar()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The safe call skips the title when the layout has no view with this id.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.title_meet_sadhguru)
        // Runs on every creation of the activity, so a recreated screen logs another view event.
        Analytics.logEvent("community_meetsadhguru", "community tab", "meet", "Community Page Viewed")
    }
}
