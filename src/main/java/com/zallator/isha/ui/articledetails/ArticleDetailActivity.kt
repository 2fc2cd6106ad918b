/*
 * Shows one article in a WebView loaded from the URL passed in the intent, with related articles
 * listed below it, fetched through the view model by content id. The inner WebViewClient hides the
 * page behind a progress bar while it loads and runs injected JavaScript that hides page elements
 * when loading finishes. Its firstPage and redirecting flags decide when the page is revealed. A
 * delayed PageLoadTimeout and a PageTouchListener are attached to the activity. Reading time is
 * counted from the last finished load until onDestroy and then logged, and the menu shares the
 * title and URL.
 */
package com.zallator.isha.ui.articledetails

import android.app.Activity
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
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.ui.search.SearchActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.main.common.ui.articledetails.ArticleDetailViewModel
import app.main.common.ui.articledetails.PageLoadTimeout
import app.main.common.ui.articledetails.PageTouchListener
import app.main.common.ui.articledetails.related.RelatedArticlesAdapter
import isha.app.ui.databinding.ActivityArticleDetailBinding as ArticleDetailBinding
import java.util.Date

class ArticleDetailActivity : BaseActivity2() {
    private lateinit var url: String
    private var contentId: String? = null
    private lateinit var title: String
    private lateinit var webSettings: WebSettings
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity and
     * carries the 4000 ms PageLoadTimeout.
     */
    var handler: Handler = Handler()
    /**
     * Set when a navigation follows one after the first page, and read in onPageFinished to decide
     * whether to reveal the page or keep it hidden.
     */
    private var redirecting = false
    private val viewModel by lazy { ViewModelProvider(this).get(ArticleDetailViewModel::class.java) }
    /**
     * Null until a page finishes loading, and while it is null onDestroy logs nothing.
     */
    private var pageStartTime: Date? = null
    private var source: String? = null
    private var firstPage = true //This flag is to make sure that for the first page, redirecting is false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ArticleDetailBinding>(this, R.layout.activity_article_detail)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Missing extras become empty strings, except contentId, which stays null and skips
        // loading related articles.
        url = intent.getStringExtra("article_url") ?: ""
        source = intent.getStringExtra("source") ?: ""
        intent.getStringExtra("article_url")
        contentId = intent.getStringExtra("article_id")
        title = intent.getStringExtra("article_title") ?: ""

        if (contentId != null) {
            // The !! relies on the null check just above, since contentId is not changed in
            // between.
            viewModel.loadRelatedArticles(contentId!!)
        }

