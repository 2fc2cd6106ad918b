/*
 * Picks one of the four stream buttons from the fragment's binding by index and sets it visible or
 * gone. The index must be 0 to 3, since it indexes a four-element list.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.zallator.isha.ui.fmf.FmfFragment

/** Shows stream button `index` (0..3) only when its language is streamed. */
class FmfIndexedObserver(private val index: Int, private val fragment: FmfFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val binding = fragment.binding
        val button = listOf(binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour)[index]
        button.visibility = if (value) View.VISIBLE else View.GONE
    }
}
