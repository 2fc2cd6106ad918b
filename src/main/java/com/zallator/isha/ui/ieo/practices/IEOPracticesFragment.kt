/*
 * Shows the practice audio screen: it binds to BackgroundMusicService for playback and lets
 * IEOPracticesViewModel drive the download and playback views through LiveData. The binding starts
 * in onCreateView and ends in onDestroy, and the service reference arrives asynchronously in
 * onServiceConnected. The fragment also acts as the service's PlaybackListener, registered on
 * resume and unregistered with the view, so callbacks update the seekbar and play button. The
 * observers set up in onViewCreated move the screen through download started, downloading and
 * completed, and user seekbar drags go straight back to the service as a percentage.
 */
package com.zallator.isha.ui.ieo.practices

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.BaseFragment2 as BaseFragment
import app.core.common.data.image.ImageLoader
import isha.app.ui.databinding.FragmentIeopracticesBinding
import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.utils.DialogUtils
import com.lorsalia.app.R

import kotlinx.android.synthetic.main.fragment_ieopractices.*

class IEOPracticesFragment : BaseFragment(), BackgroundMusicService.PlaybackListener {

    lateinit var binding: FragmentIeopracticesBinding
    // Created in onViewCreated before the isShowAlertDialog observer is attached;
    // dismissAlertDialog still checks isInitialized so a dismiss before creation does nothing.
    lateinit var alertDialog: AlertDialog
    // Handler() uses the looper of the thread that builds the fragment; onSeekProgress posts
    // through it so the seekbar is written on that thread, not the service's callback thread.
    val handler = Handler()

    // Assigned only in onServiceConnected; every use outside that method first checks
    // isInitialized, because the bind completes asynchronously.
    lateinit var mMusicService: BackgroundMusicService
    var title : String? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    //region Local Services

