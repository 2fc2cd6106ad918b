/*
 * Opens one of three fixed web pages when a row on the about screen is tapped, picking the page by
 * the index given at construction.
 */
package com.zallator.isha.ui.about

import android.view.View
import com.zallator.isha.utils.IntentUtils

class AboutLinkClickListener(private val index: Int, private val activity: AboutActivity) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 opens the website and 1 the downloads page, each with tracking query parameters
        // appended, and 2 opens the privacy page. Any other index throws only when the row is
        // clicked, not at construction.
        when (index) {
            0 -> {
                val uri = "http://www.foundation-site.example/?utm_source=android&utm_medium=about"
                    .plus("&utm_content=website&utm_campaign=sgapp")

                IntentUtils.openUrl(activity, uri)
            }
            1 -> {
                val uri = "http://www.downloads-store.example/?utm_source=android&utm_medium=about"
                    .plus("&utm_content=downloads&utm_campaign=sgapp")

                IntentUtils.openUrl(activity, uri)
            }
            2 -> {
                IntentUtils.openUrl(activity, "https://www.foundation-site.example/privacy")
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
