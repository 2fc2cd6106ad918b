/*
 * Shows one piece of text, passed in through newInstance and the arguments bundle, in
 * fragment_text_page.
 */
package app.shared.core.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

/** One page of text in a tabbed detail screen (a centre's, a space's, the yoga tools'). */
class TextPageFragment : Fragment() {

    companion object {
        private const val ARG_TEXT = "page_text"

        /**
         * The text is kept in the arguments, so a fragment recreated by the system shows it again.
         */
        fun newInstance(text: CharSequence): TextPageFragment = TextPageFragment().apply {
            arguments = Bundle().apply { putCharSequence(ARG_TEXT, text) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_text_page, container, false)
        // A fragment made without newInstance shows empty text.
        view.findViewById<TextView>(R.id.tv_page_text).text = arguments?.getCharSequence(ARG_TEXT)
        return view
    }
}
