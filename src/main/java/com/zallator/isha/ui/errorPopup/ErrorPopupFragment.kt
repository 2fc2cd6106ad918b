/*
 * Shows an error popup whose layout is bound through data binding to an ErrorPopupViewModel scoped
 * to this fragment, with the fragment as lifecycle owner so bound values update. Once the view
 * exists, the close image gets an ErrorPopupCloseListener that is handed this fragment.
 */
package com.zallator.isha.ui.errorPopup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import isha.app.ui.databinding.FragmentErrorPopupBinding2 as FragmentErrorPopupBinding
import app.mobile.shared.ui.errorpopup.ErrorPopupCloseListener
import app.mobile.shared.ui.errorpopup.ErrorPopupViewModel

class ErrorPopupFragment : Fragment() {

    private val viewModel: ErrorPopupViewModel by lazy {
        ViewModelProvider(this).get(ErrorPopupViewModel::class.java)
    }
    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentErrorPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentErrorPopupBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means no close listener is attached when the binding has no imgClose view.
        binding.imgClose?.setOnClickListener(ErrorPopupCloseListener(this))

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
