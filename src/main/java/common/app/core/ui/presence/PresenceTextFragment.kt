/*
 * A scrollable page showing one string resource; the resource id travels in the fragment's
 * arguments, so it is still there when the system recreates the fragment.
 */
package common.app.core.ui.presence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/** A page of the presence screen that shows one text. */
class PresenceTextFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 16 dp in pixels: at density 2.0 that is 32, truncated toward zero on fractional
        // densities.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            // requireArguments throws if the fragment was made without newInstance.
            setText(requireArguments().getInt(ARG_TEXT))
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }

    companion object {
        private const val ARG_TEXT = "text"

        fun newInstance(textRes: Int) = PresenceTextFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TEXT, textRes) }
        }
    }
}
