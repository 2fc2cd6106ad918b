/*
 * A page of the IEO landing screen that only inflates fragment_engineering_exp, leaving attachment
 * to the fragment manager.
 */
package app.core.common.ui.ieolanding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

/** The landing page's part on what Inner Engineering gives. */
class EngineeringExpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_engineering_exp, container, false)
}
