/*
 * Shows stored quotes in a paged detail screen. onCreate binds the layout, attaches a
 * QuoteDetailsPagerAdapter and a page-change listener to the pager, then initViews feeds the
 * adapter from the quotes LiveData of QuoteDetailsViewModel. The launch intent's "source" extra is
 * logged with today's date and kept, so that back navigation can decide whether to open
 * MainActivity. viewPager and its adapter must be set before initViews runs, because initViews
 * reads that adapter.
 */
package com.zallator.isha.ui.quotedetails

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityQuoteDetailsBinding
import app.common.base.screens.quote.DateFormats
import app.common.base.screens.quotedetails.QuoteDetailsPageChangeListener
import app.common.base.screens.quotedetails.QuoteDetailsPagerAdapter
import app.common.base.screens.quotedetails.QuoteDetailsViewModel
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.MainActivity
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_quote_details.*
import java.util.Calendar

class QuoteDetailsActivity : BaseActivity2() {
    private lateinit var viewPager: ViewPager
    private var source: String? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // Only a source containing "app_shortcuts" starts MainActivity after the default back
        // handling; a null or any other source just goes back.
        source?.let {
            if (it.contains("app_shortcuts")){
                val mainIntent = Intent(this, MainActivity::class.java)
                startActivity(mainIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityQuoteDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_quote_details)
        binding.lifecycleOwner = this

        // Instantiate a ViewPager and a PagerAdapter.
        quote_view_pager.adapter = QuoteDetailsPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // The pager is kept in a field so initViews and later code can reach it and its adapter.
        viewPager = quote_view_pager

        // Giving flip effect to viewPager
        viewPager.rotationY = 180f

        viewPager.addOnPageChangeListener(QuoteDetailsPageChangeListener())

        initViews()


        //Quote_wisdom_mystic_view_activity
        source = intent.getStringExtra("source")
        // Today's date, formatted with DateFormats.dateFormat, becomes the first argument of the
        // dated analytics event.
        val date = DateFormats.dateFormat.format(Calendar.getInstance().time).toString()
        // source!! throws NullPointerException when the intent carries no "source" extra, so every
        // launcher of this activity must supply it.
        Analytics.logDatedEvent(date, source!!, "wisdom", "Wisdom Mystic Quote Detail Page Viewed")

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The safe call leaves screens without an action bar unchanged.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The title, and the stored quotes handed to the pager as they come. */
    private fun initViews() {
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_mystic_quote)
        // The cast holds because onCreate installs this adapter type before calling initViews.
        val adapter = viewPager.adapter as QuoteDetailsPagerAdapter
        ViewModelProvider(this).get(QuoteDetailsViewModel::class.java).quotes.observe(this, Observer {
            // A null emission becomes an empty list, so the adapter always receives a non-null
            // list.
            adapter.quotes = it ?: emptyList()
        })
    }

}
