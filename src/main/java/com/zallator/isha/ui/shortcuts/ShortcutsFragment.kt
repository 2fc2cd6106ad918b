/*
 * Shows shortcut tiles supplied by ShortcutsViewModel and turns a tile click into navigation
 * chosen by the tile's id. Most ids build an Intent carrying the source extra "home_shortlinks",
 * log an analytics event and are started once after the when. Ids 3 and 9 start their activity
 * directly, and id 6 launches YogaProgramsShortcutBlock in a main-thread coroutine. The fragment
 * also acts as a DatabaseFragment: its database getter delegates to DatabaseUtils, and it
 * registers through DatabaseUtils.observeDatabase once its view exists.
 */
package com.zallator.isha.ui.shortcuts

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.Analytics
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.ui.donate.DonateActivity
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.ishachant.IshaChantActivity
import com.zallator.isha.ui.ishakriya.IshaKriyaActivity
import com.zallator.isha.ui.powertocreate.ChitShaktiActivity
import com.zallator.isha.ui.presenceTime.PresenceTimeActivity
import com.zallator.isha.ui.wallpapers.WallpapersActivity
import com.zallator.isha.ui.yogatools.YogaToolsActivity
import com.callstack.reactnativebrownfield.ReactNativeActivity
import isha.app.ui.databinding.ShortcutsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShortcutsFragment : Fragment(), DatabaseFragment {

    /**
     * Scoped to this fragment and created lazily; the first access happens when it is bound in
     * onCreateView.
     */
    private val viewModel: ShortcutsViewModel by lazy {
        ViewModelProvider(this).get(ShortcutsViewModel::class.java)
    }

    companion object {
        /**
         * Id treated as "no action": its branch leaves targetIntent null.
         */
        private const val UNSET_ID = 0
    }

    /**
     * Parent job of scope below; cancelling it would cancel every coroutine started in scope.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * No instance is cached here; each read calls DatabaseUtils.getAppDatabase() again.
     */
    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ShortcutsBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // The lambda receives the clicked item as it and dispatches on it.id. Any id not listed
        // falls through with targetIntent null, so nothing starts.
        binding.shortcutAdapter.adapter = ShortcutsAdapter(ShortcutsAdapter.Config(onClick = {
            var targetIntent: Intent? = null
            val clickedMessage = "Clicked on: $it"
            when(it.id) {
                UNSET_ID ->
                    targetIntent = null
                // Ids 1 and 2 additionally pass shift_to_meditate = true alongside the source
                // extra.
                1 -> {
                    targetIntent = Intent(context, IshaKriyaActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    targetIntent.putExtra("shift_to_meditate", true)
                    Analytics.trackEvent("ishakriya_shortlink", "home", "meditation", "Home Clicked")
                }
                2 -> {
                    targetIntent = Intent(context, PresenceTimeActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    targetIntent.putExtra("shift_to_meditate", true)
                    Analytics.trackEvent("sadhgurupresence_shortlink", "home", "meditation", "Home Clicked")
                }
                3 -> {
                    // Started here with requireContext(), which throws if the fragment is
                    // detached, and without a source extra. targetIntent stays null, so no second
                    // launch follows.
                    startActivity(Intent(requireContext(), IeoIntermediateActivity::class.java))
                    Analytics.trackEvent("ieo_shortlink", "home", "yoga_programs", "Home Clicked")
                }
                4 -> {
                    targetIntent = Intent(context, IshaChantActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    Analytics.trackEvent("soundsofisha_shortlink", "home", "music", "Home Clicked")
                }
                5 -> {
                    targetIntent = Intent(context, YogaToolsActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    Analytics.trackEvent("yogatools_shortlink", "home", "yoga_programs", "Home Clicked")
                }
                6 -> {
                    // The block runs in a newly launched coroutine on the main dispatcher, and the
                    // analytics event below is logged without waiting for it.
                    CoroutineScope(Dispatchers.Main).launch {
                        YogaProgramsShortcutBlock(requireContext())
                    }
                    Analytics.trackEvent("yoga_programs_shortlink", "home", "yoga_programs", "Home Clicked")
                }
                7 -> {
                    targetIntent = Intent(context, DonateActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    Analytics.trackEvent("donate_shortlink", "home", "donate", "Home Clicked")
                }
                8 -> {
                    // Called before WallpapersActivity's intent is built and started.
                    viewModel.loadWallpapersPDF()
                    targetIntent = Intent(context, WallpapersActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    Analytics.trackEvent("wallpaper_shortlink", "home", "wallpaper", "Home Clicked")
                }
                9 -> {
                    // The bundle carrying openShimaKriya = true is handed to ReactNativeActivity
                    // together with the name "ReactNative". The activity is started directly, so
                    // targetIntent stays null.
                    val bundle = Bundle()
                    bundle.putBoolean("openShimaKriya", true)
                    val intent = ReactNativeActivity.createReactActivityIntent(requireContext(), "ReactNative", bundle)
                    startActivity(intent)
                    Analytics.trackEvent("yoga_for_immunity_shortLink", "home", "meditation", "Home Clicked")
                }
                10 -> {
                    targetIntent = Intent(context, ChitShaktiActivity::class.java)
                    targetIntent.putExtra("source", "home_shortlinks")
                    Analytics.trackEvent("chitshakti_shortlink", "home", "meditation", "Home Clicked")
                }
            }
            targetIntent?.let {
                // Single launch point for every branch that set targetIntent, so each click starts
                // at most one activity here.
                startActivity(it)
            }

        }))

        // Tied to the view lifecycle, so ShortcutsObserver stops receiving updates once the view
        // is destroyed.
        viewModel.shortcuts.observe(viewLifecycleOwner, ShortcutsObserver(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits until the view exists, and this fragment is passed as both arguments.
        DatabaseUtils.observeDatabase(this, this)
    }

    /**
     * Performs no work in this fragment.
     */
    override fun onRefresh() {

    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
