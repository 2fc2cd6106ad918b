/*
 * Shows a full-screen WebView that loads the URL passed in the "url" extra. It hides the system
 * bars in sticky immersive mode, sends a fixed user agent, and enables JavaScript, pop-up windows
 * and web storage.
 */
package com.zallator.isha.ui.webviewactivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.zallator.isha.BaseActivity2
import com.lorsalia.app.R

class GenericWebViewActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_web_view)
        val decorView: View = window.decorView
        // These flags hide the status and navigation bars and lay content out behind them. Because
        // the mode is sticky, a swipe shows the bars only briefly before they hide again.
        val uiOptions: Int =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions

        // This replaces the whole default user-agent string instead of appending to it.
        findViewById<WebView>(R.id.web_view).settings.userAgentString = "android-wv"
        findViewById<WebView>(R.id.web_view).settings.apply {
            /*
                Enables app to call javascript on web view code.
            */
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            domStorageEnabled = true
        }

        val pdfUrl = intent.getStringExtra("url")

        // The "url" extra is required; if it is missing, the non-null assertion throws.
        findViewById<WebView>(R.id.web_view).loadUrl(pdfUrl!!)
    }
}