    val serviceConnection = object : ServiceConnection {
        // If the fragment is not resumed yet, registration is left to onResume, so the listener is
        // added once whichever happens last.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BackgroundMusicService.ServiceBinder
            mMusicService = binder.getService()
            if (isResumed) {
                mMusicService.registerListener(this@IEOPracticesFragment)
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    //endregion

    //region Playback listener calls

    override fun onSeekProgress(currentPosition: Int, totalDuration: Int) {
        // Positions arrive in milliseconds and are truncated to whole seconds before the ratio,
        // e.g. 45500 of 180000 gives 45/180 = 25 percent. A total under one second makes
        // durationSec 0, and the double division then yields NaN (toInt gives 0) or infinity
        // (Int.MAX_VALUE, which SeekBar clamps to its max).
        handler.post {
            try {
                val currentSec = (currentPosition / 1000).toLong()
                val durationSec = (totalDuration / 1000).toLong()
                val progressPercentage = (currentSec.toDouble() / durationSec * 100).toInt()
                // The safe call skips the write when the posted block runs after the fragment's
                // view is gone.
                ieo_practice_seekbar?.progress = progressPercentage
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onPlaybackPrepared() {

    }

    // Completion and error both return the seekbar to 0 and show the play icon.
    override fun onPlaybackCompleted() {
        resetSeekBar()
    }

    override fun onAudioMissing() {

    }

    override fun onPlaybackStarted() {

    }

    override fun onPlaybackStopped() {
        if (ieo_practice_seekbar != null) {
            ieo_practice_seekbar.progress = 0
        }
        ieo_practices_play.setImageResource(R.drawable.ic_play_button_practices)
    }

    override fun onPlaybackPaused() {
        ieo_practices_play.setImageResource(R.drawable.ic_play_button_practices)
    }

    // Progress restarts at 0 here, and onSeekProgress fills it in from the service's position.
    override fun onPlaybackResumed() {
        ImageLoader.loadImage(ieo_practices_play, R.drawable.ic_pause)
        ieo_practices_play.visibility = View.VISIBLE
        ieo_practice_seekbar.progress = 0
        // The seekbar works in percent (0..100), the same scale that onSeekProgress writes and
        // that seekToPercent receives.
        ieo_practice_seekbar.max = 100
    }

    override fun onPlaybackError(errorCode: Int) {
        resetSeekBar()
    }
    //endregion

    //region Local Methods
    private fun dismissAlertDialog() {
        if (::alertDialog.isInitialized && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    // Download-started state hides the player controls. The spinner and downloading layout appear
    // only while the locked layout is not visible.
    private fun showDownloadingState() {
        ieo_practice_seekbar.visibility = View.GONE
        ieo_practices_play.visibility = View.GONE
        if (layout_aum_locked.visibility != View.VISIBLE) {
            ieo_practices_progress_bar.visibility = View.VISIBLE
            ieo_practices_downloading_layout.visibility = View.VISIBLE
        }
        tv_ieo_practice_download_size.visibility = View.VISIBLE
        ieopractices_download_size_text.visibility = View.GONE
    }

    fun resetSeekBar() {
        if (ieo_practice_seekbar != null) {
            ieo_practice_seekbar?.progress = 0
        }
        ieo_practices_play.setImageResource(R.drawable.ic_play_button_practices)
    }

    // Until the service is bound there is no player to pause, so the call does nothing.
    override fun pauseIfPlaying() {
        if (::mMusicService.isInitialized) {
            if (mMusicService.isPlayerPlaying()) {
                mMusicService.pausePlayback()
            }
        }
    }

    // Downloading state clears the progress bar to 0 before downloadProgress updates arrive. The
    // bar and size text stay hidden while the locked layout is visible.
    fun showDownloadProgress() {
        ieo_practice_seekbar.visibility = View.GONE
        ieo_practices_play.visibility = View.GONE
        ieo_practices_downloading_layout.visibility = View.GONE
        if (layout_aum_locked.visibility != View.VISIBLE) {
            ieo_practices_progress_bar.progress = 0
            ieo_practices_progress_bar.visibility = View.VISIBLE
            ieopractices_download_size_text.visibility = View.VISIBLE
        }
    }

    // Completed state swaps the download views for the seekbar and play button, again only when
    // the locked layout is not showing.
    fun showPlayerControls() {
        ieo_practices_progress_bar.visibility = View.GONE
        ieo_practices_downloading_layout.visibility = View.GONE
        ieopractices_download_size_text.visibility = View.GONE
        if (layout_aum_locked.visibility != View.VISIBLE) {
            ieo_practice_seekbar.visibility = View.VISIBLE
            ieo_practices_play.visibility = View.VISIBLE
        }
    }
    //endregion

    //region Android calls

    val viewModel : IEOPracticesViewModel by lazy {
        // Scoped to this fragment, so the same view model outlives view recreation but not the
        // fragment.
        ViewModelProvider(this).get(IEOPracticesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIeopracticesBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // BIND_AUTO_CREATE starts the service if needed; the matching unbindService is in
        // onDestroy.
        Intent(this@IEOPracticesFragment.context, BackgroundMusicService::class.java)
            .also { intent -> activity?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE) }
        return binding.root
    }

    // The service's own onDestroy runs before unbinding, and only if the bind had delivered a
    // service.
    override fun onDestroy() {
        if (::mMusicService.isInitialized) {
            mMusicService.onDestroy()
        }
        activity?.unbindService(serviceConnection)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callbacks touch this view; onResume registers the fragment again with a new view.
        if (::mMusicService.isInitialized) mMusicService.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered here, or in onServiceConnected if the bind finishes after
        // this resume.
        if (::mMusicService.isInitialized) {
            mMusicService.registerListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).setToolbarTitle(getString(R.string.str_ieo_practices))
        (activity as BaseActivity).hideHamburger(false)
        alertDialog = DialogUtils.createSimpleAlertDialog(requireContext())
        // Only a true value acts: it hides the locked layout, which the show* methods check before
        // revealing controls.
        viewModel.isAumVisible.observe(viewLifecycleOwner, Observer {
            if (it) {
                layout_aum_locked.visibility = View.GONE
            }
        })
        viewModel.isDownloadStarted.observe(viewLifecycleOwner, Observer {
            if (it) {
                showDownloadingState()
            }
        })
        viewModel.isDownloading.observe(viewLifecycleOwner, Observer {
            if (it) {
                showDownloadProgress()
            }
        })
        viewModel.isDownloadCompleted.observe(viewLifecycleOwner, Observer {
            if (it) {
                showPlayerControls()
            }
        })
        // Values are written directly as the progress bar's progress.
        viewModel.downloadProgress.observe(viewLifecycleOwner, Observer {
            ieo_practices_progress_bar.progress = it
        })
        viewModel.isShowAlertDialog.observe(viewLifecycleOwner, Observer {
            if (it) {
                alertDialog.show()
            } else {
                dismissAlertDialog()
            }
        })
        // The play button icon follows the view model's playing flag, alongside the icon changes
        // made by the service callbacks.
        viewModel.isAudioPlaying.observe(viewLifecycleOwner, Observer {
            ieo_practices_play.setImageResource(
                if (it) R.drawable.ic_pause else R.drawable.ic_play_button_practices
            )
        })
        // Play taps go to the view model, not to the service directly.
        ieo_practices_play.setOnClickListener {
            viewModel.onPlayClicked()
        }
        ieo_practice_seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress set by onSeekProgress arrives with fromUser false
                // and so does not seek back into the service.
                if (fromUser && ::mMusicService.isInitialized) {
                    mMusicService.seekToPercent(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        viewModel.meditationAudioSizeInMegaBytes.observe(viewLifecycleOwner, Observer {
            tv_ieo_practice_download_size.text = it
        })
        // Every emission triggers logout, whatever its value.
        viewModel.isLogoutClick.observe(viewLifecycleOwner, Observer {
            (activity as BaseActivity).clickLogOut()
        })
        // Recorded each time the view is created, so returning to the screen counts again.
        Analytics.trackEvent("Practices", "IEO Bottom Navigation", "", "IEO Page Viewed")
    }

    //endregion
}
