/*
 * Shows one spot article in a WebView and records reading analytics. onCreate reads the article
 * extras, loads the URL into the WebView, wires the related-spots list, scroll listener and search
 * button, and schedules a delayed runnable; onPostCreate then starts fetching the spot by id
 * through the view model. SpotWebViewClient keeps the WebView hidden behind a progress bar while a
 * page loads, injects scripts to hide page elements, and reveals the page only when the firstLoad
 * and redirected flags show a settled load. The time of the last finished load is kept so
 * onDestroy can log how many seconds the page was read.
 */
package com.zallator.isha.ui.sadhguruspot.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.common.util.text.AppUtils
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivitySadhguruSpotBinding2 as ActivitySadhguruSpotBinding
import app.core.base.ui.spot.detail.DelayedLoadRunnable
import app.core.base.ui.spot.detail.FetchSpotCoroutine
import app.core.base.ui.spot.detail.SpotDetailViewModel
import app.core.base.ui.spot.detail.SpotScrollTouchListener
import app.core.base.ui.spot.related.RelatedSpotsAdapter
import com.zallator.isha.ui.search.SearchActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsalia.app.R

import kotlinx.coroutines.launch

import java.util.Date

class SadhguruSpotActivity : BaseActivity2() {


    /**
     * Resolved on first use from the activity's ViewModelProvider; onCreate touches it first when
     * binding it to the layout, and onPostCreate reuses the same instance for the fetch.
     */
    private val viewModel: SpotDetailViewModel by lazy {
        ViewModelProvider(this)[SpotDetailViewModel::class.java]
    }

    lateinit var webSettings: WebSettings
    private lateinit var articleTitle: String
    private var articleId: String? = null


    /**
     * Set each time a page finishes loading, so onDestroy measures from the latest finished load,
     * not the first; stays null if no load ever finished, and then nothing is logged.
     */
    var pageLoadTime: Date? = null

    /**
     * redirected and firstLoad are written by shouldOverrideUrlLoading and read and reset by
     * onPageFinished; together they decide whether a finished load reveals the WebView.
     */
    var redirected = false
    var firstLoad = true
    /**
     * Empty when the article_url extra is missing; also appended to the share text.
     */
    lateinit var url: String
    var source: String? = null

