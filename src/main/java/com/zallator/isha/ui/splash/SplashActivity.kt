/*
 * Shows a splash for at least 2000 ms and then opens the language screen on a first launch or the
 * main screen otherwise. onCreate opens the database, runs two launch-time DAO calls, and starts
 * coroutines on an IO scope that apply the saved locale and read the signed-in session, while a
 * Remote Config fetch reports to TokenListener. syncSession decides firstLaunch and calls
 * navigateAfterDelay, which waits out whatever remains of the 2000 ms measured from
 * startTimeMillis. navigateToNext moves to the main thread, and its navigated flag lets only the
 * first call start the next screen. Separately, onStart clears an unread-count preference and
 * starts inbox setup.
 */
package com.zallator.isha.ui.splash

import a1.a.a.c
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import app.common.core.utils.LocaleHelper
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.zallator.isha.BaseActivity2
import com.zallator.isha.MainActivity
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.ui.language.LanguageActivity
import com.zallator.isha.database.DatabaseProvider
import app.shared.core.repository.DatabaseRepository
import app.shared.core.ui.splash.TokenListener
import com.zallator.isha.database.AppDatabase
import com.lorsalia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity2() {
    /**
     * Assigned in onCreate, so calling getDatabase before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var database: AppDatabase
    private val parentJob = Job()
    /**
     * Every coroutine launched here is a child of parentJob and runs on the IO dispatcher, so the
     * locale, session and inbox work stays off the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(parentJob + Dispatchers.IO)
    var dbRepository: DatabaseRepository? = null
    var prefs: SharedPreferences? = null
    var ssoRedirect: String? = null
    var ssoId: String? = null
    private val context: Context = this
    private var startTimeMillis: Long = 0
    /**
     * This is an Int, but subtracting it from the Long elapsed time gives the Long delay that
     * postDelayed needs.
     */
    private val splashDelayMillis = 2000
    private var firstLaunch: Boolean = false
    private var initialized: Boolean = false
    /**
     * Written only on the main thread inside navigateToNext, so two calls cannot both pass the
     * check.
     */
    private var navigated: Boolean = false
    var locale: String? = null
    var token: String? = null

    companion object {
        fun getDatabase(activity: SplashActivity): AppDatabase {
            return activity.database
        }

        const val FLAG_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        database = DatabaseProvider.getDatabase(this)

        // Both DAO calls run in order on the calling thread before the repository is built and the
        // coroutines are started.
        database.appDao().resetOnLaunch()
        database.appDao().cleanupOnLaunch()

        // Opened before the session coroutine starts, because syncSession reads the SSO id from
        // it.
        prefs = getSharedPreferences("sso_preferences", MODE_PRIVATE)
        dbRepository = DatabaseRepository(database)
        // The locale and session coroutines are launched separately, with no ordering between
        // them.
        scope.launch {
            loadLocale()
        }
        // Passing the activity ties the completion listener to the activity's lifecycle.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(this, TokenListener)
        scope.launch {
            syncSession()
        }
        startTimeMillis = System.currentTimeMillis()


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means navigateToNext copies extras from the newest deep link
        // rather than the first one.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Global static flag, raised on every start
        c.b_3 = true
        val preferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        // Cleared before the inbox is initialized, as the flag checkUnreadCount's result depends
        // on.
        preferences?.edit()?.putBoolean("unreadCountUpdated", false)?.apply()
        scope.launch {
            checkUnreadCount()
        }

    }

    fun navigateAfterDelay() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTimeMillis = currentTimeMillis - startTimeMillis

        // With 500 ms elapsed, navigation is posted 1500 ms later, while with 2500 ms elapsed it
        // runs at once. Exactly 2000 ms takes the delayed branch with a zero delay.
        if (elapsedTimeMillis > splashDelayMillis) {
            // If the splash screen has already been displayed for the desired duration, navigate immediately.
            scope.launch {
                navigateToNext()
            }
        } else {
            // Delay navigation to the next activity after the splash screen.
            Handler(Looper.getMainLooper()).postDelayed({
                scope.launch {
                    navigateToNext()
                }
            }, splashDelayMillis - elapsedTimeMillis)
        }
    }

    /** The saved language (the device's on a first launch) becomes the app's locale. */
    private fun loadLocale() {
        locale = SadhguruApplication.getInstance().getSavedLanguage()
        LocaleHelper.setLocale(this, locale!!)
    }

    /** Reads the signed-in session, if any, then lets the splash move on. */
    private fun syncSession() {
        // A first launch is any launch where "language_pref" has no "lang" key yet.
        firstLaunch = !getSharedPreferences("language_pref", MODE_PRIVATE).contains("lang")
        // The preference value wins, the stored SSO profile is the fallback, and ssoId stays null
        // when neither exists.
        ssoId = prefs?.getString("sso_user_auth_profile_id", null) ?: dbRepository?.getSsoProfile()?.profileId
        initialized = true
        navigateAfterDelay()
    }

    /** Fetches the inbox's unread count, which the inbox bell shows once the flag is cleared. */
    private fun checkUnreadCount() {
        SadhguruApplication.getInstance().getCleverTapAPI().initializeInbox()
    }

    /**
     * A first launch goes to the language screen (then the intro); a later one to the home,
     * with the deep link's extras.
     */
    private suspend fun navigateToNext() = withContext(Dispatchers.Main) {
        // This also drops calls that arrive after the activity has begun finishing.
        if (navigated || isFinishing) return@withContext
        navigated = true
        val next = if (firstLaunch) {
            Intent(context, LanguageActivity::class.java).putExtra("extra_language_key", getString(R.string.str_continue))
        } else {
            Intent(context, MainActivity::class.java).apply {
                // Inside apply, intent is the activity's current intent, and only these three
                // string extras are copied, with absent ones skipped.
                for (key in listOf("mediaType", "mediaUrl", "source")) {
                    intent.getStringExtra(key)?.let { putExtra(key, it) }
                }
            }
        }
        startActivity(next)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
