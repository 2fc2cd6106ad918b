/*
 * Exposes native Android operations to React Native JavaScript under the module name "RNBridge".
 * These include toggling screenshot protection, reading and writing several SharedPreferences
 * files, locking orientation, reporting to Crashlytics, clearing stored session data on logout,
 * and launching activities: the payment gateway, the main React activity, the YouTube player and
 * Custom Tabs. Methods that return data settle a Promise with a string, while the rest return
 * nothing to JavaScript. The payment flow shares the "ssoresponce" file: gpmsProfileInfo stores
 * JSON there and then starts Paymentgateway, getPaymentStatus reads a result key from it, and
 * resetGPMSTransaction wipes it. setSharedPreference and getSharedPreference share the "sgex-rn"
 * file.
 */
package com.lorsalia.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorsalia.app.database.DatabaseCleanupUtil
import com.lorsalia.app.database.getDatabase
import com.lorsalia.app.model.DeviceInfo
import com.lorsalia.app.ui.UIConstants
import com.lorsalia.app.ui.gpms.Paymentgateway
import com.lorsalia.app.ui.youtubePlayer.YoutubePlayerActivity
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * This class is the primary bridge for using native Android code/logic from React-Native components.
 * You can consider this class as native-code accessor from React-Native.
 */
class RNBridgeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread the
     * bridge call arrives on.
     */
    private val uiHandler: Handler = Handler(reactContext.mainLooper)

    // Currently a no-op
    private val runnableEnterImmersiveMode = Runnable {
    }

    /**
     * Window flags must change on the UI thread, hence runOnUiThread. If no activity is attached,
     * the !! throws inside the try and the promise rejects with PREVENT_SCREENSHOT_ERROR_CODE.
     */
    @ReactMethod
    fun forbidReadingScreen(promise: Promise){
        UiThreadUtil.runOnUiThread {
            try {
                currentActivity!!.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                promise.resolve("Screen reading locked")
            } catch (e: Exception) {
                promise.reject(UIConstants.PREVENT_SCREENSHOT_ERROR_CODE, "Forbid screenshot taking failure.")
            }
        }
    }

    /**
     * Reverses forbidReadingScreen by clearing the same FLAG_SECURE, with the same UI-thread
     * requirement and the same rejection path.
     */
    @ReactMethod
    fun allowReadingScreen(promise: Promise){
        UiThreadUtil.runOnUiThread {
            try {
                currentActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                promise.resolve("Done. Screenshot taking unlocked.")
            } catch (e: Exception) {
                promise.reject(UIConstants.PREVENT_SCREENSHOT_ERROR_CODE, "Allow screenshot taking failure.")
            }
        }
    }

    /**
     * Clears every key in "ssoresponce", which removes both the JSON written by gpmsProfileInfo
     * and the status read by getPaymentStatus.
     */
    @ReactMethod
    fun resetGPMSTransaction() {
        try {
            val sp: SharedPreferences = reactApplicationContext.getSharedPreferences("ssoresponce", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sp.edit()
            editor.clear()
            editor.apply()
        }catch (e: Exception) {
             "ResetGPMSException: ${e.message}"
        }

    }

    /**
     * Stores the JSON from JavaScript under "sgxresponce" before starting Paymentgateway, so that
     * activity can find it in the shared file. Any exception is swallowed, and JavaScript gets no
     * result either way.
     */
    @ReactMethod
    fun gpmsProfileInfo(jsonData: String) {
        try {
             "GMPS Resp: $jsonData"

            val ctx = reactApplicationContext
            val intentToMainActivity = Intent(reactApplicationContext.applicationContext, Paymentgateway::class.java)
            val sp: SharedPreferences = reactApplicationContext.getSharedPreferences("ssoresponce", Context.MODE_PRIVATE)
            val prefsEditor: SharedPreferences.Editor = sp.edit()
            prefsEditor.putString("sgxresponce", jsonData)
            prefsEditor.apply()

            // NEW_TASK is needed because the start comes from an application context rather than
            // an activity; CLEAR_TOP brings an existing instance forward by finishing activities
            // above it in its task.
            intentToMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentToMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ctx.startActivity(intentToMainActivity)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Resolves the string stored under "Transcationrespocme", or the literal "nulled" when the key
     * is absent, so JavaScript receives a sentinel string instead of null.
     */
    @ReactMethod
    fun getPaymentStatus(promise: Promise) {
        try {
            val sp: SharedPreferences = reactApplicationContext.getSharedPreferences("ssoresponce", Context.MODE_PRIVATE)
            promise.resolve(sp.getString("Transcationrespocme", "nulled")!!)
        }catch (e: Exception){
            promise.reject(e)
        }
    }

    /**
     * Starts MainActivity with showGuestStories set to true in its params bundle.
     */
    @ReactMethod
    fun goToSgExStoryScreen() {
        val ctx = reactApplicationContext
        val params = Bundle()
        params.putBoolean("showGuestStories", true)
        val intentToMainActivity = MainActivity.createReactActivityIntent(ctx, params)
        intentToMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intentToMainActivity)
    }

    /**
     * Resolves the default zone's long English name and picks the daylight variant when the
     * current moment is in daylight time. For example, a device set to New York gives "Eastern
     * Daylight Time" in July and "Eastern Standard Time" in January.
     */
    @ReactMethod
    fun getDeviceTimeZone(promise: Promise) {
        try {
            val tz = TimeZone.getDefault()
            promise.resolve(
                tz.getDisplayName(
                    tz.inDaylightTime(Date()),
                    TimeZone.LONG,
                    Locale("en")
                )
            )
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Builds a DeviceInfo from a fixed version string, the manufacturer, the Android release and
     * ANDROID_ID, then resolves it as Gson JSON text, so JavaScript must parse it.
     */
    @ReactMethod
    @SuppressLint("HardwareIds")
    fun getDeviceInfo(promise: Promise) {
        try {
            val deviceInfo = DeviceInfo(
                "7.6.0",
                Build.MANUFACTURER,
                Build.VERSION.RELEASE,
                Settings.Secure.getString(
                    reactApplicationContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            )
            promise.resolve(Gson().toJson(deviceInfo))
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Queries the app database synchronously on the calling thread. It resolves the stored
     * language code, or "" when no language settings row exists.
     */
    @ReactMethod
    fun getNativeLanguage(promise: Promise) {
        try {
            val langSettings = getDatabase(reactApplicationContext).appConfigDao.getLangSettings()
            promise.resolve(langSettings?.languageCode ?: "")
        }catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Resolves the SSO auth token from "sso_preferences", or "nulled" when it is missing.
     */
    @ReactMethod
    fun getSSOIdToken(promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences(
                "sso_preferences",
                Context.MODE_PRIVATE
            )
            val ssoIdToken = sp.getString(UIConstants.SSO_USER_AUTH_TOKEN, "nulled")
            ssoIdToken?.let {
                promise.resolve(ssoIdToken)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Same lookup as getSSOIdToken, but for the refresh token key.
     */
    @ReactMethod
    fun getSSORefreshToken(promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences(
                "sso_preferences",
                Context.MODE_PRIVATE
            )
            val ssoRefreshToken = sp.getString(UIConstants.SSO_USER_AUTH_REFRESH_TOKEN, "nulled")
            ssoRefreshToken?.let {
                promise.resolve(ssoRefreshToken)
            }
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Resolves the value stored under SSO_USER_AUTH_PROFILE_ID, or "nulled" when it is missing.
     */
    @ReactMethod
    fun getSSOToken(promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences(
                "sso_preferences",
                Context.MODE_PRIVATE
            )
            promise.resolve(sp.getString(UIConstants.SSO_USER_AUTH_PROFILE_ID, "nulled")!!)
        } catch (e: Exception) {
            promise.reject(e)
        }

    }

    /**
     * Resolves the profile data string from the RN_USER_PROFILE file, or "" when nothing is
     * stored.
     */
    @ReactMethod
    fun getSSOProfileData(promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences(
                UIConstants.RN_USER_PROFILE,
                Context.MODE_PRIVATE
            )
            promise.resolve(sp.getString(UIConstants.RN_USER_PROFILE_DATA, "")!!)
        } catch (e: Exception) {
            promise.reject(e)
        }

    }

    /**
     * Writes into "sgex-rn", the same file getSharedPreference reads, and resolves "" once the
     * write is queued.
     */
    @ReactMethod
    fun setSharedPreference(key: String, value: String, promise: Promise){
        try {
            val sp = reactApplicationContext?.getSharedPreferences(
                "sgex-rn",
                Context.MODE_PRIVATE
            ) ?: return
            val sed = sp.edit()
            sed.putString(key, value)
            sed.apply()
            sed.commit()
            promise.resolve("")
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    /**
     * Each orientation lock acts only on the currently attached activity and does nothing when
     * there is none; this one fixes portrait.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @ReactMethod
    fun lockToPortrait() {
        reactApplicationContext.currentActivity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    @ReactMethod
    fun lockToLandscape() {
        // Fixes a single landscape direction regardless of how the device is held.
        reactApplicationContext.currentActivity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    @ReactMethod
    fun lockToRotatableLandscape() {
        // SENSOR_LANDSCAPE lets the sensor flip between both landscape directions, unlike
        // lockToLandscape.
        reactApplicationContext.currentActivity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    }

    /**
     * A missing key resolves the string "nulled", so callers must compare against that value
     * rather than null.
     */
    @ReactMethod
    fun getSharedPreference(key: String, promise: Promise) {
        try {
            val sp = reactApplicationContext.getSharedPreferences(
                "sgex-rn",
                Context.MODE_PRIVATE
            )
            promise.resolve(sp.getString(key, "nulled"))
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun playOnYouTubePlayerWithEvent(videoUrl: String, event: String?, eventProps: String?) {
        // Passes the URL, the optional event name and props, and a landscape orientation as
        // extras. Assigning flags replaces any flags set earlier, and NEW_TASK is needed because
        // the context is not an activity.
        val youtubePlayerActivityIntent =
            Intent(reactApplicationContext, YoutubePlayerActivity::class.java)
        youtubePlayerActivityIntent.putExtra(UIConstants.VIDEO_YOUTUBE_URL, videoUrl)
        "playOnYouTubePlayer event $event \n eventProps: $eventProps \n"
        youtubePlayerActivityIntent.putExtra(UIConstants.EVENT_NAME, event)
        youtubePlayerActivityIntent.putExtra(UIConstants.EVENT_PROPS, eventProps)
        youtubePlayerActivityIntent.putExtra(UIConstants.YOUTUBE_PLAYER_ORIENTATION, UIConstants.YOUTUBE_LANDSCAPE)
        youtubePlayerActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        reactApplicationContext.startActivity(youtubePlayerActivityIntent)
    }

    /**
     * Same launch as playOnYouTubePlayerWithEvent, but without the event extras.
     */
    @ReactMethod
    fun playOnYouTubePlayer(videoUrl: String) {
        val youtubePlayerActivityIntent =
            Intent(reactApplicationContext, YoutubePlayerActivity::class.java)
        youtubePlayerActivityIntent.putExtra(UIConstants.VIDEO_YOUTUBE_URL, videoUrl)
        youtubePlayerActivityIntent.putExtra(UIConstants.YOUTUBE_PLAYER_ORIENTATION, UIConstants.YOUTUBE_LANDSCAPE)
        youtubePlayerActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        reactApplicationContext.startActivity(youtubePlayerActivityIntent)
    }

    @ReactMethod
    fun sendFirebaseLogs(userId: String?, message: String, source: String) {
        // Goes to Timber as a warning; where it ends up depends on the trees planted elsewhere.
        Timber.w("UserId: $userId \n Attendance: $message \n Source: $source")
    }

    // The bridge takes each method name once, so this report has a name of its own.
    @ReactMethod
    fun sendFirebaseBugLogs(
        userId: String,
        bugName: String,
        screenName: String,
        logMessage: String,
        additionalData: String
    ) {
        // The custom keys and user ID are set before recordException so they attach to this
        // non-fatal report. The AssertionError carries bugName as its message.
        val firebaseCrashInstance = FirebaseCrashlytics.getInstance()
        firebaseCrashInstance.setCustomKey("bugName", bugName)
        firebaseCrashInstance.setCustomKey("screenName", screenName)
        firebaseCrashInstance.setCustomKey("ssoId", userId)
        firebaseCrashInstance.setUserId(userId)
        firebaseCrashInstance.log(logMessage)
        firebaseCrashInstance.log(additionalData)
        firebaseCrashInstance.recordException(AssertionError(bugName))
    }

    @ReactMethod
    fun enterImmersiveMode() {
        // Posts the runnable to the main thread through uiHandler.
        uiHandler.post(runnableEnterImmersiveMode)
    }

    @ReactMethod
    fun performSSOLogout() {
        // Logout clears three preference files (SSO, "PaymentError" and "ieoUserLang") and then
        // removes SSO data from the database through DatabaseCleanupUtil.
        reactApplicationContext?.apply {
            clearSharedPref(reactApplicationContext)
            clearPaymentErrorPerf(reactApplicationContext)
            clearUserIeoLang(reactApplicationContext)
            clearCachedData(reactApplicationContext)
        }

    }

    @ReactMethod
    fun clearSSOData() {
        DatabaseCleanupUtil.clearSSOData(reactApplicationContext)
    }

    /**
     * JavaScript reaches this module as NativeModules.RNBridge.
     */
    override fun getName(): String = "RNBridge"

    /******************************** CHROME CUSTOM TABS ******************************************/
    private fun isChromeInstalled(): Boolean {
        // Detects Chrome by asking for its package info; NameNotFoundException means it is not
        // installed, which is logged and reported as false.
        try {
            reactApplicationContext.packageManager.getPackageInfo("com.android.chrome", 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e)
        }

        return false
    }

    /**
     * Opens the URL in a Custom Tab without pinning a package, so the system picks the browser.
     * This is not exposed to JavaScript and serves as openInChromeTab's fallback.
     */
    fun openInDefaultBrowser(url: String) {
        val ctx = reactApplicationContext
        val builder = CustomTabsIntent.Builder()
        builder.setInstantAppsEnabled(true)
        val customTabsIntent = builder.build()
        val customTabsNativeIntent: Intent = customTabsIntent.intent
        customTabsNativeIntent.data = Uri.parse(url)
        customTabsNativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        customTabsNativeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ctx.startActivity(customTabsNativeIntent)
    }

    @ReactMethod
    fun openInChromeTab(url: String) {
        try {
            val ctx: ReactApplicationContext = reactApplicationContext
            val builder = CustomTabsIntent.Builder()
            builder.setInstantAppsEnabled(true)
            val customTabsIntent = builder.build()
            // Pins the intent to Chrome only when Chrome is installed; otherwise any browser that
            // handles the intent may open it.
            if (isChromeInstalled()) {
                customTabsIntent.intent.setPackage("com.android.chrome")
            }
            val customTabsNativeIntent: Intent = customTabsIntent.intent
            customTabsNativeIntent.data = Uri.parse(url)
            customTabsNativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsNativeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ctx.startActivity(customTabsNativeIntent)
        } catch (ex: Exception) {
           // Any failure, such as no activity able to handle the intent, retries without pinning a
           // package. An exception from that retry escapes this catch.
           openInDefaultBrowser(url)
            "Exception : ${ex.message}"
        }
    }
    /*************************************************************************************************/

    private fun clearCachedData(context: ReactApplicationContext) {
        DatabaseCleanupUtil.clearSSOData(context)
    }

    /**
     * Empties the UIConstants.SSO_PREFERENCES file during logout.
     */
    private fun clearSharedPref(ctx: ReactApplicationContext) {
        val sp = ctx.getSharedPreferences(
            UIConstants.SSO_PREFERENCES,
            Context.MODE_PRIVATE
        )
        sp?.let {
            val editor = it.edit()
            editor.clear()
            editor.apply()
            editor.commit()
        }
    }

    /**
     * Empties "ieoUserLang" during logout.
     */
    private fun clearUserIeoLang(ctx: ReactApplicationContext) {
        val editor = ctx.getSharedPreferences("ieoUserLang", Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
        editor.commit()
    }

    /**
     * Empties "PaymentError" during logout.
     */
    private fun clearPaymentErrorPerf(ctx: ReactApplicationContext) {
        val editor = ctx.getSharedPreferences("PaymentError", Context.MODE_PRIVATE).edit()
        editor.clear()
        editor.apply()
        editor.commit()
    }


    /**
     * Starts MainActivity with no params, unlike goToSgExStoryScreen.
     */
    @ReactMethod
    fun startReactActivity() {
        val ctx = reactApplicationContext
        val intentToMainActivity = MainActivity.createReactActivityIntent(ctx)
        intentToMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        reactApplicationContext.startActivity(intentToMainActivity)
    }


    /**
     * Finishes the current activity, then calls finishAndRemoveTask, which also drops its task
     * from the recents list. Both calls do nothing when no activity is attached.
     */
    @ReactMethod
    fun closeApp() {
        reactApplicationContext.currentActivity?.finish()
        currentActivity?.finishAndRemoveTask()
    }

}
