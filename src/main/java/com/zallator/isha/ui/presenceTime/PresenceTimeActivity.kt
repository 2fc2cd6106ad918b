/*
 * Shows a four-tab screen whose ViewPager stays in step with the TabLayout both ways. Swipes
 * update the tab through TabLayoutOnPageChangeListener, and tab taps go through
 * TabPageSyncListener together with the adapter. From onStart to onStop it binds to
 * BackgroundMusicIntentService, and once connected it moves to the meditate page if music is
 * already playing or if shift_to_meditate was not passed as false. Tab mode depends on the stored
 * or device language, and every tab label gets a custom font.
 */
package com.zallator.isha.ui.presenceTime

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2 as BaseActivity4
import common.app.core.ui.presence.TabPageSyncListener
import common.app.core.ui.presence.adapter.PresencePagerAdapter
import java.util.Locale

class PresenceTimeActivity : BaseActivity4() {
    var source: String? = null
    /**
     * Assigned only in onServiceConnected, so reading it before the binding connects throws.
     */
    lateinit var mService: BackgroundMusicIntentService
    /**
     * The extra defaults to true, so a launch without it opens the meditate page once the service
     * connects.
     */
    var shiftToMeditate = false


    /**
     * The analytics event is logged as soon as the chooser is launched, whether or not a share
     * target is picked.
     */
    override fun shareLink() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"

        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_share_text_Presence))
        startActivity(Intent.createChooser(sharingIntent, "Share link!"))
        Analytics.logEvent(
            "sadhguru presence",
            "",
            "",
            "Shared Meditation"
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_presence_time)
        source = intent.getStringExtra("source") ?: "yoga tab"
        shiftToMeditate = intent.getBooleanExtra("shift_to_meditate",true)
        val tabLayout: TabLayout = findViewById(R.id.tablayout_presence_time)
        tabLayout.addTab(tabLayout.newTab().setText(R.string.str_intro))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.str_meditate))

        tabLayout.addTab(tabLayout.newTab().setText(R.string.str_benefits))
        tabLayout.addTab(tabLayout.newTab().setText(R.string.str_faqs))
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The page count comes from tabCount, so all four addTab calls must run before this line.
        val adapter =
            PresencePagerAdapter(this, supportFragmentManager, tabLayout.tabCount)
        val viewPager: ViewPager = findViewById(R.id.viewpager_presence_time)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                tabLayout
            )
        )
        // With four pages, a limit of 3 or more keeps every page alive, so switching tabs never
        // recreates a page.
        viewPager.offscreenPageLimit = 4
        tabLayout.addOnTabSelectedListener(TabPageSyncListener(this,adapter))

        //setting dynamic fixed or scroll mode for pager indicator based on language selected.
            val defLocale: Locale = Locale.getDefault()
            val curLangCode: String = defLocale.getLanguage()
            val sharedpr: SharedPreferences = this.getSharedPreferences("language_pref", MODE_PRIVATE)
            // A stored choice wins over the device language: a stored "hi" gives scrollable tabs,
            // while an English device with nothing stored gives "en" and fixed tabs.
            var lang_select = sharedpr.getString("lang",curLangCode)

            if (lang_select != null) {
                if(lang_select == "en") {
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                } else{
                    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                }
            }

        // Walks TabLayout's child views: the first child holds one view per tab, and each TextView
        // inside a tab gets the font; the casts throw if that layout differs.
        val root = tabLayout.getChildAt(0) as ViewGroup
        for (i in 0 until root.childCount) {
            val tab = root.getChildAt(i) as ViewGroup
            for (j in 0 until tab.childCount) {
                val tabViewChild: View = tab.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = ResourcesCompat
                        .getFont(this, R.font.fedra_sans_std_demi)
                }
            }
        }
    }



    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.run {
            text = getString(R.string.str_sadhguru_presence)
        }
    }

    override fun onStart() {
        super.onStart()
        val serviceIntent = Intent(this, BackgroundMusicIntentService::class.java)
        // BIND_AUTO_CREATE creates the service if needed, but binding never calls onStartCommand,
        // so opening this screen starts no playback.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with bindService in onStart; if the service was never started, dropping the last
        // binding destroys it and releases its player.
        unbindService(serviceConnection)
    }

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService =
                (service as BackgroundMusicIntentService.MusicBinder).getService()
            // Index 1 is the second tab added, the meditate tab.
            if (mService.isPlaying() || shiftToMeditate) {
                val viewPager: ViewPager =
                    findViewById<ViewPager>(R.id.viewpager_presence_time)
                viewPager.currentItem = 1
            }
        }

        // Left empty, so mService keeps its old reference after the connection is lost.
        override fun onServiceDisconnected(arg0: ComponentName) {}
    }


}
