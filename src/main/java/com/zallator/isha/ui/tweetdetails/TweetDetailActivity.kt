/*
 * Shows a scrolling list of tweets and a follow button that opens a URL taken from a string
 * resource. onCreate binds the layout to TweetDetailsViewModel, with this activity as lifecycle
 * owner, and installs the adapter. It adds a scroll listener that shares the RecyclerView's
 * LinearLayoutManager, logs one analytics event, and then hands view-model state changes to
 * TweetObserver. onPostCreate runs once the action bar exists and sets the up arrow and title.
 */
package com.zallator.isha.ui.tweetdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity
import isha.app.ui.databinding.ActivityTweetDetailBinding as TweetDetailBinding
import com.app.core.ui.tweetdetails.TweetDetailsViewModel
import com.app.core.ui.tweetdetails.TweetObserver
import com.app.core.ui.tweetdetails.TweetScrollListener
import com.app.core.ui.tweetdetails.adapter.TweetsAdapter
import com.zallator.isha.utils.IntentUtils
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_tweet_detail.*

class TweetDetailActivity : BaseActivity() {
    // Lazy, so the lookup only runs once the activity exists; ViewModelProviders scopes the
    // instance to this activity, so it survives configuration changes.
    private val viewModel by lazy { ViewModelProviders.of(this).get(TweetDetailsViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailBinding: TweetDetailBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_tweet_detail
            )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would never
        // push updates to the views.
        detailBinding.lifecycleOwner = this
        detailBinding.viewModel = viewModel
        val recyclerView = detailBinding.tweetDetailsRecyclerView

        recyclerView.adapter = TweetsAdapter()
        tv_twitter_follow.setOnClickListener {
            val url =
                getString(R.string.twitter_url)
            IntentUtils.openUrl(
                this,
                url
            )
        }
        // The cast requires the layout to declare a LinearLayoutManager for this RecyclerView; any
        // other manager, or none, throws here.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(
            TweetScrollListener(
                this,
                linearLayoutManager
            )
        )
        Analytics.trackContent("twitter", "home_twitter_banner", "wisdom", "Wisdom Page Viewed")
        viewModel.state.observe(this,
            TweetObserver(this)
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The ?. skips the text update when the title view is not in the current layout.
        tv_app_bar_title_option?.text = getString(R.string.str_twitter)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
