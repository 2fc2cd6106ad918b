/*
 * Drives the tweet screen's pb_tweets spinner and error toast from each LoadingState that the
 * observed data emits.
 */
package com.app.core.ui.tweetdetails

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import app.shared.core.ui.state.LoadingState
import com.lorsalia.app.R
import com.zallator.isha.ui.tweetdetails.TweetDetailActivity

/** Shows the spinner while a page loads, and a message when it fails. */
class TweetObserver(private val activity: TweetDetailActivity) : Observer<LoadingState> {
    override fun onChanged(value: LoadingState) {
        // Every state other than LOADING hides the spinner, including ERROR and any idle or done
        // state.
        activity.findViewById<ProgressBar>(R.id.pb_tweets).visibility =
            if (value == LoadingState.LOADING) View.VISIBLE else View.GONE
        // Each ERROR emission shows a new toast, so an ERROR that is delivered again shows the
        // message again.
        if (value == LoadingState.ERROR) {
            Toast.makeText(activity, R.string.str_something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
