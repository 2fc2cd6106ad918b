/*
 * Shows the home screen's latest-podcast carousel. It inflates a data-bound layout, gives it the
 * fragment's PodcastViewModel, and sets a PodcastAdapter whose item clicks start PodcastActivity
 * with the podcast's content id and a source label. The view model's latestPodcasts LiveData goes
 * to a PodcastObserver for as long as the view lives. Once the view exists, the fragment registers
 * itself through DatabaseUtils.observeDatabase and hides the whole podcast section unless the
 * saved language is "en".
 */
package com.zallator.isha.ui.homelatestpodcasts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.LatestPodcastsFragmentBinding
import app.main.core.ui.latestpodcasts.PodcastAdapter
import app.main.core.ui.latestpodcasts.PodcastObserver
import app.main.core.ui.latestpodcasts.PodcastViewModel
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.ui.podcast.PodcastActivity
import com.lorsalia.app.R

class LatestPodcasts : Fragment(), DatabaseFragment {

    /**
     * ViewModelProvider creates this on first access, scoped to this fragment, so the binding and
     * the observer get the same instance, and it survives configuration changes.
     */
    private val viewModel: PodcastViewModel by lazy {
        ViewModelProvider(this).get(PodcastViewModel::class.java)
    }

    /**
     * This is a getter, so each access asks DatabaseUtils again instead of holding a reference.
     */
    override val database: AppDatabase get() = DatabaseUtils.getAppDatabase()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated without a parent and not attached; the fragment manager adds the
        // returned root.
        val binding: LatestPodcastsFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.latest_podcasts_fragment, null, false
        )
        // This lets LiveData used in the layout's binding expressions refresh the views by
        // themselves.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        val podcastAdapter = PodcastAdapter(PodcastAdapter.Listener { podcastEntity ->
            val intent = Intent(activity?.applicationContext, PodcastActivity::class.java)
            // The receiving activity can read these values only under these exact key strings.
            intent.putExtra("podcast_id", podcastEntity.contentId)
            intent.putExtra("podcast_source", "home screen latest podcast carousel")
            startActivity(intent)
        })
        binding.latestVideoRecycleView.adapter = podcastAdapter

        // The LiveData is observed with the fragment's view lifecycle as owner, so PodcastObserver gets
        // updates while the view is at least started.
        viewModel.latestPodcasts.observe(viewLifecycleOwner, PodcastObserver(this))

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DatabaseUtils.observeDatabase(this, this)

        val sadhguruApplication = SadhguruApplication.getInstance()
        // getInstance may return null; the safe call then gives a null language, which also
        // differs from "en", so the section is hidden in that case too.
        val preferredLanguage = sadhguruApplication?.getSavedLanguage()
        if(preferredLanguage != "en"){
            val cl_latest_podcast = requireView().findViewById<ConstraintLayout>(R.id.cl_latest_podcasts)
            cl_latest_podcast.visibility = View.GONE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * DatabaseFragment requires this method, but a refresh changes nothing in this fragment.
     */
    override fun onRefresh() {
    }

}
