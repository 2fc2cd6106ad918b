package com.zallator.isha.ui.splash

import a1.a.a.c
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zallator.isha.BaseActivity2
import com.zallator.isha.database.DatabaseProvider
import app.shared.core.repository.DatabaseRepository
import app.shared.core.ui.splash.TokenListener
import com.zallator.isha.database.AppDatabase
import com.lorsalia.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import u0.a.o0

class SplashActivity : BaseActivity2() {
    private lateinit var database: AppDatabase
    private val parentJob = Job()
    /**
     * Every coroutine launched from this scope is a child of parentJob, so cancelling parentJob
     * cancels them all.
     */
    private val scope: CoroutineScope = CoroutineScope(parentJob + o0.b_3)
    var dbRepository: DatabaseRepository? = null
    var prefs: SharedPreferences? = null
    var ssoRedirect: String? = null
    var ssoId: String? = null
    private val context: Context = this
    private var startTimeMillis: Long = 0
    /**
     * Minimum splash time in milliseconds (2 s), measured from startTimeMillis.
     */
    private val splashDelayMillis = 2000
    private var firstLaunch: Boolean = false
    private var initialized: Boolean = false
    private var navigated: Boolean = false
    var locale: String? = null
    var token: String? = null

    companion object {
        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned
         * database.
         */
        fun getDatabase(activity: SplashActivity): AppDatabase {
            return activity.database
        }

        const val FLAG_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        database = DatabaseProvider.getDatabase(this)

        // These run before the locale and session coroutines below are launched.
        database.appDao().resetOnLaunch()
        database.appDao().cleanupOnLaunch()

        prefs = getSharedPreferences("sso_preferences", MODE_PRIVATE)
        dbRepository = DatabaseRepository(database)
        scope.launch {
            loadLocale()
        }
        f.q.b.f.a_2.u(f.q.c.z.a_2.a).a().b(this, TokenListener)
        scope.launch {
            syncSession()
        }
        // Recorded at the end of onCreate, so the splash delay counts from here.
        startTimeMillis = System.currentTimeMillis()


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later calls to getIntent then return the newest intent instead of the launching one.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Global static flag, raised on every start
        c.b_3 = true
        val preferences =
            context?.getSharedPreferences("language_pref", 0)
        // The flag is cleared on every start, before checkUnreadCount is launched.
        preferences?.edit()?.putBoolean("unreadCountUpdated", false)?.apply()
        scope.launch {
            checkUnreadCount()
        }

    }

    /**
     * For example, elapsed 500 ms posts navigation after 1500 ms, and elapsed 2500 ms navigates at
     * once. Exactly 2000 is not greater, so navigation is posted with a 0 ms delay.
     */
    fun navigateAfterDelay() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedTimeMillis = currentTimeMillis - startTimeMillis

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
}
