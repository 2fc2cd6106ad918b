/*
 * Each pager page binds the quote at its own position from a quote list that all pages share. The
 * list comes from the activity's QuoteDetailsViewModel, and newInstance stores the position in the
 * arguments.
 */
package app.common.base.screens.quotedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import isha.app.ui.databinding.QuoteDetailsFragmentBinding

/** One page of the quote pager: the quote at its position among the activity's quotes. */
class QuoteDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = QuoteDetailsFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions follow LiveData with the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val position = requireArguments().getInt(ARG_POSITION)
        // The view model is scoped to the activity, so every page observes the same list.
        ViewModelProvider(requireActivity()).get(QuoteDetailsViewModel::class.java).quotes
            .observe(viewLifecycleOwner, Observer { quotes ->
                binding.item = quotes?.getOrNull(position)
            })
        return binding.root
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * The position travels in the arguments, so it survives re-creation of the fragment, and
         * requireArguments depends on this.
         */
        fun newInstance(position: Int) = QuoteDetailsFragment().apply {
            arguments = bundleOf(ARG_POSITION to position)
        }
    }
}
