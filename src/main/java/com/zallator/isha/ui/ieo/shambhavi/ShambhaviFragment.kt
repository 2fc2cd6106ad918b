/*
 * Shows a screen whose layout is data-bound to a fragment-scoped ShambhaviViewModel, with that
 * view model's live data routed to observer classes that receive this fragment. onCreateView
 * inflates the binding and attaches the view model. onViewCreated then sets the host activity's
 * toolbar, builds the alert dialog, registers the observers, logs an analytics event and wires the
 * button. The alert dialog exists only after onViewCreated, so the companion's dismiss helper
 * first checks that it has been initialized.
 */
package com.zallator.isha.ui.ieo.shambhavi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import IndexObserver
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.presentation.ieo.shambhavi.AlertDialogObserver
import com.zallator.isha.presentation.ieo.shambhavi.ContentObserver
import com.zallator.isha.presentation.ieo.shambhavi.NavigationObserver
import com.zallator.isha.presentation.ieo.shambhavi.ShambhaviViewModel
import com.zallator.isha.presentation.ieo.shambhavi.ProgressObserver
import com.zallator.isha.presentation.ieo.shambhavi.ErrorObserver
import com.zallator.isha.presentation.ieo.shambhavi.StateObserver
import isha.app.ui.databinding.FragmentShambhaviBinding
import com.zallator.isha.utils.DialogUtils
import com.zallator.isha.utils.IntentUtils
import com.lorsalia.app.R

class ShambhaviFragment : Fragment() {

    /**
     * Assigned in onViewCreated. Reading it earlier throws, so callers should go through
     * dismissAlertDialog.
     */
    lateinit var alertDialog: AlertDialog
    val completionUrl =
        "https://www.innerengineering.com/enroll/completion-with-sadhguru"

    /**
     * The view model is created on first access and scoped to this fragment, so it keeps its state
     * across configuration changes.
     */
    val viewModel : ShambhaviViewModel by lazy {
        ViewModelProvider(this).get(ShambhaviViewModel::class.java)
    }

    lateinit var binding: FragmentShambhaviBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent. The binding is then given an owner and the view
        // model so its expressions can follow live data.
        binding = FragmentShambhaviBinding.inflate(inflater)


        binding.apply {
            lifecycleOwner = this@ShambhaviFragment
            this.viewModel = this@ShambhaviFragment.viewModel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).setToolbarTitle(getString(R.string.str_sambhavi))
        (activity as BaseActivity).showBottomView(false)

        // A new dialog is built each time the view is created, and it replaces any earlier one.
        alertDialog = DialogUtils.createSimpleAlertDialog(requireContext())


        // view model observers
        viewModel.apply {
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and added again on the next onViewCreated.
            alertDialogEvent.observe(viewLifecycleOwner, AlertDialogObserver(this@ShambhaviFragment))
            moveToNext.observe(viewLifecycleOwner, ContentObserver(this@ShambhaviFragment))
            // NavigationObserver is passed as a single object and gets no fragment reference.
            openWebsite.observe(viewLifecycleOwner, NavigationObserver)
            showLoading.observe(viewLifecycleOwner, ProgressObserver(this@ShambhaviFragment))
            showError.observe(viewLifecycleOwner, ErrorObserver(this@ShambhaviFragment))
            isContentLoaded.observe(viewLifecycleOwner, StateObserver(this@ShambhaviFragment))
            // videoItems and sessionItems use the same observer type and differ only in the index
            // given: 0 here and 1 below.
            videoItems.observe(viewLifecycleOwner, IndexObserver(ZERO_INDEX, this@ShambhaviFragment))
            sessionItems.observe(viewLifecycleOwner, IndexObserver(1, this@ShambhaviFragment))
        }

        //analytics
        Analytics.logEvent("Shambhavi", "IEO Bottom Navigation", "", "IEO Page Viewed")

        // button press
        view.findViewById<Button>(R.id.button_upcoming_shambhavi_sadhguru).setOnClickListener {
            // The listener only fires while the view is attached, so requireContext has a context
            // here.
            IntentUtils.openUrl(requireContext(), completionUrl)
        }
    }
    companion object {
        // Dismisses the alert dialog if it has been created and is showing
        @JvmStatic
        fun ShambhaviFragment.dismissAlertDialog() {
            // Both checks are needed: isInitialized avoids the lateinit exception, and isShowing
            // skips dismissing a hidden dialog.
            if(this::alertDialog.isInitialized && alertDialog.isShowing)
                alertDialog.dismiss()
        }

        const val ZERO_INDEX=0
    }
}