        // Turning off nested scrolling makes the list scroll with the enclosing NestedScrollView
        // rather than on its own.
        binding.relatedArticleRecyclerView.isNestedScrollingEnabled = false
        val adapter = RelatedArticlesAdapter(RelatedArticlesAdapter.OnItemClick { article ->
            val intent = Intent(this@ArticleDetailActivity, ArticleDetailActivity::class.java)
            intent.putExtra("article_id", article.contentId)
            intent.putExtra("article_url", article.shareUrl)
            intent.putExtra("article_title", article.title)
            intent.putExtra("source", "related articles")
            // CLEAR_TOP removes activities above an existing instance of this activity in the
            // task, so the related-articles chain does not keep growing the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        })

        binding.relatedArticleRecyclerView.adapter = adapter
        webSettings = findViewById<WebView>(R.id.webView_article).settings
        // JavaScript must be on for the javascript: URLs run in onPageFinished to take effect.
        webSettings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView_article).scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        // Building the client runs its init block, which shows the progress bar before loadUrl
        // starts.
        findViewById<WebView>(R.id.webView_article).webViewClient = ArticleWebViewClient(this@ArticleDetailActivity)
        findViewById<WebView>(R.id.webView_article).loadUrl(url)
        setupToolbar()

        // Removing pending callbacks first leaves only one PageLoadTimeout queued on this handler.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
                PageLoadTimeout(
                        this@ArticleDetailActivity
                ), 4000L
        )
        (findViewById<View>(R.id.sv_articleDetail) as NestedScrollView).setOnTouchListener(
                PageTouchListener(
                        this@ArticleDetailActivity
                )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        pageStartTime?.let { start ->
            source?.let { source ->
                val now = Date()
                // Dividing milliseconds by 1000 truncates to whole seconds, so 95 500 ms becomes
                // 95. source is never null after onCreate because it defaults to "".
                val totalConsumption: Long = (now.time - start.time) / 1000
                Analytics.logReadTime(title, source, "wisdom", totalConsumption.toInt(), "wisdom_read article read")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.quote_share -> {
                val mTrendSharingIntent = Intent(Intent.ACTION_SEND)
                mTrendSharingIntent.run {
                    type = "text/plain"
                    // The text is the share prefix, a space, the title, a space and the intent URL
                    // from getUrl.
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share_text_SG_blog) + ' ' + title + ' ' + getUrl())
                    startActivity(Intent.createChooser(mTrendSharingIntent, "Share link!"))
                }
                Analytics.logShare(title, "Shared Wisdom Article")
            }

            else -> super.onOptionsItemSelected(item)
        }
        // Returns true even after handing an item to super, so every item is reported as handled.
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val appBar = supportActionBar
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true)
        }
        // The safe call skips setting the title when this layout has no such view.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_article)

        /*
        * FloatingActionButton click
        * */
        val btnSearch = findViewById<View>(R.id.fab_search) as FloatingActionButton
        btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // No data to send to pass it to SearchActivity
                val intent = Intent(this@ArticleDetailActivity, SearchActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Returns the URL from the intent, not the URL the WebView is currently showing.
     */
    fun getUrl() = url

    inner class ArticleWebViewClient(activity: Activity) : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The page is hidden at each start so that content loads out of sight behind the
            // progress bar.
            findViewById<WebView>(R.id.webView_article).visibility = View.GONE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            findViewById<WebView>(R.id.webView_article).visibility = View.GONE

            // Each script hides the first element with the given class or id. Each runs as its own
            // loadUrl, so one that finds no element and throws does not stop the others.
            view!!.loadUrl("javascript:(function() { document.getElementsByClassName('navbar navbar-fixed-top')[0].style.display=\"none\"; })()")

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
            // Sets the body to full opacity after the elements above are hidden.
            view.loadUrl("javascript:(function() {document.getElementsByTagName(\"body\")[0].style.opacity = \"1.00\";})()")
            // The read timer restarts on every finished load, including followed links, so
            // onDestroy measures from the last one.
            pageStartTime = Date()
            // Because firstPage is forced true whenever redirecting is false, the check below
            // reduces to !redirecting.
            if (!redirecting) {
                firstPage = true
            } //set it to first page if its not redirecting and having it false.
            // On a normal load the progress bar goes and the page shows. After a redirect the flag
            // is reset instead and the page stays hidden until the next finish.
            if (firstPage && !redirecting) {
                findViewById<ProgressBar>(R.id.progressBarArticleDetails).visibility = View.GONE
                findViewById<WebView>(R.id.webView_article).visibility = View.VISIBLE
            } else {
                redirecting = false
            }
        }

        /**
         * Called for navigations the page itself starts, not for the first loadUrl. The first call
         * only clears firstPage, and later calls also set redirecting.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (!firstPage) {
                redirecting = true
            }
            firstPage = false
            // When this condition holds, redirecting keeps the value set above; otherwise it is
            // cleared at the next step.
            if (getUrl() != null && url != null && Uri.parse(url).host != null && Uri.parse(url).host == getUrl()) {
                return false
            }
            redirecting = false

            // Both paths return false, so the WebView loads every URL itself.
            return false
        }


        override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
        ) {
            // The default WebViewClient handling cancels the load. The dialog that follows only
            // informs the user, and its Cancel button just closes it.
            super.onReceivedSslError(view, handler, error)
            try {
                val builder = AlertDialog.Builder(this@ArticleDetailActivity)
                builder.setMessage(R.string.str_ssl_cert_invalid_error)
                builder.setNegativeButton(
                        getString(R.string.str_cancel),
                        null
                )

                val dialog: AlertDialog = builder.create()
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs when the client is constructed in onCreate, before the first URL is loaded.
         */
        init {
            findViewById<ProgressBar>(R.id.progressBarArticleDetails).visibility = View.VISIBLE
        }
    }
}
