/*
 * Drives the app's start-up under Robolectric: the Application singleton, the splash screen's
 * choice between the language screen and home, the home screen's tabs and menu, and the extras
 * that make home open another screen. Before each test a fresh content server and Android setup
 * come from StartApp. After each test the server is stopped and the database singleton is cleared.
 * Activities are built with string extras and fully started by setup(). Where the next screen
 * appears only after further work, await steps the main looper until an intent is recorded.
 */
package start

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.preference.PreferenceManager
import com.lorsalia.app.R
import com.zallator.isha.MainActivity
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.ui.appsettings.AppSettingsActivity
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.language.LanguageActivity
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity
import com.zallator.isha.ui.livestream.activity.LiveStreamActivity
import com.zallator.isha.ui.powertocreate.ChitShaktiDetailActivity
import com.zallator.isha.ui.splash.SplashActivity
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ReplacementServer
import java.time.Duration

/** The start: the Application, the splash on a first and a later launch, the home and its deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: ReplacementServer
    /**
     * A getter, so each use reads the Application that Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StartApp.serveContent()
        StartApp.prepareAndroid()
    }

    @After
    fun stop() {
        server.stop()
        // Reflection clears DatabaseProvider's static instance: each test gets a new Application,
        // and a provider left in that static would carry the previous test's state into the next
        // one.
        DatabaseProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper (its clock too) until [done] holds, 5 s at most. */
    private fun <T> await(what: () -> T?): T? {
        // Each of up to 100 rounds moves the main looper's clock 100 ms forward, running whatever
        // fell due, and then asks what. The first non-null answer ends the wait, and null comes
        // back when every round fails. The real 20 ms sleep gives threads other than the main one
        // time to finish, since idling the looper does not wait for them.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * setup() takes the activity through create, start, resume and becoming visible, so its launch
     * work has already run when it is returned.
     */
    private fun splash(vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    private fun home(vararg extras: Pair<String, String>) =
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    @Test
    fun applicationStartsWithTheAlarmTheTrackerAndTheSavedLanguage() {
        val application = SadhguruApplication.getInstance()
        assertSame(app, application)
        assertNotNull(application.alarmManager)
        assertNotNull(application.alarmPendingIntent)
        assertNotNull(application.appTracker)
        // Nothing stored: the device's language; the remote config has no new-version flag.
        assertEquals("en", application.getSavedLanguage())
        assertFalse(application.isNewIeoVersion)
    }

    @Test
    fun firstLaunchGoesToTheLanguageScreenAndClearsTheInboxFlag() {
        // The flag is stored as true and read back with true as the default, so a false at the end
        // can only come from the splash screen writing it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("unreadCountUpdated", true).commit()
        val activity = splash()
        // If no intent is recorded within the rounds, await gives null and !! fails the test.
        val next = await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertEquals("Continue", next.getStringExtra("extra_language_key"))
        assertTrue(activity.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("unreadCountUpdated", true))
    }

    @Test
    fun laterLaunchGoesHomeWithTheDeepLink() {
        // A saved language marks a later launch, so the splash screen goes home instead of to the
        // language screen.
        app.getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit().putString("lang", "en").commit()
        val activity = splash("mediaType" to "livestream", "mediaUrl" to "abc", "source" to "notification")
        val next = await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("livestream", next.getStringExtra("mediaType"))
        assertEquals("abc", next.getStringExtra("mediaUrl"))
        assertEquals("notification", next.getStringExtra("source"))
    }

    @Test
    fun homeTabsSwitchAndMoreOpensTheMenu() {
        val activity = home()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)
        activity.findViewById<View>(R.id.nav_menu_yoga).performClick()
        // await { true } returns after a single 100 ms step, enough to run any work the click
        // queued before the destination is read.
        await { true }
        assertEquals(R.id.navigation_yoga, nav.currentDestination!!.id)
        activity.findViewById<View>(R.id.nav_menu_wisdom).performClick()
        await { true }
        assertEquals(R.id.navigation_wisdom, nav.currentDestination!!.id)

        activity.findViewById<View>(R.id.nav_menu_more).performClick()
        // The menu is a dialog, so the latest dialog Robolectric recorded is the one the More
        // button opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Signed out: no profile entry.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_nav_menu_profile).visibility)
        dialog.findViewById<View>(R.id.tv_nav_menu_settings).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(AppSettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deepLinksOpenTheirScreens() {
        // Each call builds a fresh MainActivity, so every case reads only the first intent its own
        // activity started, with nothing left over from the case before.
        fun opened(vararg extras: Pair<String, String>) = shadowOf(home(*extras)).nextStartedActivity

        opened("mediaType" to "livestream", "mediaUrl" to "yt1", "source" to "push").let {
            assertEquals(LiveStreamActivity::class.java.name, it.component!!.className)
            assertEquals("yt1", it.getStringExtra("youtubeUrl"))
        }
        opened("mediaType" to "chit_shakti_peace", "source" to "push").let {
            assertEquals(ChitShaktiDetailActivity::class.java.name, it.component!!.className)
            assertEquals("Peace", it.getStringExtra("power_to_create_meditation_key"))
        }
        // The activity's own intent is replaced by the one it starts.
        opened("mediaType" to "media_type_ieo", "source" to "push").let {
            assertEquals(IeoIntermediateActivity::class.java.name, it.component!!.className)
            assertEquals("push", it.getStringExtra("source"))
        }
        // Only the text after the first '/' names the program.
        opened("mediaType" to "program-details", "mediaUrl" to "programs/abc", "source" to "push").let {
            assertEquals(IshaProgramDetailsActivity::class.java.name, it.component!!.className)
            assertEquals("abc", it.getStringExtra("extra_isha_program_key"))
        }
    }

    @Test
    fun videoDeepLinkFetchesTheVideoThenOpensIt() {
        // The part from '?' on is expected to be dropped, so 401?src=app must arrive as 401.
        val activity = home("mediaType" to "videoDetail", "mediaUrl" to "401?src=app", "source" to "push")
        // The video is fetched before its screen opens, so the intent appears only after await has
        // stepped the looper.
        val next = await { shadowOf(activity).nextStartedActivity }!!
        assertEquals(LatestVideoDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("401", next.getStringExtra("latest_video_details"))
    }
}
