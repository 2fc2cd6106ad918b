/*
 * Routes every tab choice through the bottom navigation: its listener swaps the tab fragment, and
 * a drawer choice closes the drawer and sets the bottom selection, which fires that listener. The
 * up button doubles as the hamburger. Logging out clears the IEO tables before returning to
 * MainActivity.
 */
package com.zallator.isha.ui.ieo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2
import com.zallator.isha.MainActivity
import com.zallator.isha.ui.ieo.more.IEOMoreFragment
import com.zallator.isha.ui.ieo.practices.IEOPracticesFragment
import com.zallator.isha.ui.ieo.shambhavi.ShambhaviFragment
import com.zallator.isha.ui.ieo.treasuretrove.TreasureTroveFragment
import com.zallator.isha.utils.IntentUtils
import isha.app.ui.databinding.ActivityIeohomeBinding
import kotlinx.coroutines.runBlocking

/**
 * The Inner Engineering Online home: the four course tabs, chosen in the bottom navigation or in the
 * drawer that the hamburger opens, and the help item that the tabs' menus hold.
 */
class IEOHomeActivity : BaseActivity2() {
    private lateinit var binding: ActivityIeohomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ieohome)
        setBackButtonIcon(R.drawable.ic_hamburger)
        hideHamburger(false)
        binding.bottomNavIeo.setOnItemSelectedListener { showTab(it.itemId) }
        binding.navViewIeo.setNavigationItemSelectedListener {
            binding.drawerIeoHome.closeDrawer(GravityCompat.START)
            // Setting this fires the bottom listener, so drawer ids must match the bottom menu; an
            // id not in that menu selects nothing.
            binding.bottomNavIeo.selectedItemId = it.itemId
            true
        }
        // Runs only on a fresh start; after recreation, the fragment manager restores the tab that
        // was showing.
        if (savedInstanceState == null) binding.bottomNavIeo.selectedItemId = R.id.nav_ieo_shambhavi
    }

    private fun showTab(itemId: Int): Boolean {
        // Any other id, the Shambhavi item among them, opens the Shambhavi tab.
        val tab = when (itemId) {
            R.id.nav_ieo_practices -> IEOPracticesFragment()
            R.id.nav_ieo_treasure_trove -> TreasureTroveFragment()
            R.id.nav_ieo_more -> IEOMoreFragment()
            else -> ShambhaviFragment()
        }
        setBackButtonIcon(R.drawable.ic_hamburger)
        // Replaces without a back stack, so back does not step through earlier tabs.
        supportFragmentManager.beginTransaction().replace(R.id.fl_ieo_home, tab).commit()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.ieo_home_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items go to the base class.
        if (item.itemId != R.id.ieo_help) return super.onOptionsItemSelected(item)
        IntentUtils.openUrl(this, getString(R.string.str_ieo_help_url))
        return true
    }

    /**
     * The up button is the hamburger: it opens the drawer of tabs. The More tab shows it as the exit
     * icon instead, which asks to leave IEO as back does there.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.findFragmentById(R.id.fl_ieo_home) is IEOMoreFragment) onBackPressed()
        else binding.drawerIeoHome.openDrawer(GravityCompat.START)
        return true
    }

    override fun showBottomView(show: Boolean) {
        binding.bottomNavIeo.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Showing the back button is what shows the hamburger, since the up icon was set to it.
     */
    override fun hideHamburger(hide: Boolean) = showBackButton(!hide)

    /** Signs out of IEO and goes back to the app's home. */
    override fun clickLogOut() {
        // Blocks the main thread until the four IEO tables are emptied, so MainActivity never
        // starts with a stale sign-in.
        runBlocking { IeoSessionManager.logout(this@IEOHomeActivity) }
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
