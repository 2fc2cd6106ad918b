/*
 * Each tick formats the remaining time as minutes and seconds and writes it to the fragment's text
 * and its message button. At the end it launches FmfFetchCoroutine in the view model's uiScope to
 * load the sessions again. Both stop doing anything once the fragment has no view.
 */
package app.mobile.shared.ui.fmf

import android.os.CountDownTimer
import com.lorsalia.app.R
import com.zallator.isha.ui.fmf.FmfFragment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Counts down to the next session on the message button (millisInFuture from now); at the end
 * the sessions are loaded again. `total` is the length of the whole countdown.
 */
class FmfCountDownTimer(
    private val fragment: FmfFragment,
    millisInFuture: Long,
    @Suppress("unused") private val total: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Cancels itself once the view is gone, so no later tick touches the binding.
        if (fragment.view == null) return cancel()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // The seconds are what is left after whole minutes: 125000 ms shows 2 minutes and 5
        // seconds.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        // Kept on the fragment because FmfFragmentObserver passes it as the player's title.
        fragment.text = fragment.getString(R.string.str_fmf_starts_in, minutes, seconds)
        fragment.binding.btnFmfMessageText.text = fragment.text
    }

    override fun onFinish() {
        if (fragment.view == null) return
        fragment.viewModel.uiScope.launch(block = FmfFetchCoroutine(fragment.viewModel, null))
    }
}