    /**
     * Created on the main thread in this activity, so the delayed runnable posted in onCreate runs
     * on that thread's looper.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySadhguruSpotBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_sadhguru_spot)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val webArticleUrl = intent.getStringExtra("article_url")
        url = webArticleUrl ?: ""
        articleId = intent.getStringExtra("article_id")
        // source and articleTitle fall back to empty strings, so the analytics calls in onDestroy
        // and the share action never receive null.
        source = intent.getStringExtra("source") ?: ""
        articleTitle = intent.getStringExtra("article_title") ?: ""
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        binding.spotRecyclerView.isNestedScrollingEnabled = false
        binding.spotRecyclerView.adapter =
            RelatedSpotsAdapter(RelatedSpotsAdapter.ItemClickHandler { spot ->
                val intent = Intent(this@SadhguruSpotActivity, SadhguruSpotActivity::class.java)
                intent.putExtra("article_id", spot.contentId)
                intent.putExtra("article_url", spot.shareUrl)
                intent.putExtra("source", "related articles")
                // If an instance of this activity is already in the task, the activities above it
                // are cleared when this one starts.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            })
        // The same WebView is looked up again for each setting below; JavaScript must be enabled
        // for the javascript: URLs run in onPageFinished.
        webSettings = findViewById<WebView>(R.id.webView_spot).settings
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView_spot).scrollBarStyle =
            WebView.SCROLLBARS_OUTSIDE_OVERLAY
        // The client is installed before loadUrl so its callbacks, and the progress bar shown in
        // its init, cover the first load.
        findViewById<WebView>(R.id.webView_spot).webViewClient = SpotWebViewClient(this)
        findViewById<WebView>(R.id.webView_spot).loadUrl(url)
        // Clears anything still queued on this handler so only the 4000 ms runnable scheduled next
        // is pending.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedLoadRunnable(this), 4000)
        findViewById<NestedScrollView>(R.id.sv_spotDetail).setOnTouchListener(
            SpotScrollTouchListener(
                this
            )
        )
        findViewById<FloatingActionButton>(R.id.fab_search).setOnClickListener {
            startActivity(Intent(this@SadhguruSpotActivity, SearchActivity::class.java))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    /**
     * Logs read time in whole seconds: with pageLoadTime at 10,000 ms and destroy at 75,500 ms,
     * (75,500 - 10,000) / 1000 gives 65, integer division dropping the remainder. onCreate gives
     * source a non-null value, so logging hinges on whether any page ever finished loading.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageLoadTime?.let { page ->
            source?.let { source ->
                val currentTime = Date().time
                val readTime = (currentTime - page.time) / 1000
                Analytics.logReadTime(
                    articleTitle,
                    source,
                    "wisdom",
                    readTime.toInt(),
                    "wisdom_read spot read"
                )
            }
        }
    }

    /**
     * Inner so it can reach the activity's views and its firstLoad, redirected and pageLoadTime
     * fields; constructing it shows the progress bar, so the spinner is visible before the first
     * load starts.
     */
    inner class SpotWebViewClient(activity: Activity) : WebViewClient() {

        init {
            findViewById<ProgressBar>(R.id.progressBarSpotDetails).visibility =
                View.VISIBLE
        }

        /**
         * Hides the WebView first, runs the hiding scripts, stamps pageLoadTime and then decides
         * whether to reveal. On the initial load redirected is false, so firstLoad becomes true
         * and the page is shown; if shouldOverrideUrlLoading left redirected true, the page stays
         * hidden and redirected is cleared so the next finished load reveals it.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            findViewById<WebView>(R.id.webView_spot).visibility = View.GONE
            // Hide the site's header, sharing, footer and comment elements inside the page
            view!!.loadUrl("javascript:(function() { document.getElementsByClassName('navbar navbar-fixed-top')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('row isha-breadcrumb-header bread-row')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('form-group')[0].style.display=\"none\"; })()")
            view.loadUrl("javascript:(function() { document.getElementsByClassName('vertical-social-icons')[0].style.display=\"none\"; })()")
            // The remaining scripts go through AppUtils.hideElements four at a time, after the
            // four direct loadUrl calls above.
            AppUtils.hideElements(view,
                "javascript:(function() { document.getElementsByClassName('a2a_kit a2a_kit_size_32 addtoany_list')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('row isha-social-below-media margin-top-n-btm')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('image-shortcode img no-margin center')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('img-inner')[0].style.display=\"none\"; })()"
            )
            AppUtils.hideElements(view,
                "javascript:(function() { document.getElementsByClassName('container')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('container-fuid related-parent-div')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('footer')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('isha-above-newfooter-img')[0].style.display=\"none\"; })()"
            )
            AppUtils.hideElements(view,
                "javascript:(function() { document.getElementsByClassName('comments-container')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('row comments-head-container')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('Related-Topics-text')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementsByClassName('Related-Topics related-tags pull-left')[0].style.display=\"none\"; })()"
            )
            // Besides hiding two elements looked up by id, this group's last script sets the
            // body's opacity to 1.00.
            AppUtils.hideElements(view,
                "javascript:(function() { document.getElementsByClassName('for-image-background')[0].style.display=\"none\"; })()",
                "javascript:(function() { document.getElementById('stickySocialrow').style.display=\"none\"; })()",
                "javascript:(function() { document.getElementById('dfpSticky').style.display=\"none\"; })()",
                "javascript:(function() {document.getElementsByTagName(\"body\")[0].style.opacity = \"1.00\";})()"
            )
            pageLoadTime = Date()
            if (!redirected) {
                firstLoad = true
            }

            // Only reveal the page once a load finished without a pending redirect
            if (firstLoad && !redirected) {
                findViewById<ProgressBar>(R.id.progressBarSpotDetails).visibility =
                    View.GONE
                findViewById<WebView>(R.id.webView_spot).visibility = View.VISIBLE
            } else {
                redirected = false
            }

        }

        /**
         * Every navigation hides the WebView again, so a page in progress is not seen until
         * onPageFinished decides to reveal it.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            findViewById<WebView>(R.id.webView_spot).visibility = View.GONE
        }

        /**
         * The positive button passes choice 0 and the negative button choice 1 to
         * SslErrorClickListener, which forwards the user's answer to this error's SslErrorHandler;
         * any exception while building or showing the dialog is printed and swallowed.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {

            try {
                val builder = AlertDialog.Builder(this@SadhguruSpotActivity)
                builder.setMessage(R.string.str_ssl_cert_invalid_error)
                builder.setPositiveButton(
                    getString(R.string.str_continue),
                    SslErrorClickListener(
                        0,
                        handler
                    )

                )
                builder.setNegativeButton(getString(R.string.str_cancel),
                    SslErrorClickListener(
                        1,
                        handler
                    )
                )

                val dialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Maps the stored choice to the handler call: 0 proceeds, 1 cancels; the button index
         * passed to onClick is not consulted, and only 0 and 1 are constructed in this file.
         */
        inner class SslErrorClickListener : DialogInterface.OnClickListener {
            private val choice: Int
            private val handler: SslErrorHandler?

            constructor(choice: Int, handler: SslErrorHandler?) {
                this.choice = choice
                this.handler = handler
            }

            override fun onClick(dialog: DialogInterface?, which: Int) {
                when (choice) {
                    0 -> handler!!.proceed()
                    1 -> handler!!.cancel()
                    else -> throw NullPointerException()
                }
            }
        }


        /**
         * Always returns false, so the WebView itself loads every navigation; the method only
         * keeps the flags. Example: a link tapped after the first page finished finds firstLoad
         * true, so redirected is not set, firstLoad becomes false, and unless the early return is
         * taken redirected ends false, letting the next onPageFinished reveal the page.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (!firstLoad) {
                redirected = true
            }
            firstLoad = false
            if (url != null && url != null) {
                if (Uri.parse(url).host != null) {
                    if (Uri.parse(url).host == url) {
                        // This is my web site, so do not override; let my WebView load the page
                        return false
                    }
                }
            }
            redirected = false

            return false
        }
    }

    /**
     * Sharing sends the title and the current url as plain text through a chooser and logs the
     * share; every item returns true, whatever the super call returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                val shareText =
                    getString(R.string.str_share_text_SG_Spot) + " " + articleTitle + " " + url
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                startActivity(Intent.createChooser(intent, "Share link!"))
                Analytics.logShare(articleTitle, "Shared Wisdom Spot")
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The toolbar shows a fixed string rather than the article title. The spot is fetched only
     * when an article_id extra was given, with FetchSpotCoroutine run as the coroutine body on the
     * view model's scope.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val title = getString(R.string.str_sadhguru_spot_full)
        setToolbarTitle(title)
        articleId?.let {
            viewModel.scope.launch(
                block = FetchSpotCoroutine(
                    viewModel,
                    it
                )
            )
        }

    }

}
