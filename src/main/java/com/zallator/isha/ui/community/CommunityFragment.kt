/*
 * Shows the community tab. onCreateView inflates the data-bound layout and attaches the lazily
 * created view model. onActivityCreated runs once the view exists; it sets up the host's toolbars,
 * fills the title and project-count text, gives each of the four cards a CommunityClickListener
 * and logs a page view. The host must be a MainActivity, which is also cast to BaseActivity2.
 */
package com.zallator.isha.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.MainActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import com.zallator.isha.BaseFragment2
import app.core.common.ui.community.CommunityViewModel
import isha.app.ui.databinding.FragmentCommunityBinding

class CommunityFragment :  BaseFragment2(){

    /**
     * Created on first access in onCreateView and scoped to this fragment, so ViewModelProvider
     * returns the same instance after a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CommunityViewModel::class.java)}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).setToolbarTitle(getString(R.string.str_community))
        (activity as BaseActivity2).showTopToolbar(false)
        (activity as MainActivity).supportActionBar?.hide()
        requireView().findViewById<TextView>(R.id.toolbar_community_title).text = getString(R.string.str_community)

        // Remote Config returns false for a key with no fetched or default value, so the else
        // branch is used then; the branches differ only in the count passed to the format string.
        if (Firebase.remoteConfig.getBoolean("covid_donation_section")) {
            requireView().findViewById<TextView>(R.id.tv_projectsNumber).text = resources.getString(R.string.str_five_programs,"8")
        } else {
            requireView().findViewById<TextView>(R.id.tv_projectsNumber).text = resources.getString(R.string.str_five_programs,"7")
        }

        // These indices must match the when branches in CommunityClickListener, which starts the
        // chosen activity through this fragment.
        requireView().findViewById<ConstraintLayout>(R.id.card_community_donation).setOnClickListener(CommunityClickListener(0, this))
        requireView().findViewById<ConstraintLayout>(R.id.card_community_meet_sadhguru).setOnClickListener(CommunityClickListener(1, this))
        requireView().findViewById<ConstraintLayout>(R.id.card_community_space).setOnClickListener(CommunityClickListener(2, this))
        requireView().findViewById<ConstraintLayout>(R.id.card_community_center).setOnClickListener(CommunityClickListener(3, this))
        Analytics.trackEvent("community","community tab","community","Community Page Viewed")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ):View {
        val binding = FragmentCommunityBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }
}
