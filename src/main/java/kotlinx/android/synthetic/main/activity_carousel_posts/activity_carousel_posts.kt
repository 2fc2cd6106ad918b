/*
 * Adds typed Activity properties for a WebView and a ProgressBar; every read runs findViewById
 * anew with no cache, so read them only after this layout is the content view.
 */
package kotlinx.android.synthetic.main.activity_carousel_posts

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_carousel_posts.xml: its views, by
// id, on the activity that shows the layout.

val Activity.webView_article: WebView
    get() = findViewById(R.id.webView_article)

val Activity.progressBarArticleDetails: ProgressBar
    get() = findViewById(R.id.progressBarArticleDetails)
