/*
 * Inflates the static layout fragment_hatha_yoga_body with no data bound to it.
 */
package app.shared.core.ui.hathayoga

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

/** The introduction of the hatha yoga screen, above its practices. */
class HathaYogaBodyFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hatha_yoga_body, container, false)
}
