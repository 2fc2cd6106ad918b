/*
 * Sets up the process-wide application object. onCreate runs the setup in order: crash logging,
 * the CleverTap and Branch SDKs, an alarm intent, a started-activity counter, and a remote-config
 * flag that picks the API base URL. It then registers the React Native packages and starts React
 * Native through the brownfield host. The companion keeps the instance for getInstance, which
 * works only after onCreate has stored it. The download managers and the video proxy cache are
 * built on first request and reused after that.
 */
package com.zallator.isha

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.common.core.AppReactPackage
import app.common.core.api.ApiEndpoints
import app.common.core.feature.analytics.tracking.AppTracker
import app.common.core.utils.CrashReportingTree
import app.common.core.utils.LocalDownloadManager
import app.common.core.utils.LocaleHelper
import com.zallator.isha.model.IEOV2Config
import com.zallator.isha.ui.presenceTime.AlarmReceiver
import com.callstack.reactnativebrownfield.ReactNativeBrownfield
import com.callstack.reactnativebrownfield.ReactNativeBrownfieldPackage
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.danikula.videocache.HttpProxyCacheServer
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.configSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.SvgPackage
import com.thin.downloadmanager.ThinDownloadManager
import io.branch.referral.Branch
import timber.log.Timber
import java.util.Arrays
import java.util.Locale

class SadhguruApplication : MultiDexApplication(), ReactApplication {
    /**
     * Both alarm fields stay null until onCreate fills them, and cancelAlarm does nothing while
     * either is null.
     */
    var alarmPendingIntent: PendingIntent? = null
    var alarmManager: AlarmManager? = null
    var appTracker: AppTracker? = null
    private var proxyCacheServer: HttpProxyCacheServer? = null

    /**
     * Hands React Native the host held by the shared brownfield object, which onCreate initializes
     * with this app's packages.
     */
    override fun getReactNativeHost(): ReactNativeHost {
        return ReactNativeBrownfield.shared.reactNativeHost
    }

    private lateinit var cleverTapAPI: CleverTapAPI
    private lateinit var thinDownloadManager: ThinDownloadManager
    private lateinit var localDownloadManager: LocalDownloadManager
    /**
     * Written only by ActivityLifecycleTracker, so it reflects whether at least one activity is
     * currently started.
     */
    var isForeground = false
    /**
     * Filled in onCreate from the telephony service and stays empty until then.
     */
    var simCountryIso:String=""
    var isNewIeoVersion:Boolean=false

    /**
     * Falls back to the device locale's language when nothing is stored, and to "en" when the
     * stored value is empty. For example, no saved key on a device in "fr" gives "fr", while a
     * saved "" gives "en".
     */
    fun getSavedLanguage(): String {
            val def = Locale.getDefault().language
            val sharedPref = getSharedPreferences("language_pref", Context.MODE_PRIVATE)
            val savedLanguage = sharedPref.getString("lang", def)
            return if (TextUtils.isEmpty(savedLanguage)) "en" else savedLanguage!!
    }

    fun cancelAlarm() {
        if (alarmManager != null && alarmPendingIntent != null)
            alarmManager!!.cancel(alarmPendingIntent)
    }

    /**
     * Counts started activities rather than tracking a single one, so switching between this app's
     * screens never drops isForeground to false.
     */
    inner class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        private var startedActivityCount: Int = 0

