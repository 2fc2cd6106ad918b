/*
 * Exposes the tweet detail screen's follow text and app bar title, each found again by
 * findViewById on every read. The title is nullable, so callers must check it.
 */
package kotlinx.android.synthetic.main.activity_tweet_detail

import android.app.Activity
import android.widget.TextView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_tweet_detail.xml: its views, by id, on
// the activity that shows the layout, and the app bar's title, which the window holds too.

val Activity.tv_twitter_follow: TextView
    get() = findViewById(R.id.tv_twitter_follow)

val Activity.tv_app_bar_title_option: TextView?
    get() = findViewById(R.id.tv_app_bar_title_option)
