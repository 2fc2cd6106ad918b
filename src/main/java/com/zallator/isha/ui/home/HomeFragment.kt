package com.zallator.isha.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.MainActivity
import com.zallator.isha.screens.home.HomeObserver
import com.zallator.isha.screens.home.HomeViewModel
import com.zallator.isha.screens.nearbyprograms.NearbyProgramsFragment
import com.callstack.reactnativebrownfield.ReactNativeActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.lorsalia.app.R
import isha.app.ui.databinding.FragmentHomeBinding

class HomeFragment: Fragment() {
    /**
     * Created on first access and then reused, so the binding and the Room observer share one
     * HomeViewModel scoped to this fragment.
     */
    private val viewModelLazy: Lazy<HomeViewModel> = lazy {
        ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
         inflater: LayoutInflater,
         container: ViewGroup?,
         savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentHomeBinding = FragmentHomeBinding.inflate(inflater)
        // Specify the current fragment as the lifecycle owner of the binding. This is necessary so that
        // the binding can observe LiveData updates
        binding.apply {
            lifecycleOwner = this@HomeFragment
            viewModel = viewModelLazy.value
        }
        // The nearby programs section is added only when this remote config flag is true; the key
        // string must match the configured key exactly.
        if (Firebase.remoteConfig.getBoolean("home_screen_nearby_programs_visibile")) {
            // This uses the child fragment manager, so the nearby fragment lives with this fragment.
            // If it is already in the container, the safe calls skip the transaction.
            val fragmentManager = childFragmentManager
            val fragmentTransaction = if (fragmentManager.findFragmentById(R.id.near_by_program_container) == null) fragmentManager.beginTransaction() else null

            val nearbyProgramsFragment = NearbyProgramsFragment()
            fragmentTransaction?.add(R.id.near_by_program_container, nearbyProgramsFragment)
            fragmentTransaction?.commit()
        }
        val viewModel = viewModelLazy.value
        // Item changes reach HomeObserver only while this fragment's view lifecycle is active;
        // observation ends when the fragment's view is destroyed.
        viewModel.database.homeDao().getItems().observe(viewLifecycleOwner, HomeObserver(viewModel))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).supportActionBar?.hide()
        (activity as BaseActivity).setToolbarTitle(getString(R.string.str_app_name))
        (activity as BaseActivity).showBackButton(false)
        // requireView() succeeds here because onCreateView has already returned the root view.
        val homeTitle = requireView().findViewById<TextView>(R.id.toolbar_home_title)
        homeTitle.setText(getString(R.string.str_app_name))

        val drawerImageIV = requireView().findViewById<ImageView>(R.id.iv_drawer_icon)
        drawerImageIV.setOnClickListener {
            // These flags are passed as launch options to the React Native component registered as
            // "ReactNative".
            val bundle = Bundle()
            bundle.putBoolean("showShambhaviMandala", true)
            bundle.putBoolean("showProfilePage", true)
            bundle.putBoolean("welcomeLogin", false)
            val intent = ReactNativeActivity.createReactActivityIntent(requireContext(),
                "ReactNative",
                bundle)
            startActivity(intent)
        }
    }
}
