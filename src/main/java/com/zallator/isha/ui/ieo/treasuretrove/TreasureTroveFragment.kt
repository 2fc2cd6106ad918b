/*
 * Shows a data-bound screen with two lists, classes and videos, backed by a fragment-scoped
 * TreasureTroveViewModel. onViewCreated asks the view model to load classes using a string
 * resource. It then gives each list an adapter whose click callbacks hold this fragment and
 * observes the view model's videos, progress and loaded state. onResume runs after onViewCreated,
 * so adapters and observers already exist when it reloads videos from the view model's own
 * sessionItems. That reload happens each time the fragment comes back to the foreground.
 */
package com.zallator.isha.ui.ieo.treasuretrove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.BaseFragment2
import com.zallator.isha.Analytics
import com.zallator.isha.presentation.ieo.treasuretrove.ClassClickCallbacks
import com.zallator.isha.presentation.ieo.treasuretrove.TreasureTroveViewModel
import com.zallator.isha.presentation.ieo.treasuretrove.adapter.ClassAdapter
import com.zallator.isha.presentation.ieo.treasuretrove.adapter.VideoAdapter
import com.zallator.isha.presentation.ieo.treasuretrove.VideoClickCallbacks
import com.zallator.isha.presentation.ieo.treasuretrove.ClassesObserver
import com.zallator.isha.presentation.ieo.treasuretrove.LoadingObserver
import com.zallator.isha.presentation.ieo.treasuretrove.TitleObserver
import isha.app.ui.databinding.FragmentTreasureTroveBinding
import com.lorsalia.app.R

class TreasureTroveFragment : BaseFragment2()  {
    lateinit var binding: FragmentTreasureTroveBinding

    var title: String? = null

    var className: String?=null

    // view model init
    val viewModel: TreasureTroveViewModel by lazy {
        // The view model is created lazily on first access, here through the binding in
        // onCreateView, and is kept across configuration changes.
        ViewModelProvider(this).get(TreasureTroveViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTreasureTroveBinding.inflate(inflater)
        // Setting the lifecycle owner lets binding expressions that read the view model's live
        // data update themselves.
        binding.apply {
            lifecycleOwner = this@TreasureTroveFragment
            this.viewModel = this@TreasureTroveFragment.viewModel
        }

        // Without this call, the fragment's options-menu callbacks would not be invoked.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The view model's own sessionItems is passed back into it, so loading depends on whatever
        // that field holds at resume time.
        viewModel.loadVideos(viewModel.sessionItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).setToolbarTitle(getString(R.string.str_treasure_trove_videos))

        (activity as BaseActivity).showBottomView(false)

        //initialising view model with data
        viewModel.loadClasses(getString(R.string.str_class_name))

        //initialising classes RV
        binding.recyclerviewTtClass.apply {
            // The click handlers are wrapped in the adapter's Callbacks type and keep a reference
            // to this fragment.
            adapter = ClassAdapter(
                ClassAdapter.Callbacks(
                    ClassClickCallbacks(this@TreasureTroveFragment)
                )
            )
        }
        // initialising videos RV
        binding.recyclerviewTtVideos.apply {
            adapter = VideoAdapter(
                VideoAdapter.Callbacks(
                    VideoClickCallbacks(this@TreasureTroveFragment)
                )
            )
        }

        viewModel.apply {
            // All three observers are bound to viewLifecycleOwner, so they are dropped with the
            // view and registered again when it is recreated.
            videos.observe(viewLifecycleOwner,  ClassesObserver(this@TreasureTroveFragment))
            showProgress.observe(viewLifecycleOwner,  LoadingObserver(this@TreasureTroveFragment))
            isVideoLoaded.observe(viewLifecycleOwner, TitleObserver(this@TreasureTroveFragment))
        }

        //analytics
        Analytics.logEvent(
            "Treasure Trove",
            "IEO Bottom Navigation",
            "",
            "IEO Page Viewed"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val ZERO_INDEX=0
    }


}
