/*
 * Base for the app's screens. It installs the custom app bar in onCreate, so a subclass that calls
 * super.onCreate first has it before its own setup. The other members are helpers on that bar, a
 * lazily added shared spinner, and open hooks with empty defaults for subclasses to override.
 */
package com.zallator.isha

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.lorsalia.app.R

/**
 * Base of the app's screens. The action bar shows layout_search_view as its custom view: the
 * title (tv_app_bar_title_option) and the search field, back and close buttons that
 * SearchFragment reveals, so any screen can host SearchFragment.
 */
open class BaseActivity2 : AppCompatActivity() {

    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

    /**
     * Puts the app bar view into the action bar. A later call keeps the view already there, so a
     * title set before it stays. Without an action bar (a theme with none) nothing happens.
     */
    fun setupToolbar() {
        supportActionBar?.run {
            // The customView check makes repeated calls harmless. Without it, a second call would
            // inflate a new layout and lose the title already set.
            if (customView == null) {
                setDisplayShowTitleEnabled(false)
                setDisplayShowCustomEnabled(true)
                setCustomView(R.layout.layout_search_view)
            }
        }
    }

    fun setToolbarTitle(title: String) {
        // The lookup searches the whole window. If the bar view isn't there, for example with no
        // action bar, the title is silently ignored.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = title
    }

    fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    fun setBackButtonIcon(@DrawableRes icon: Int) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun showTopToolbar(show: Boolean) {
        // Without an action bar, both branches do nothing.
        if (show) supportActionBar?.show() else supportActionBar?.hide()
    }

    /**
     * The app bar of the community tab: its title and a back button.
     */
    fun setTabCommunityToolbar() {
        setToolbarTitle(getString(R.string.str_community))
        showBackButton(true)
    }

    /**
     * Shows a spinner centred over the content until hideProgress.
     */
    fun showProgress() {
        // The spinner is created and added only on the first call; later calls just show it again.
        // android.R.id.content is a FrameLayout, so Gravity.CENTER centres it, and being added
        // last it draws above the screen's views.
        val bar = progressBar ?: ProgressBar(this).also {
            progressBar = it
            findViewById<ViewGroup>(android.R.id.content).addView(it,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        bar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        // Before any showProgress call there is no spinner, so this does nothing.
        progressBar?.visibility = View.GONE
    }

    /**
     * No screen names a parent activity, so the up button goes back.
     */
    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed pops the fragment back stack first, if it has entries, before finishing
        // the activity. Returning true marks the up press as handled.
        onBackPressed()
        return true
    }

    /**
     * Hooks that a screen overrides and its views, handlers or fragments call: share the screen's
     * link, pause its audio. Here they do nothing.
     */
    open fun shareLink() {}

    open fun shareMeditation() {}

    open fun shareDonation() {}

    open fun pauseMusic() {}

    open fun pausePlayback() {}

    /**
     * Hooks of the IEO home screen, which hosts the IEO fragments that call them (it has the
     * bottom navigation, the hamburger and the sign-out). A screen without them does nothing.
     */
    open fun showBottomView(show: Boolean) {}

    open fun hideHamburger(hide: Boolean) {}

    open fun clickLogOut() {}

    /**
     * By default this does a plain findViewById on every call and returns null when the id is
     * absent.
     */
    open fun findViewCached(id: Int): View? = findViewById(id)
}
