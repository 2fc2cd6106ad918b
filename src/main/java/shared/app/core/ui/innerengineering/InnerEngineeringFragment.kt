/*
 * This fragment only inflates the body layout and does not attach it to the container, leaving
 * that to the fragment manager; it keeps no state.
 */
package shared.app.core.ui.innerengineering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

/** The Inner Engineering page's body text. */
class InnerEngineeringFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inner_engineering_body, container, false)
}
