/*
 * Shows the latest-tweet card, with its layout bound to a LatestTweetViewModel scoped to this
 * fragment. onCreateView inflates and binds the layout. onViewCreated then registers the fragment
 * with DatabaseUtils.observeDatabase and makes the card open TweetDetailActivity, logging an
 * analytics event first.
 */
package com.zallator.isha.ui.latesttweet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.ui.tweetdetails.TweetDetailActivity
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.LatestTweetFragmentBinding
import com.zallator.isha.base.DatabaseFragment
import app.mobile.core.screens.tweet.LatestTweetViewModel

class LatestTweetFragment : Fragment(), DatabaseFragment {

    /**
     * Lazy, so the ViewModel is fetched on first use in onCreateView, once the fragment is
     * attached; being fragment-scoped, it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(LatestTweetViewModel::class.java)
    }

    /**
     * A getter, so DatabaseUtils.getAppDatabase() is called on every access rather than stored in
     * a field.
     */
    override val database: AppDatabase get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding: LatestTweetFragmentBinding =
                DataBindingUtil.inflate(inflater, R.layout.latest_tweet_fragment, null, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // push updates to the views.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed as both arguments, once as the owner and once as the
        // DatabaseFragment.
        DatabaseUtils.observeDatabase(this, this)
        //Opens the tweet details screen
        requireView().findViewById<CardView>(R.id.cardview_twitter).setOnClickListener {
            Analytics.logEvent("twitter", "home", "wisdom", "Home Clicked")

            // The intent carries no extras, so the detail screen gets no tweet identifier from
            // here.
            val intent = Intent(activity, TweetDetailActivity::class.java)
            startActivity(intent)
        }
    }
}
