/*
 * When run, swaps the article screen's spinner for its WebView, so the reader sees the article
 * even if the page has not finished loading.
 */
package app.main.common.ui.articledetails

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.lorsalia.app.R
import com.zallator.isha.ui.articledetails.ArticleDetailActivity

/**
 * Shows the article even when the page has not finished loading: hides the spinner and reveals
 * the WebView.
 */
class PageLoadTimeout(private val activity: ArticleDetailActivity) : Runnable {
    override fun run() {
        // A finishing activity is left alone.
        if (activity.isFinishing) return
        activity.findViewById<ProgressBar>(R.id.progressBarArticleDetails).visibility = View.GONE
        activity.findViewById<WebView>(R.id.webView_article).visibility = View.VISIBLE
    }
}
