/*
 * Small helpers. concatenate joins with Kotlin's string rules, so concatenate("Day ", null) gives
 * "Day null", and hideElements loads each script into the WebView in turn.
 */
package app.common.util.text

import android.webkit.WebView

object AppUtils {

    @JvmStatic
    fun concatenate(text: String, value: Any?): String = text + value

    /** Runs each "javascript:" URL in the page, one URL a script. */
    fun hideElements(view: WebView, vararg scripts: String) {
        for (script in scripts) view.loadUrl(script)
    }
}
