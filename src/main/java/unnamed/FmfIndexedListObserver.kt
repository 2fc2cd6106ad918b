/*
 * Joins each list of messages with a middle dot, keeps the result in the fragment's text and puts
 * it on the message button. Any index other than 0 gives the green background.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zallator.isha.ui.fmf.FmfFragment

/** Writes the message on the message button: orange for a failure (0), green for a live session (1). */
class FmfIndexedListObserver(private val index: Int, private val fragment: FmfFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.text = value.joinToString(" · ")
        fragment.binding.btnFmfMessageText.text = fragment.text
        if (index == 0) fragment.setOrangeBackground() else fragment.setGreenBackground()
    }
}
