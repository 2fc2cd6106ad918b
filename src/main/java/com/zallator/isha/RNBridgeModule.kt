/*
 * Exposes a React Native module that JavaScript calls to reach Android features: daily alarms
 * through AlarmManager, launching native screens, browser tabs and share sheets, reading and
 * writing SharedPreferences and the app database, and changing the current activity's window flags
 * and orientation. Methods that return data take a Promise and resolve or reject it, while the
 * launchers start an activity and return nothing. Window changes are moved to the main thread,
 * either through uiHandler or UiThreadUtil, because they touch the activity's views. Logout chains
 * the private clear helpers, wiping several preference files before returning to MainActivity.
 */
package com.zallator.isha

import timber.log.Timber
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.zallator.isha.database.DatabaseProvider

import com.zallator.isha.model.DeviceInfo
import com.zallator.isha.model.IEOV2Config
import com.zallator.isha.service.RepeatingNotificationReceiver
import com.zallator.isha.ui.appsettings.AppSettingsActivity
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.language.LanguageActivity
import com.zallator.isha.ui.sso.SsoLoginActivity
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.callstack.reactnativebrownfield.ReactNativeActivity
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R

import dev.doubledot.doki.ui.DokiActivity

import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RNBridgeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript looks the module up by this exact string, so renaming it breaks every JS caller.
     */
    override fun getName(): String {
        return "RNBridge"
    }

    /**
     * Bound to the main looper so enterImmersiveMode can run its window changes on the UI thread,
     * since React methods are invoked off the main thread.
     */
    private val uiHandler = Handler(reactContext.mainLooper)

    @ReactMethod
    fun setRepeatingNotification(
        timeInMillis: String,
        title: String,
        message: String,
        requestCode: Int
    ) {

        // Set up a repeating notification to be triggered at the same time every day
        try {
            val context = reactApplicationContext
            // Fails early on a malformed time value
            java.lang.Long.parseLong(timeInMillis)

            //  Handler for when the notification is triggered
            val repeatingNotificationTriggered = Intent(context, RepeatingNotificationReceiver::class.java)
            // These extras travel with the broadcast to RepeatingNotificationReceiver under these
            // keys.
            repeatingNotificationTriggered.putExtra("NotificationTitle", title)
            repeatingNotificationTriggered.putExtra("NotificationMessage", message)
            repeatingNotificationTriggered.putExtra("requestCode", requestCode)
            repeatingNotificationTriggered.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            repeatingNotificationTriggered.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // requestCode is the PendingIntent's identity. A second call with the same code reuses
            // it, so FLAG_UPDATE_CURRENT swaps in the new title and message and the alarm replaces
            // the old one. A different code adds a separate alarm, and clearNotifications needs
            // the same code to find it again.
            val notificationTriggeredPendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    repeatingNotificationTriggered,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Type 0 is AlarmManager.RTC_WAKEUP, so timeInMillis is a wall-clock epoch time in
            // milliseconds. The alarm repeats every INTERVAL_DAY (86,400,000 ms), so a first
            // trigger of 06:00 today fires again near 06:00 tomorrow, and a time already past
            // fires at once. From API 19 repeating alarms are inexact, so delivery can drift.
            alarmManager.setRepeating(0, java.lang.Long.parseLong(timeInMillis), AlarmManager.INTERVAL_DAY, notificationTriggeredPendingIntent)
        } catch (e: Exception) {
            // Any failure, including a non-numeric timeInMillis, ends here and the caller gets no
            // result either way.
            e.message
        }
    }

    @ReactMethod
    fun clearNotifications(requestCode: Int) {
        try {
            val context = reactApplicationContext
            val repeatingNotificationTriggered = Intent(context, RepeatingNotificationReceiver::class.java)
            // PendingIntent matching ignores extras, so this bare intent with the same receiver
            // and requestCode matches the one built by setRepeatingNotification, and cancel
            // removes that alarm.
            val notificationTriggeredPendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode,
                    repeatingNotificationTriggered,
                    0
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(notificationTriggeredPendingIntent)

        } catch (e: Exception) {
            e.message
        }
    }

    @ReactMethod
    fun goToDNDSettings() {
        val context = reactApplicationContext

        // Android O and later opens the Do Not Disturb priority screen, and older versions get the
        // general Settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val intent = Intent(Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS)
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which
            // is why each activity start in this module adds it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {

            val intent = Intent(Settings.ACTION_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun openInDefaultBrowser(url: String) {
        val context = reactApplicationContext
        val intentOne = Intent(Intent.ACTION_VIEW)
        // The toolbar colour is always made opaque
        val color = ContextCompat.getColor(context, R.color.beige_dark) or -0x1000000
        // The session extra is what marks a VIEW intent as a Custom Tabs request, and a null
        // binder is put because no session is bound. On this freshly built intent the check always
        // passes.
        if (!intentOne.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intentOne.putExtras(bundle)
        }

        intentOne.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

        val options = Bundle()
        options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)

        intentOne.putExtras(options)
        intentOne.putExtra(
                "androidx.browser.customtabs.extra.SHARE_STATE",
                0
        )

        intentOne.data = Uri.parse(url)

        intentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Nothing here is caught, so a failure started from openInChromeTab's catch block escapes
        // that method.
        context.startActivity(intentOne)
    }

    @ReactMethod
    fun sendFirebaseLogs(user: String?, message: String, source: String) {
        // A null user prints as the text null.
        val logText =
                "UserId: $user \n Attendance: $message \n Source: $source"
        // Only writes a warning-level Timber log, and where it ends up depends on which Timber
        // trees are planted.
        Timber.w(logText)
    }

    @ReactMethod
    fun showDKMA() {
        val context = reactApplicationContext
        val intent = DokiActivity.newIntent(context)
        // Assigning flags replaces any flags newIntent set, leaving NEW_TASK alone.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @ReactMethod
    fun performSSOLogout() {
        val context = reactApplicationContext
        // The cache step inside performLogout runs in a coroutine, so it may still be running when
        // MainActivity starts.
        performLogout(context)
        val homeIntent = Intent(
                reactApplicationContext.applicationContext,
                MainActivity::class.java
        )
        // With NEW_TASK, CLEAR_TOP finishes any activities above an existing MainActivity in its
        // task instead of stacking another copy on top.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(homeIntent)
    }

    @ReactMethod
    fun goToHomeActivity() {
        val context = reactApplicationContext
        val homeIntent = Intent(
            context.applicationContext,
            MainActivity::class.java
        )
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        context.startActivity(homeIntent)
    }

    @ReactMethod
    fun goToIntermediatePage() {
        val context = reactApplicationContext
        val homeIntent = Intent(
            context.applicationContext,
            IeoIntermediateActivity::class.java
        )
        // Same CLEAR_TOP handling as goToHomeActivity, applied to IeoIntermediateActivity.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        context.startActivity(homeIntent)
    }

    @ReactMethod
    fun goToLanguageScreen() {
        val context = reactApplicationContext
        val langIntent =
            Intent(context.applicationContext, LanguageActivity::class.java)
        // Without CLEAR_TOP the language screen stacks on top of whatever is open, and
        // goToSettingsScreen does the same.
        langIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(langIntent)
    }

    @ReactMethod
    fun startSSO(action: Int = 0) {
        // The Kotlin default of 0 does not help JavaScript callers, because the bridge expects
        // every argument of the annotated method.
        val context = reactApplicationContext
        val ssoIntent = Intent(
            context.applicationContext,
            SsoLoginActivity::class.java
        )
        ssoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ssoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // action reaches SsoLoginActivity as the ssoAction int extra.
        ssoIntent.putExtra("ssoAction", action)
        context.startActivity(ssoIntent)
    }

    @ReactMethod
    fun goToSettingsScreen() {
        val context = reactApplicationContext
        val settingsIntent =
            Intent(context.applicationContext, AppSettingsActivity::class.java)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(settingsIntent)
    }

    @ReactMethod
    fun goToSgExStoryScreen() {
        val context = reactApplicationContext
        val bundle = Bundle()
        // The bundle is handed to the ReactNative component as launch options, so that screen sees
        // showGuestStories set to true.
        bundle.putBoolean("showGuestStories", true)
        val sgExStoryIntent = ReactNativeActivity
                .createReactActivityIntent(context, "ReactNative", bundle)
        sgExStoryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(sgExStoryIntent)
    }

    @ReactMethod
    fun getSharedPreference(key: String, promise: Promise) {
        try {
            val pref = reactApplicationContext
            // Reads the sgex-rn file that setSharedPreference writes. A missing key resolves the
            // literal string nulled rather than null, so JS must compare against that text. A
            // non-string value under the key makes getString throw, and the promise then rejects.
            promise.resolve(pref.getSharedPreferences("sgex-rn", Context.MODE_PRIVATE).getString(key, "nulled"))
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun setSharedPreference(key: String, value: String, promise: Promise) {
        try {
            val context = reactApplicationContext ?: return
            val preferences = context.getSharedPreferences("sgex-rn", Context.MODE_PRIVATE) ?: return
            val editor = preferences.edit()
            editor.putString(key, value)
            editor.apply()
            editor.commit()
            // commit writes to disk synchronously, so a read made after this promise settles sees
            // the new value.
            promise.resolve("")
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun getNativeLanguage(promise: Promise) {
        try {
            val context = reactApplicationContext
            // The most recently added language settings row is taken as the current choice.
            val selectedLanguage = DatabaseProvider.getDatabase(context).languageSettings().getLastAddedRecord()
            // A null languageCode resolves null, unlike the preference getters, which resolve the
            // string nulled.
            if (selectedLanguage.languageCode != null) {
                promise.resolve(selectedLanguage.languageCode)
            } else {
                promise.resolve(null)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun getPaymentStatus(promise: Promise) {
        try {
            // Mode 0 is Context.MODE_PRIVATE. This reads Transcationrespocme from ssoresponce, the
            // same file gpmsProfileInfo writes sgxresponce into, and a missing key resolves
            // nulled.
            val Paymentstatus = reactApplicationContext.getSharedPreferences("ssoresponce", 0!!).getString("Transcationrespocme", "nulled")!!
            promise.resolve(Paymentstatus)
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun getUserCountry(promise: Promise) {
        try {
            val context = reactApplicationContext
            val countrySelected =
                DatabaseProvider.getDatabase(context).getProfileDao().getCountryOfResidence()
            // No profile (signed out), null and empty all resolve "", so JS sees a single value
            // for an unset country.
            if (!countrySelected?.countryOfResidence.isNullOrEmpty()) {
                promise.resolve(countrySelected.countryOfResidence)
            } else {
                promise.resolve("")
            }
        } catch (ex: Exception) {
            promise.reject(ex)
            ex.message
        }
    }

    @ReactMethod
    fun getSSOToken(promise: Promise) {
        try {
            // Going by the key, this resolves the stored profile id (sso_user_auth_profile_id),
            // while getSSOIdToken resolves sso_user_auth_token. clearSharedPref empties both on
            // logout, after which they resolve nulled.
            promise.resolve(
                    reactApplicationContext.getSharedPreferences(
                            "sso_preferences",
                            Context.MODE_PRIVATE
                    )
                            .getString("sso_user_auth_profile_id", "nulled")!!
            )
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun getSSOIdToken(promise: Promise) {
        try {
            // With a non-null default, getString yields either the stored token or nulled, so the
            // let block runs and resolves.
            reactApplicationContext.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
                    .getString("sso_user_auth_token", "nulled")?.let { promise.resolve(it) }
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun getSSOProfileData(promise: Promise) {
        try {
            // Missing profile data resolves an empty string here, not nulled as the SSO getters
            // do.
            promise.resolve(
                reactApplicationContext.getSharedPreferences(
                    "rn_user_profile",
                    Context.MODE_PRIVATE
                )
                    .getString("rn_user_profile_data", "")!!
            )
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun gpmsProfileInfo(myValue: String) {
        try {
            val context = reactApplicationContext
            val paymentStartIntent = Intent(
                    context.applicationContext,
                    Paymentgateway::class.java
            )
            // The value is stored before the activity starts, and apply updates the in-memory
            // preferences at once, so Paymentgateway can read it from this file when it opens.
            val sharedpreferences = reactApplicationContext.getSharedPreferences("ssoresponce", Context.MODE_PRIVATE)
            val editor = sharedpreferences.edit()
            editor.putString("sgxresponce", myValue)
            editor.apply()
            paymentStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            paymentStartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Any failure, including a missing activity, is ignored and nothing is reported to
            // JavaScript.
            context.startActivity(paymentStartIntent)
        } catch (ignored: Exception) { }
    }

    @ReactMethod
    fun getDeviceTimeZone(promise: Promise) {
        try {
            val tz = TimeZone.getDefault()
            // Resolves a long display name in the default locale, not a zone ID. For example,
            // Asia/Kolkata gives India Standard Time, and America/New_York in July gives Eastern
            // Daylight Time because inDaylightTime picks the summer name.
            val time = tz.getDisplayName(
                    tz.inDaylightTime(Date()),
                    TimeZone.LONG,
            )
            promise.resolve(time)
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    /**
     * Pins the tab to the Chrome package when isChromeInstalled finds it. If Chrome is absent the
     * package stays unset and the system chooses a handler.
     */
    @ReactMethod
    fun openInChromeTab(url: String) {
        try {
            val context = reactApplicationContext
            val intentOne = Intent(Intent.ACTION_VIEW)
            // The toolbar colour is always made opaque
            val color = ContextCompat.getColor(context, R.color.beige_dark) or -0x1000000
            if (!intentOne.hasExtra("android.support.customtabs.extra.SESSION")) {
                val bundle = Bundle()
                bundle.putBinder("android.support.customtabs.extra.SESSION", null)
                intentOne.putExtras(bundle)
            }

            intentOne.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

            val options = Bundle()
            options.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)

            intentOne.putExtras(options)
            intentOne.putExtra(
                    "androidx.browser.customtabs.extra.SHARE_STATE",
                    0
            )
            if (isChromeInstalled()) {
                intentOne.setPackage("com.android.chrome")
            }
            intentOne.data = Uri.parse(url)
            intentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intentOne)
        } catch (ex: Exception) {
            // If startActivity throws, for example with ActivityNotFoundException, the same URL is
            // retried through openInDefaultBrowser.
            openInDefaultBrowser(url)
            ex.message
        }
    }

    @ReactMethod
    fun enterImmersiveMode() {
        // Posting moves the work to the main thread. The runnable is a field, so every call posts
        // the same instance.
        uiHandler.post(runnableEnterImmersiveMode)
    }

    private val runnableEnterImmersiveMode = Runnable {
        // With no foreground activity, such as when the app is backgrounded, nothing changes.
        val activity = currentActivity ?: return@Runnable
        val window = activity.window
        when {
            // Below API 30 the older systemUiVisibility flags hide both bars. The non-sticky
            // IMMERSIVE flag means a user swipe brings the bars back and they stay until this runs
            // again.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.R -> {
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            else -> {
                // From API 30 content is drawn behind the system bars. A swipe shows the bars
                // briefly, and they hide again on their own.
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.let {
                    it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    it.systemBarsBehavior =
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
        return@Runnable
    }

    @ReactMethod
    fun isMeditator(promise: Promise) {
        try {
            // Resolves false when the flag was never written. A non-boolean under the key throws,
            // and the promise rejects.
            promise.resolve(
                    reactApplicationContext.getSharedPreferences(
                            "isMeditatorPref",
                            Context.MODE_PRIVATE
                    )
                            .getBoolean("isMeditatorFlag", false)
            )
        } catch (ex: Exception) {
            promise.reject(ex)
        }
    }

    @ReactMethod
    fun playOnYouTubePlayer(videoUrl: String) {
        val context = reactApplicationContext
        val videoIntent = Intent(context, YoutubePlayerActivity::class.java)
        // Only the URL comes from JavaScript. Title, source, category, event name and the
        // yt_landscape orientation are fixed, so every call passes the same metadata.
        videoIntent.putExtra("video_youtube_url", videoUrl)
        videoIntent.putExtra("title", "Shambhavi Mahamudra intro video")
        videoIntent.putExtra("source", "community_donations")
        videoIntent.putExtra("category", "intro")
        videoIntent.putExtra("eventName", "community_donations_intro video viewed")
        videoIntent.putExtra("yt_player_orientation", "yt_landscape")
        videoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(videoIntent)
    }

    @ReactMethod
    @SuppressLint("HardwareIds")
    fun getDeviceInfo(promise: Promise) {
        try {
            val context = reactApplicationContext
            // The first field is a fixed literal rather than being read from the package. From
            // Android 8, ANDROID_ID is scoped to the app signing key and user, and a factory reset
            // changes it.
            val info = DeviceInfo(
                    "6.6.7",
                    Build.MANUFACTURER,
                    Build.VERSION.RELEASE,
                    Settings.Secure.getString(
                            context.contentResolver,
                            Settings.Secure.ANDROID_ID
                    )
            )
            // Resolves a JSON string, not an object, so JavaScript must parse it.
            promise.resolve(Gson().toJson(info))
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun forbidReadingScreen(promise: Promise) {
        // The window flag has to change on the UI thread, so the promise settles later from there.
        // With no current activity, the !! throws and the promise rejects with the fixed code.
        UiThreadUtil.runOnUiThread {
            // add the parameter as we don't want the screenshot or screen recording access
            try {
                val activity = currentActivity!!
                // FLAG_SECURE is set on this activity's window only, so activities opened later
                // are not covered.
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                promise.resolve("Screen reading locked")
            } catch (e: Exception) {
                promise.reject(
                    "PREVENT_SCREENSHOT_ERROR_CODE",
                    "Forbid screenshot taking failure."
                )
            }
        }
    }

    @ReactMethod
    fun allowReadingScreen(promise: Promise) {
        UiThreadUtil.runOnUiThread {
            try {
                val activity = currentActivity!!
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                promise.resolve("Done. Screenshot taking unlocked.")
            } catch (e: Exception) {
                promise.reject(
                    "PREVENT_SCREENSHOT_ERROR_CODE",
                    "Allow screenshot taking failure."
                )
            }
        }
    }

    @ReactMethod
    fun allow(promise: Promise) {
        // Does the same as allowReadingScreen: it clears FLAG_SECURE on the current activity's
        // window.
        UiThreadUtil.runOnUiThread {
            try {
                val activity = currentActivity!!
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                promise.resolve("Done. Screenshot taking unlocked.")
            } catch (e: Exception) {
                promise.reject(
                    "PREVENT_SCREENSHOT_ERROR_CODE",
                    "Allow screenshot taking failure."
                )
            }
        }
    }

    /**
     * Set device to Landscape Mode
     */
    @ReactMethod
    fun lockToLandscape() {
        val reactContext = getReactApplicationContext()
        val currentActivity = reactContext.getCurrentActivity()
        if (currentActivity != null) {
            // This runs on the calling thread, not on the UI thread like the window methods. The
            // lock applies only to this activity and lasts until another lock call changes it.
            // lockToPortrait below follows the same pattern.
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * Set device to Portrait Mode
     */
    @ReactMethod
    fun lockToPortrait() {
        val reactContext = getReactApplicationContext()
        val currentActivity = reactContext.getCurrentActivity()
        if (currentActivity != null) {
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    private fun clearCachedData(context: ReactApplicationContext) {
        // Starts a coroutine on Dispatchers.IO in a new scope that nothing holds, so performLogout
        // returns before it runs and nothing cancels it. Remote config getString returns an empty
        // string when no value is set, which yields a null config here.
        CoroutineScope(Dispatchers.IO).launch {
            val db = DatabaseProvider.getDatabase(context)
            try {
                // The clears of another version's tables (IULs, IEO info, sankalp, donations) are
                // dropped: this schema has none of them (README). Malformed JSON throws here.
                val config: IEOV2Config? = Firebase.remoteConfig.getString("ieo_v2_config").let { ieoV2Config ->
                    if (ieoV2Config.isNotEmpty()) Gson().fromJson<IEOV2Config>(ieoV2Config, object : TypeToken<IEOV2Config>() {}.type) else null
                }

                if (config != null) {
                    // The remote config is read again before the version flag is checked
                    val latestConfig: IEOV2Config? = Firebase.remoteConfig.getString("ieo_v2_config").let { ieoV2Config ->
                        if (ieoV2Config.isNotEmpty()) Gson().fromJson<IEOV2Config>(ieoV2Config, object : TypeToken<IEOV2Config>() {}.type) else null
                    }
                    // When the new-version flag is set, the coroutine ends here.
                    if (latestConfig!!.is_new_ieo_version) {
                        return@launch
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a Gson syntax error, is logged as a warning and then
                // dropped.
                val error = "Exception clearing user data ${e.message}"
                Timber.w(error)
            }
        }
    }

    private fun clearUserIeoLang(context: ReactApplicationContext) {
        val pref =
            context.getSharedPreferences("ieoUserLang", Context.MODE_PRIVATE)
        val ieopref = pref.edit()
        // Removes every key in the ieoUserLang file.
        ieopref.clear()
        ieopref.apply()
        ieopref.commit()
    }

    private fun clearPaymentErrorPerf(context: ReactApplicationContext) {
        val pref =
            context.getSharedPreferences("PaymentError", Context.MODE_PRIVATE)
        val ieopref = pref.edit()
        // Removes every key in the PaymentError file.
        ieopref.clear()
        ieopref.apply()
        ieopref.commit()
    }

    private fun clearSharedPref(context: ReactApplicationContext) {
        val pref =
            context.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
        if (pref != null) {
            val editor = pref.edit()
            // Empties sso_preferences, the file getSSOToken and getSSOIdToken read, so after
            // logout those getters resolve nulled.
            editor.clear()
            editor.apply()
            editor.commit()
        }
    }

    private fun performLogout(context: ReactApplicationContext?) {
        // Runs the clears in order: SSO preferences, payment errors and IEO language are written
        // synchronously through commit, then the cache step runs in the background. A null context
        // skips all of them.
        if (context != null) {
            clearSharedPref(context)
            clearPaymentErrorPerf(context)
            clearUserIeoLang(context)
            clearCachedData(context)
        }
    }

    private fun isChromeInstalled(): Boolean {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching true
        // means it is installed. From Android 11, the lookup also needs package visibility for
        // com.android.chrome, and without it the result is false.
        return try {
            reactApplicationContext.packageManager.getPackageInfo("com.android.chrome", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e)
            false
        }

    }

    @ReactMethod
    fun logCleverTapEvent(event: String, eventsJsonString: String) {
        // Gson fills a raw HashMap, so numbers become Double (3 becomes 3.0) and nested objects
        // become LinkedTreeMap. There is no try block, so malformed JSON throws out of this
        // method.
        val eventDetails =
            Gson().fromJson(eventsJsonString, HashMap::class.java) as HashMap<String, Any>
        // The trim drops leading and trailing characters with code up to a space, so " Donate\n"
        // is pushed as "Donate". The map goes to the analytics API held by the application
        // singleton.
        SadhguruApplication.getInstance().getCleverTapAPI().pushEvent(event.trim { it <= ' ' }, eventDetails)
    }

    @ReactMethod
    fun logCleverTapUserProperties(userProperties: String) {
        // Uses the same raw Gson conversion as logCleverTapEvent, so profile values arrive as
        // Double, String, Boolean or nested maps.
        val profileDetails = Gson().fromJson(
            userProperties,
            HashMap::class.java
        ) as HashMap<String, Any>
        SadhguruApplication.getInstance().getCleverTapAPI().pushProfile(profileDetails)
    }

    @ReactMethod
        fun shareText(text: String, promise: Promise) {
        try {
            val context = reactApplicationContext
            // The intent goes straight to startActivity with no chooser. With several share
            // targets the system resolver appears. With none, startActivity throws
            // ActivityNotFoundException and the promise rejects.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "text/plain"
            context.startActivity(intent)
            promise.resolve("")
        } catch (ex: java.lang.Exception) {
            promise.reject(ex)
        }
    }

}
