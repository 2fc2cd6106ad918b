/*
 * Builds the app settings menu. Each of the seven rows gets a MenuItemClickListener with its own
 * index, and that listener opens the matching screen or chooser. After the rows are wired, the
 * saved language decides whether the subscribe row is hidden. onPostCreate then turns on the up
 * button, sets the toolbar title and logs a page view.
 */
package com.zallator.isha.ui.appsettings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import java.util.Locale

class AppSettingsActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_settings)

        // The indices 0 to 6 must match the when branches in MenuItemClickListener, so changing an
        // index here changes which action that row triggers.
        findViewById<TextView>(R.id.tv_notification_pref).setOnClickListener(MenuItemClickListener(0, this))
        findViewById<TextView>(R.id.tv_subscribe).setOnClickListener(MenuItemClickListener(1, this))
        findViewById<TextView>(R.id.tv_language_pref).setOnClickListener(MenuItemClickListener(2, this))
        findViewById<TextView>(R.id.tv_contact_us).setOnClickListener(MenuItemClickListener(3, this))
        findViewById<TextView>(R.id.tv_about).setOnClickListener(MenuItemClickListener(4, this))
        findViewById<TextView>(R.id.tv_feedback).setOnClickListener(MenuItemClickListener(5, this))
        findViewById<TextView>(R.id.tv_share_this_app).setOnClickListener(MenuItemClickListener(6, this))

        val defaultLocale = Locale.getDefault().language
        // With no stored "lang" value, the device language is used, so a device set to Tamil with
        // no saved choice still hides the row.
        val selectedLocale = getSharedPreferences("language_pref", Context.MODE_PRIVATE).getString("lang", defaultLocale)
        // Only "en", "hi" and "ta" hide the subscribe row; any other language code leaves its
        // visibility as the layout sets it.
        if (selectedLocale == "en") {
            findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
        } else if (selectedLocale == "hi") {
            findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
        } else if (selectedLocale == "ta") {
            findViewById<TextView>(R.id.tv_subscribe).visibility = View.GONE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val appBar = supportActionBar
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true)
        }
        val toolbarTitle = findViewById<TextView>(R.id.tv_app_bar_title_option)
        toolbarTitle.text = getString(R.string.str_app_settings)

        Analytics.logPageView("more_appsettings", "more tab", "appsettings", "More Page Viewed")
    }
}
