/*
 * Shows the FMF screen: five buttons, a message field whose background switches between orange and
 * green, and a countdown timer. onCreateView binds the layout to an FmfViewModel. onViewCreated
 * attaches click listeners and LiveData observers, each of which is handed this fragment. onResume
 * sets the loading state and starts a fetch coroutine in the view model's uiScope. The fragment
 * owns at most one FmfCountDownTimer: startTimer replaces it, and onDestroyView cancels it.
 */
package com.zallator.isha.ui.fmf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import isha.app.ui.databinding.FragmentFmfBinding2 as FragmentFmfBinding
import app.mobile.shared.ui.fmf.FmfCountDownTimer
import app.mobile.shared.ui.fmf.FmfFetchCoroutine
import app.mobile.shared.ui.fmf.FmfFragmentObserver
import app.mobile.shared.ui.fmf.FmfLoadingObserver
import app.mobile.shared.ui.fmf.FmfStatusObserver
import app.mobile.shared.ui.fmf.FmfViewModel
import app.shared.core.ui.state.LoadingState
import com.lorsalia.app.R
import kotlinx.coroutines.launch
import unnamed.FmfClickListener
import unnamed.FmfIndexedListObserver
import unnamed.FmfIndexedObserver
import java.util.concurrent.TimeUnit

class FmfFragment : Fragment() {

    /**
     * Created lazily through ViewModelProvider(this), so it is scoped to this fragment and first
     * obtained in onCreateView.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(FmfViewModel::class.java)
    }
    lateinit var binding: FragmentFmfBinding
    var text: String = ""
    /**
     * Null until startTimer runs, and null again after onDestroyView.
     */
    private var countDownTimer: FmfCountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFmfBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Runs on every resume, so the details are fetched again each time the fragment comes back to
     * the foreground, not only once.
     */
    override fun onResume() {
        super.onResume()
        // Shows the loading state and fetches the details in the view model's scope
        val fmfViewModel = viewModel
        fmfViewModel.loadingState.value = LoadingState.LOADING
        fmfViewModel.uiScope.launch(block = FmfFetchCoroutine(fmfViewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The indices 0 to 4 tell the shared FmfClickListener which of the five buttons was
        // pressed.
        binding.btnOne.setOnClickListener(FmfClickListener(0, this))
        binding.btnTwo.setOnClickListener(FmfClickListener(1, this))
        binding.btnThree.setOnClickListener(FmfClickListener(2, this))
        binding.btnFour.setOnClickListener(FmfClickListener(3, this))
        binding.btnFive.setOnClickListener(FmfClickListener(4, this))

        viewModel.buttonClicked.observe(
            viewLifecycleOwner,
            FmfFragmentObserver(this)
        )

        // The four anchor flags use indices 0 to 3 and the two message flags below use 0 and 1, so
        // one observer class serves each group.
        viewModel.isaFmfAnchorButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedObserver(
                0,
                this
            )
        )
        viewModel.isB2bFmfAnchorButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedObserver(
                1,
                this
            )
        )
        viewModel.isaAppFmfAnchorButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedObserver(
                2,
                this
            )
        )
        viewModel.isaWebFmfAnchorButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedObserver(
                3,
                this
            )
        )
        viewModel.isaFmfMessageButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedListObserver(0, this)
        )
        viewModel.isb2bFmfMessageButtonClicked.observe(
            viewLifecycleOwner,
            FmfIndexedListObserver(1, this)
        )
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed, not when the fragment is.
        viewModel.fmfTimerSeconds.observe(viewLifecycleOwner, FmfStatusObserver(this))
        viewModel.loadingState.observe(viewLifecycleOwner, FmfLoadingObserver(this))
    }

    /**
     * Swaps the message field's background drawable. The setter below does the same with the green
     * drawable.
     */
    fun setOrangeBackground() {
        binding.btnFmfMessageText.setBackgroundResource(R.drawable.opac_orange_round_edge_bg)
    }

    fun setGreenBackground() {
        binding.btnFmfMessageText.setBackgroundResource(R.drawable.opac_green_round_edge_bg)
    }

    // Counts down the given number of minutes, ticking every second
    fun startTimer(remainingMinutes: Long) {
        // For example, 5 minutes becomes 300000 ms, about 300 one-second ticks; each call replaces
        // the running timer.
        val millis = TimeUnit.MINUTES.toMillis(remainingMinutes)
        // Without this cancel, the old timer would keep ticking alongside the new one.
        countDownTimer?.cancel()
        countDownTimer = FmfCountDownTimer(this, millis, millis, 1000L)
        countDownTimer?.start()

    }

    override fun onDestroyView() {
        // The timer holds this fragment, so it is stopped and dropped here, before the view goes
        // away. A later startTimer then starts from a null timer.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
