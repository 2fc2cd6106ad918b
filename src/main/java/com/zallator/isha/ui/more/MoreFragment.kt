/*
 * Builds the More tab screen. onCreateView inflates the data-bound layout and attaches the lazily
 * created view model. onActivityCreated runs after the view exists: it sets the titles, hides the
 * host action bar and gives each card and social icon a MoreFragmentClickListener with an integer
 * index that selects its action. The host must be a MainActivity that is also a BaseActivity,
 * because the unchecked casts throw ClassCastException otherwise.
 */
package com.zallator.isha.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.BaseFragment2 as BaseFragment
import com.zallator.isha.MainActivity
import isha.app.ui.databinding.FragmentMoreBinding2 as FragmentMoreBinding
import com.zallator.isha.viewmodel.more.MoreViewModel
import com.lorsalia.app.R

class MoreFragment : BaseFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes; it is created on first access in onCreateView and reused afterwards.
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(MoreViewModel::class.java) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MainActivity).setToolbarTitle(getString(R.string.more_info))
        (activity as BaseActivity).showBackButton(false)

        (activity as MainActivity).supportActionBar?.hide()
        // requireView works here because onCreateView has already returned the root; this
        // in-layout title stands in for the action bar title, which is hidden just above.
        val textView= requireView().findViewById<TextView>(R.id.toolbar_more_title)
        textView.text = getString(R.string.more_info)
        // Each index must match a branch of MoreFragmentClickListener.onClick, for example 0 for
        // app settings and 8 for wallpapers; changing a number here changes which screen a tap
        // opens.
        requireView().findViewById<ConstraintLayout>(R.id.card_community_settings).setOnClickListener(
            MoreFragmentClickListener( 0,this))
        requireView().findViewById<ImageView>(R.id.iv_facebook).setOnClickListener(
            MoreFragmentClickListener(1,this))
        requireView().findViewById<ImageView>(R.id.iv_youtube).setOnClickListener(
            MoreFragmentClickListener(2,this))
        requireView().findViewById<ImageView>(R.id.iv_twitter).setOnClickListener(
            MoreFragmentClickListener(3,this))
        requireView().findViewById<ImageView>(R.id.iv_linkedin).setOnClickListener(
            MoreFragmentClickListener(4,this))
        requireView().findViewById<ImageView>(R.id.iv_instagram).setOnClickListener(
            MoreFragmentClickListener(5,this))
        requireView().findViewById<ConstraintLayout>(R.id.card_isha_chants).setOnClickListener(
            MoreFragmentClickListener(6,this))
        requireView().findViewById<ConstraintLayout>(R.id.card_live_streams).setOnClickListener(
            MoreFragmentClickListener(7,this))
        requireView().findViewById<ConstraintLayout>(R.id.card_wallpapers).setOnClickListener(
            MoreFragmentClickListener(8,this))

        // Runs on every call to onActivityCreated, so a recreated fragment logs the screen view
        // again.
        Analytics.logScreenView("more","more tab","more",
            "More Page Viewed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the root is returned unattached for the fragment
        // manager to add.
        val binding = FragmentMoreBinding.inflate(inflater)
        // Setting the lifecycle owner lets any LiveData bound in the layout update the views while
        // this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModelLazy
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