        override fun onActivityStarted(activity: Activity) {
            // Post-increment compares the old count. The first start (0 to 1) sets foreground, and
            // a second start (1 to 2) leaves it unchanged.
            if (startedActivityCount++ == 0) {
                isForeground = true
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Pre-decrement compares the new count. Starts of A and B, then stops of A (2 to 1)
            // and B (1 to 0), clear the flag only on B's stop.
            if (--startedActivityCount == 0) {
                isForeground = false
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Wraps the base context in the stored locale before handing it to super, defaulting to "en".
     * MultiDex is then installed so the secondary dex files are loadable before onCreate runs.
     */
    override fun attachBaseContext(base: Context?) {
        val language = LocaleHelper.getLanguage(base!!, "en")
        super.attachBaseContext(if (language != null) LocaleHelper.setLocale(base, language) else null)
        MultiDex.install(this)
    }

    /**
     * If CleverTap setup in onCreate threw before the assignment, this property was never set and
     * reading it throws UninitializedPropertyAccessException.
     */
    fun getCleverTapAPI(): CleverTapAPI {
        return cleverTapAPI
    }

    override fun onCreate() {
        // Registered before super.onCreate, so the CleverTap lifecycle hook is in place before any
        // other setup here runs.
        ActivityLifecycleCallback.register(this)
        super.onCreate()

        // Remote WebView debugging is switched on only for builds marked debuggable.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        // Stored here, so getInstance throws if it is called before onCreate.
        SadhguruApplication.mInstance = this
        SadhguruApplication.appContext = applicationContext

        try {
            if ("prod" == "prod") {
                // The crash reporting tree is only planted after a crash on the previous run
                if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution())
                    Timber.plant(CrashReportingTree())
            } else {
                Timber.plant(Timber.DebugTree())
            }

            // Updates the security provider. Any exception from it, or from the logging setup
            // above, is silently dropped by the empty catch.
            ProviderInstaller.installIfNeeded(appContext!!)

        } catch (e: Exception) {
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Created eagerly here, and getThinDownloadManager's check only matters for calls made
        // before this line.
        thinDownloadManager = ThinDownloadManager()
        appTracker = AppTracker(this)

        //region : Clevertap initialization
        try {
            // The !! turns a null instance into an exception caught below, which leaves
            // cleverTapAPI unassigned.
            cleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)!!

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CleverTapAPI.createNotificationChannel(
                    applicationContext, "my_channel_id_01",
                    "App Notifications", "App Notifications", NotificationManager.IMPORTANCE_DEFAULT, true
                )
            }
            val location = cleverTapAPI.location
            cleverTapAPI.location = location
            CleverTapAPI.setDebugLevel(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //endregion : Clevertap initialization

        alarmPendingIntent = PendingIntent.getBroadcast(this, 0, Intent(this, AlarmReceiver::class.java), 0)
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Registers the counter that keeps isForeground in step with started activities.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        if (!TextUtils.isEmpty("enableDebugMode is deprecated and all functionality has been disabled. If you wish to enable logging, please invoke enableLogging. If you wish to simulate installs, please see add a Test Device (https://help.branch.io/using-branch/docs/adding-test-devices) then reset your test device's data (https://help.branch.io/using-branch/docs/adding-test-devices#section-resetting-your-test-device-data). If you wish to use the test key rather than the live key, please invoke enableTestMode.")) {
            Log.i(
                "BranchSDK",
                "enableDebugMode is deprecated and all functionality has been disabled. If you wish to enable logging, please invoke enableLogging. If you wish to simulate installs, please see add a Test Device (https://help.branch.io/using-branch/docs/adding-test-devices) then reset your test device's data (https://help.branch.io/using-branch/docs/adding-test-devices#section-resetting-your-test-device-data). If you wish to use the test key rather than the live key, please invoke enableTestMode."
            )
        }
        Branch.getAutoInstance(this)
        // Planted regardless of the branch above, so a run after a crash logs to both trees.
        Timber.plant(Timber.DebugTree())

        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        simCountryIso = tm!!.simCountryIso;


        // IEO v2 mode version

        Firebase.remoteConfig.setConfigSettingsAsync(configSettings {
            // These settings govern later fetches. No fetch is requested in this method, so the
            // read below sees whatever values are already active.
            fetchTimeoutInSeconds = 10
            minimumFetchIntervalInSeconds = 3600
        })


        val ieoVersionValue = Firebase.remoteConfig.getString("ieo_v2_config")

        val versionobj = if (ieoVersionValue.isNotEmpty()) {
            val deserializedObject: IEOV2Config? =
                Gson().fromJson(ieoVersionValue, object : TypeToken<IEOV2Config?>() {}.type)
            deserializedObject
        } else null

        // An empty config or one that lacks the flag yields false. A config with
        // is_new_ieo_version true selects the first base URL.
        isNewIeoVersion = versionobj?.is_new_ieo_version ?: false

        if (isNewIeoVersion) {
            ApiEndpoints.setBaseUrl("https://online.learning.example/ieo/")
        } else {
            ApiEndpoints.setBaseUrl("https://app-api.learning.example/ieo-prod/ieo/")
        }

        // The brownfield host receives all these packages; AppReactPackage is appended after the
        // fixed list.
        val packages = ArrayList<ReactPackage>(
            Arrays.asList<ReactPackage>(
                MainReactPackage(), ReactNativeBrownfieldPackage(), f.x.a.a_2(),
                f.x.d.a_2(), f.v.a.d(), g1.d.a.b(), f.x.b.d(), f.x.e.d(), f.x.c.d(),
                f.s.a.a_2(), f.y.a.o.e(), f.w.a.b(), f.e.a.f_2(), f.k.a.a_2(), f.b.a.a_2(),
                f.f.a.a_2(), f.a0.a.a_2(), f.p.b.a.a_2(), f.m.a.a_2(), f.y.b.c(), f.z.a.d(),
                f.y.c.a_2(), f.d0.a.a_2(), SvgPackage(), f.g.b.a_2(), f.x.f.c(), f.c.h()
            )
        )

        packages.add(AppReactPackage())

        val hashMap = hashMapOf<String, Any>(
            "packages" to packages,
            "mainModuleName" to "index",
        )

        // Initialization must come before startReactNative, because the start call uses the shared
        // instance that initialize creates from the "packages" and "mainModuleName" entries.
        ReactNativeBrownfield.initialize(this, hashMap)
        ReactNativeBrownfield.shared.startReactNative(BooleanToUnitLambda)

    }


    /**
     * Built on first access with a cap of 40 cached files, and then reused for the rest of the
     * process.
     */
    val proxy: HttpProxyCacheServer
        get() {
            if (this.proxyCacheServer == null) {
                this.proxyCacheServer = HttpProxyCacheServer.Builder(this)
                    .maxCacheFilesCount(40)
                    .build()
            }
            return this.proxyCacheServer as HttpProxyCacheServer
        }


    //get thin download instance
    fun getThinDownloadManager(): ThinDownloadManager {
        if (!::thinDownloadManager.isInitialized)
            thinDownloadManager = ThinDownloadManager()
        return thinDownloadManager
    }

    //get local download instance
    fun getLocalDownloadManager(): LocalDownloadManager {
        // Created only on first request, because onCreate never builds it.
        if (!::localDownloadManager.isInitialized)
            localDownloadManager = LocalDownloadManager(this)
        return localDownloadManager
    }

    companion object {
        /**
         * Set in onCreate. The private appContext below is used in this code only for the provider
         * install.
         */
        private lateinit var mInstance: SadhguruApplication

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        fun getInstance(): SadhguruApplication {
            return mInstance
        }

        private var appContext: Context? = null
    }
}
