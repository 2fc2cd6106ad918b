/*
 * Web clients for the preview activity. The view client hides its progress as each page finishes.
 * The chrome client swaps a full-screen video view onto the window's decor view and later restores
 * the earlier system UI flags. It keeps its state in the activity's customView, customViewCallback
 * and isFullscreen fields.
 */
package app.common.base.screens.preview

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zallator.isha.ui.sadhguruExPreview.SadhguruExPreviewWebView

/** Hides the progress once a page has loaded. */
class SadhguruExWebViewClient(private val activity: SadhguruExPreviewWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.hideProgress()
    }
}

/** Shows the page's full-screen video over the screen, and puts the screen back after it. */
class SadhguruExChromeClient(private val activity: SadhguruExPreviewWebView) : WebChromeClient() {
    private var savedSystemUi = 0

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second full-screen request while one is showing is refused at once by telling WebView
        // the view is hidden.
        if (activity.customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val decor = activity.window.decorView as ViewGroup
        activity.customView = view
        activity.customViewCallback = callback
        activity.isFullscreen = true
        @Suppress("DEPRECATION")
        savedSystemUi = decor.systemUiVisibility
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    override fun onHideCustomView() {
        val decor = activity.window.decorView as ViewGroup
        decor.removeView(activity.customView)
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = savedSystemUi
        // The callback is told first, and the fields are reset afterwards so that a new
        // full-screen view is accepted.
        activity.customViewCallback?.onCustomViewHidden()
        activity.customView = null
        activity.customViewCallback = null
        activity.isFullscreen = false
    }
}
