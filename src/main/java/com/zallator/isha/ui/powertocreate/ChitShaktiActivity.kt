/*
 * Lists Chit Shakti items in a RecyclerView, wires five buttons to click listeners and records
 * page views through Analytics. onCreate reads the "source" extra before its first
 * trackMeditateView call, because every analytics event carries that value. The companion's
 * startMeditation turns a chosen meditation title into a page name, records the view and opens
 * ChitShaktiDetailActivity with the selection. getBinding hands the binding to code outside the
 * class, so it works only after onCreate has assigned it.
 */
package com.zallator.isha.ui.powertocreate

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.core.base.ui.chitshakti.ChitShaktiItems
import app.core.base.ui.chitshakti.ChitShaktiObserver
import app.core.base.ui.chitshakti.ChitShaktiViewModel
import app.core.base.ui.chitshakti.adapter.ChitShaktiAdapter
import isha.app.ui.databinding.ActivityChitShaktiBinding2 as ActivityChitShaktiBinding
import unnamed.ChitShaktiClickListener

class ChitShaktiActivity : BaseActivity2() {
    companion object {
        fun getBinding(activity: ChitShaktiActivity) = activity.binding
        fun startMeditation(activity: ChitShaktiActivity, selectedMeditation: String?) {
            // Matches against localized string resources, so the result follows the device
            // language. A title that matches none of the four records nothing but still opens the
            // detail screen.
            when (selectedMeditation) {
                activity.getString(R.string.str_love) -> {
                    activity.trackMeditateView("yoga_meditate_chitshakti_love")
                }
                activity.getString(R.string.str_health) -> {
                    activity.trackMeditateView("yoga_meditate_chitshakti_health")
                }
                activity.getString(R.string.str_success) -> {
                    activity.trackMeditateView("yoga_meditate_chitshakti_success")
                }
                activity.getString(R.string.str_peace) -> {
                    activity.trackMeditateView("yoga_meditate_chitshakti_peace")
                }
            }
            val intent = Intent(activity, ChitShaktiDetailActivity::class.java)
            intent.putExtra("power_to_create_meditation_key", selectedMeditation)
            intent.putExtra("chit_shakti_source","yoga_yoga_meditate")
            activity.startActivity(intent)
        }

    }


    var source:String ?= null
    private lateinit var viewModel: ChitShaktiViewModel
    private lateinit var binding: ActivityChitShaktiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when the launching intent has no "source" extra; trackMeditateView then falls
        // back to "na".
        source = intent.getStringExtra("source")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chit_shakti)
        // Scoped to this activity, so the same ViewModel instance survives configuration changes
        // such as rotation.
        viewModel = ViewModelProvider(this).get(ChitShaktiViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        with(binding.rvChitShaktiItems) {
            adapter = ChitShaktiAdapter(
                ChitShaktiAdapter.ItemsConfig(
                    ChitShaktiItems.items
                )
            )
        }
        trackMeditateView("yoga_meditate_chitshakti")
        viewModel.items.observe(this, ChitShaktiObserver(this))

        // Each listener gets its button index, 0 to 4, together with this activity.
        binding.button0.setOnClickListener(ChitShaktiClickListener(0, this))
        binding.button1.setOnClickListener(ChitShaktiClickListener(1, this))
        binding.button2.setOnClickListener(ChitShaktiClickListener(2, this))
        binding.button3.setOnClickListener(ChitShaktiClickListener(3, this))
        binding.button4.setOnClickListener(ChitShaktiClickListener(4, this))

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = getString(R.string.str_chit_shakti)
        setToolbarTitle(title)
    }

    private fun trackMeditateView(pageName: String) {
        try {
            // With a null source the !! throws and the catch sends the event again with "na". Any
            // other exception from this first call also leads to that second send.
            Analytics.trackEvent(pageName, source!!, "meditation", "Meditate Page Viewed")
        }catch (e:Exception){
            Analytics.trackEvent(pageName, "na", "meditation", "Meditate Page Viewed")
        }
    }
}
