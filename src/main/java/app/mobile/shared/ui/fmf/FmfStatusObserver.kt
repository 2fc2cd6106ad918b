/*
 * Starts the fragment's timer for every positive value, and zero or negative values start nothing.
 */
package app.mobile.shared.ui.fmf

import androidx.lifecycle.Observer
import com.zallator.isha.ui.fmf.FmfFragment

/** Starts the countdown to the next session. */
class FmfStatusObserver(private val fragment: FmfFragment) : Observer<Long> {
    override fun onChanged(value: Long) {
        if (value > 0) fragment.startTimer(value)
    }
}
