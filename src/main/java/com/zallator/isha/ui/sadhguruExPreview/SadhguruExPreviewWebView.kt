/*
 * Shows a web page inside a WebView. onCreate reads the page URL, source and screen title from the
 * launch intent and logs an analytics event. onPostCreate then sets the title, shows progress,
 * installs SadhguruExWebViewClient and SadhguruExChromeClient, enables JavaScript and loads the
 * URL. onKeyDown turns the back key into WebView history navigation and finishes the activity when
 * there is no history. While the public isFullscreen flag is true, all key handling goes to the
 * default behaviour.
 */
package com.zallator.isha.ui.sadhguruExPreview

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.common.base.screens.preview.SadhguruExChromeClient
import app.common.base.screens.preview.SadhguruExWebViewClient
import com.lorsalia.app.R

class SadhguruExPreviewWebView : BaseActivity2() {


    private lateinit var pageUrl: String
    private lateinit var source: String
    private lateinit var title : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exclusive_preview_web_view)

        // toString() on a missing extra gives the text "null" instead of a null reference, so
        // pageUrl and title are always initialised before onPostCreate reads them.
        pageUrl = intent.getStringExtra("pageUrl").toString()
        // A missing source falls back to "home_banner", so the analytics call below always gets a
        // non-null value.
        source = intent.getStringExtra("source") ?: "home_banner"
        title = intent.getStringExtra("screenTitle").toString()

        Analytics.logEvent("", source, "", "sg_na_tour_banner_clicked")
    }

    private var savedFlags: Int = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (isFullscreen) return super.onKeyDown(keyCode, event)
        // Only ACTION_DOWN back presses are consumed here; other actions and other keys fall
        // through to the default handling at the end.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (findViewById<WebView>(R.id.web_view).canGoBack()) {
                        // Progress is shown before goBack because going back loads the previous
                        // page again.
                        showProgress()
                        findViewById<WebView>(R.id.web_view).goBack()
                    } else {
                        finish()
                    }
                    // Returning true marks the back key as handled, so the default back behaviour
                    // does not also finish the activity after a history step.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * onPostCreate runs after onCreate, so pageUrl and title already hold the intent values when
     * they are used here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val tvTitle = findViewById<TextView>(R.id.tv_app_bar_title_option)
        tvTitle?.text = title

        showProgress()
        val exclusiveClient = SadhguruExWebViewClient(this)
        findViewById<WebView>(R.id.web_view).webViewClient = exclusiveClient
        findViewById<WebView>(R.id.web_view).settings.defaultTextEncodingName = "utf-8"
        // Media on the page starts playing only after the user interacts with it.
        findViewById<WebView>(R.id.web_view).settings.mediaPlaybackRequiresUserGesture = true
        findViewById<WebView>(R.id.web_view).settings.javaScriptEnabled = true
        // Lets page scripts open new windows through JavaScript without a user gesture.
        findViewById<WebView>(R.id.web_view).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.web_view)?.webChromeClient = SadhguruExChromeClient(this)
        findViewById<WebView>(R.id.web_view).loadUrl(pageUrl)
    }

    /**  Full screen feature code starts here **/
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
    var isFullscreen = false

}
