/*
 * Shows one article in a WebView, lists related posts under it and logs how long the screen stayed
 * open. onCreate reads the share URL, content id and title from the launching Intent, starts a
 * routine that loads related posts for that id, and points the WebView at the URL. The inner
 * ArticleWebViewClient keeps the page hidden behind a progress bar while it loads. When a page
 * finishes, it runs JavaScript that hides site elements and reveals the WebView. It also shares
 * the redirectPending and firstLoad flags with shouldOverrideUrlLoading, and resets pageLoadTime,
 * which onDestroy reads to compute the duration it reports to Analytics.
 */
package com.zallator.isha.ui.carouselmahashivratridetail.posts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityCarouselPostsBinding2 as ActivityCarouselPostsBinding
import app.core.common.ui.carousel.episodes.EpisodeAdapter
import app.core.common.ui.carousel.posts.CarouselPostViewModel
import app.core.common.ui.carousel.posts.CarouselPostsNavigator
import app.core.common.ui.carousel.posts.LoadRelatedPostsRoutine

import com.lorsalia.app.R

import kotlinx.android.synthetic.main.activity_carousel_posts.*
import kotlinx.coroutines.launch

import java.util.Date

class CarouselPostsActivity : BaseActivity2() {
    private lateinit var binding: ActivityCarouselPostsBinding
    /**
     * Obtained through ViewModelProvider for this activity, so the same instance is returned
     * across configuration changes and the layout binding and the related-posts routine see one
     * shared model.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CarouselPostViewModel::class.java)
    }
    private var contentId: Int = 0
    /**
     * Written by shouldOverrideUrlLoading and read by onPageFinished; while true, a finished page
     * leaves the WebView hidden.
     */
    private var redirectPending = false
    private var firstLoad = true
    private lateinit var webSettings: WebSettings
    private lateinit var url: String
    private lateinit var mTitle: String
    /**
     * Set in onCreate and again on every finished page, so onDestroy measures from the last page
     * that finished loading.
     */
    private var pageLoadTime: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageLoadTime = Date()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_carousel_posts)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Missing extras fall back to an empty URL, content id 0 and an empty title, and the empty
        // title and URL then also appear in shared text and analytics.
        url = intent.getStringExtra("carousel_share_url") ?: ""
        contentId = intent.getIntExtra("carousel_content_id", 0)
        mTitle = intent.getStringExtra("carousel_title") ?: ""
        // The related-posts routine runs in the view model's coroutine scope, keyed by contentId.
        viewModel.coroutineScope.launch(block = LoadRelatedPostsRoutine(viewModel, contentId))
        binding.relatedArticleRecyclerView.isNestedScrollingEnabled = false

        val adapter = EpisodeAdapter(
                EpisodeAdapter.EpisodeItemSource(CarouselPostsNavigator(this)))
        binding.relatedArticleRecyclerView.adapter = adapter

        // JavaScript must stay enabled, because onPageFinished hides page elements through
        // javascript: URLs.
        webSettings = webView_article.settings
        webSettings.javaScriptEnabled = true
        webView_article.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY;
        // The client is created after setContentView because its init block already touches the
        // progress bar view.
        webView_article.webViewClient = ArticleWebViewClient(this)
        webView_article.loadUrl(url)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    // Handle item selection
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                // Builds the shared text as the string resource, the title and the URL separated
                // by spaces, e.g. prefix "Read", title "Ananda", URL "u" gives "Read Ananda u".
                val appLink = "${getString(R.string.str_share_text_SG_blog)} $mTitle $url"

                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, appLink)
                startActivity(Intent.createChooser(sharingIntent, "Share link!"))

            }
            else -> super.onOptionsItemSelected(item)
        }
        // Every item, including those passed to the superclass, is reported as handled.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title view may be absent from the layout, in which case the safe call leaves nothing
        // to set.
        val textView = findViewById<TextView>(R.id.tv_app_bar_title_option)
        textView?.text = getString(R.string.str_article)
    }

    inner class ArticleWebViewClient(activity: Activity) : WebViewClient() {
        init {
            // Runs when the client is constructed in onCreate, so the spinner shows before the
            // first loadUrl.
            progressBarArticleDetails.visibility = View.VISIBLE
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The page stays hidden from the moment loading starts until onPageFinished decides to
            // reveal it.
            webView_article.visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Hidden again here so the page is not seen before the hiding scripts below have run.
            webView_article.visibility = View.GONE
            // Hide the site's own page elements so only the article content is shown
            view!!.loadUrl("javascript:(function() { document.getElementsByClassName('navbar navbar-fixed-top')[0].style.display=\"none\"; })()")
            // Each script is evaluated separately, so when one class or id is absent from the page
            // only that step fails and the following ones still run.
            view.loadUrl("javascript:(function() { document.getElementsByClassName('row isha-breadcrumb-header bread-row')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('form-group')[0].style.display=\"none\"; })()")

            view.loadUrl("javascript:(function() { document.getElementsByClassName('vertical-social-icons')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('a2a_kit a2a_kit_size_32 addtoany_list')[0].style.display=\"none\"; })()")

            view.loadUrl("javascript:(function() { document.getElementsByClassName('row isha-social-below-media margin-top-n-btm')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('image-shortcode img no-margin center')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('img-inner')[0].style.display=\"none\"; })()")

            view.loadUrl("javascript:(function() { document.getElementsByClassName('container')[0].style.display=\"none\"; })()")

            view.loadUrl("javascript:(function() { document.getElementsByClassName('container-fuid related-parent-div')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('footer')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('isha-above-newfooter-img')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('comments-container')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('row comments-head-container')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('Related-Topics-text')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('Related-Topics related-tags pull-left')[0].style.display=\"none\"; })()")

            view.loadUrl("javascript:(function() { document.getElementsByClassName('for-image-background')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementById('stickySocialrow').style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementById('dfpSticky').style.display=\"none\"; })()")
            // Sets the body's opacity to 1 so it is fully visible once the elements above are
            // hidden.
            view.loadUrl("javascript:(function() {document.getElementsByTagName(\"body\")[0].style.opacity = \"1.00\";})()")
            pageLoadTime = Date()
            // The reveal depends only on redirectPending: with it false, firstLoad is forced true
            // and the page is shown. With it true, the WebView stays hidden and the flag is
            // cleared, so the next finished page is shown.
            if (!redirectPending) firstLoad = true
            if (firstLoad && !redirectPending) {
                progressBarArticleDetails.visibility = View.GONE
                webView_article.visibility = View.VISIBLE
            } else redirectPending = false
        }

        /**
         * kind 0 lets the SSL handler proceed and kind 1 cancels it, matching the positive and
         * negative buttons built in onReceivedSslError.
         */
        inner class SslDialogClickListener(private val kind: Int, private val handler: SslErrorHandler?) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (kind) {
                    0 -> handler!!.proceed()
                    1 -> handler!!.cancel()
                    else -> throw NullPointerException()
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A navigation after the first one marks a redirect as pending. firstLoad is then
            // cleared, so only the first call after a finished page skips this.
            if (!firstLoad) redirectPending = true
            firstLoad = false
            // This check reads the activity's url field, not the request. Both branches return
            // false, so the WebView always loads the request itself, and only the early return
            // leaves redirectPending set.
            if (url != null) if (Uri.parse(url).host != null) if (Uri.parse(url).host == url) return false
            redirectPending = false
            return false
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            try {
                // Loading waits for the user's choice, because the handler is only resolved inside
                // the button listeners. Failures while building or showing the dialog are printed
                // and ignored.
                val dialog = AlertDialog.Builder(this@CarouselPostsActivity).run {
                    setMessage(R.string.str_ssl_cert_invalid_error)
                    setPositiveButton(this@CarouselPostsActivity.getString(R.string.str_continue),SslDialogClickListener(0, handler))
                    setNegativeButton(this@CarouselPostsActivity.getString(R.string.str_cancel),SslDialogClickListener(1, handler))
                    create()
                }
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    override fun onDestroy() {
        val pageVisitDateEnd = Date()
        if (pageLoadTime != null) {
            // Difference of the two Date timestamps in milliseconds, e.g. a page finished at
            // 10,000 ms and destroyed at 70,000 ms reports 60,000.
            val pageVisitTime = pageVisitDateEnd.time - pageLoadTime!!.time // milliseconds
            Analytics.logContentViewDuration(mTitle, "msr", "article", pageVisitTime.toInt())
        }
        super.onDestroy()
    }

}
