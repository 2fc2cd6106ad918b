/*
 * Runs a browser sign-in and returns the signed-in profile to the screen that started it. onCreate
 * calls checkSsoIntent, which either handles a callback URI already in the launch intent or passes
 * a Firebase instance-id task to the view model; when a challenge result arrives,
 * openChallengeLink opens the sign-in page. The browser returns through onNewIntent and
 * processIntent, which start the app-id and config fetches. The view model's LiveData results then
 * drive a chain of observers that parse profile JSON, may request more data, and end in
 * measureView or showErrorDialog, both of which finish the activity. State is shared through the
 * sso_preferences store and the fields below.
 */
package com.zallator.isha.ui.sso

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.core.api.ApiEndpoints
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.model.ChallengeNVerifierModel
import com.zallator.isha.model.SsoDetailsAPIDeviceRequest
import com.zallator.isha.model.SsoDetailsGenerateRequest
import com.zallator.isha.model.UserProfileModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.zallator.isha.BaseActivity2
import com.zallator.isha.database.DatabaseProvider
import com.lorsalia.app.R
import com.zallator.isha.utils.DialogUtils
import com.zallator.isha.utils.view.text.bindText
import isha.app.ui.databinding.ActivitySsoLoginBinding
import com.lorsalia.app.ui.sso.SsoLoginViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.lorsalia.app.BuildConfig
import com.zallator.isha.Analytics
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SsoLoginActivity : BaseActivity2() {
    /**
     * Read from the launching intent's "ssoAction" extra. It goes into every sign-in URL as
     * action=, and when it is 1, a profile answer with no usable data shows the signup-success
     * dialog instead of an error.
     */
    var ssoAction = 0
    lateinit var binding: ActivitySsoLoginBinding
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Set once a callback intent arrives and never reset, so onResume stops scheduling the timed
     * close for the rest of this activity's life.
     */
    var hasNewIntent = false
    /**
     * Set only when the generateSsoDetails answer opens the browser; the challengeNVerifier path
     * leaves it false, so there onResume schedules no close.
     */
    var awaitingReturn = false
    /**
     * Holds the delayed close posted in onResume so that onNewIntent can cancel it.
     */
    var handler: Handler? = null
    /**
     * Created on first use by findViewCached.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Scoped to this activity, so it outlives configuration changes while the observers are
     * registered again in each onCreate.
     */
    val viewModel: SsoLoginViewModel by lazy {
        ViewModelProvider(this).get(SsoLoginViewModel::class.java)
    }
    val gson = Gson()
    var customDimensionMembershipId = ""
    /**
     * The profile kept from an earlier answer; myProfileLiveData merges the fuller profile fields
     * into it. It stays null until an observer sets it.
     */
    var userProfileResponse: UserProfileModel? = null
    /** The token that the sign-in config left in sso_preferences. */
    val access_token: String
        get() = sharedPreferences.getString(Constants.BEARER_TOKEN, "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_login)
        binding.apply {
            viewModel = this@SsoLoginActivity.viewModel
            lifecycleOwner = this@SsoLoginActivity
        }
        // Every observer and the open* methods read and write this one private store, and several
        // error paths clear it entirely, including the token and config keys.
        sharedPreferences = application.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
        // Runs before the observers below are registered; LiveData hands an observer its latest
        // value when it becomes active, so a result posted in the meantime is still seen.
        checkSsoIntent()
        // Read after checkSsoIntent; the URL builders are reached later from observers, so they
        // see this value.
        ssoAction = intent.getIntExtra("ssoAction", defaultAction)

        // Handles the encrypted profile answer, with SO as the payload and S2 as the key. Both
        // must be non-empty; otherwise the error "550" branch or the error dialog runs.
        viewModel.challengeVerifierEncryptedLiveData.observe(this, Observer {
            // Hides the whole bound layout while the answer is handled.
            binding.root.visibility = View.GONE
            if (!it.S2.isNullOrEmpty() && !it.SO.isNullOrEmpty()) {
                val json: String = decryptCC(it.SO, it.S2, viewModel)
                // An empty result from decryptCC counts as a failed answer.
                if (json.isNullOrEmpty())
                    showErrorDialog()
                else {
                    val jsonObject = JSONObject(json)
                    val jsonArray = jsonObject.optJSONArray("data")
                    // A non-empty "data" array wins: its first element is read as the profile, and
                    // any later elements are ignored.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        val data: String = jsonArray.getString(0)
                        val userProfileModel = gson.fromJson(data, UserProfileModel::class.java)
                        userProfileResponse = userProfileModel
                        customDimensionMembershipId = userProfileModel.membership_id.orEmpty()
                        // With a membership id, the full profile is fetched with the stored bearer
                        // token and the flow continues in myProfileLiveData. Without one, this
                        // profile is saved as it is.
                        if (userProfileModel.membership_id != null)
                            viewModel.getMyProfileData(
                                sharedPreferences.getString(Constants.BEARER_TOKEN, "") ?: ""
                            , getString(R.string.str_accept_language))
                        else {
                            // EMAIL_ID is stored before email is copied over email_id. For
                            // email_id "a" and email "b", the preference keeps "a" while the saved
                            // profile JSON carries "b".
                            if (userProfileModel.email_id != null) {
                                sharedPreferences.edit {
                                    putString(Constants.EMAIL_ID, userProfileModel.email_id)
                                }
                            }
                            if (!userProfileModel.email.isNullOrEmpty())
                                userProfileModel.email_id = userProfileModel.email
                            sharedPreferences.edit {
                                putString(
                                    Constants.USER_PROFILE_DETAILS, gson.toJson(
                                        userProfileModel
                                    )
                                )
                                putString(Constants.PROFILE_ID, userProfileModel.profile_id)

                            }
                            // measureView calls finish(), which only schedules closing, so
                            // checkAge on the next line still runs and writes USER_AGE.
                            measureView(userProfileModel)
                            checkAge(userProfileModel, sharedPreferences)
                        }
                    } else if (!jsonObject.optString("externalIDs").isNullOrEmpty()) {
                        // Second shape: the "externalIDs" string is parsed as the profile, then
                        // handled exactly like the "data" case.
                        val externalIds = jsonObject.optString("externalIDs")
                        val userProfileModel = gson.fromJson(externalIds, UserProfileModel::class.java)
                        userProfileResponse = userProfileModel
                        customDimensionMembershipId = userProfileModel.membership_id.orEmpty()
                        if (userProfileModel.membership_id != null)
                            viewModel.getMyProfileData(
                                sharedPreferences.getString(Constants.BEARER_TOKEN, "") ?: ""
                                , getString(R.string.str_accept_language)
                            )
                        else {

                            if (userProfileModel.email_id != null) {
                                sharedPreferences.edit {
                                    putString(Constants.EMAIL_ID, userProfileModel.email_id)
                                }
                            }
                            if (!userProfileModel.email.isNullOrEmpty())
                                userProfileModel.email_id = userProfileModel.email
                            sharedPreferences.edit {
                                putString(Constants.USER_PROFILE_DETAILS, gson.toJson(userProfileModel))
                                putString(Constants.PROFILE_ID, userProfileModel.profile_id)
                            }
                            measureView(userProfileModel)
                            checkAge(userProfileModel, sharedPreferences)
                        }
                    } else {
                        // Neither shape is present, so all stored sign-in state is dropped before
                        // the dialog.
                        sharedPreferences.edit().clear().apply()

                        // With ssoAction 1, this empty answer is treated as a finished signup, and
                        // the dialog offers to start sign-in again.
                        if (ssoAction == 1) {
                            showSignupSuccessDialog()
                        } else {
                            showErrorDialog()
                        }
                    }
                }
            } else if (it.error == "550") {
                // Error "550" leads to a new details request: the store is cleared, the answer's
                // email is kept, and generateSsoDetails is called for that email. Its answer is
                // handled by generateSsoDetailsLiveData.
                sharedPreferences.edit().clear().apply()
                sharedPreferences.edit {
                    putString(Constants.EMAIL_ID, it.email)
                }
                // Debug builds replace the answer's email with a fixed value.
                if (BuildConfig.DEBUG) {
                    sharedPreferences.edit {
                        putString(Constants.EMAIL_ID, "qa.user@mail.example")
                    }
                }
                // Reading the email back from the store picks up the debug override.
                viewModel.email = sharedPreferences.getString(Constants.EMAIL_ID, "") ?: ""
                viewModel.generateSsoDetails(
                    SsoDetailsGenerateRequest("email", viewModel.email)
                )
            } else {
                // Any other answer, including an SO without S2, shows the error dialog.
                showErrorDialog()
            }
        })

        // Answer to the device-token profile request. On success the profile is kept and, if it
        // carries cc, a device-type request follows.
        viewModel.userProfileDetailsDeviceTokenLiveData.observe(this, Observer {
            if (it.status == com.zallator.isha.models.Status.SUCCESS) {
                // The `!!` throws if a SUCCESS result has no data.
                userProfileResponse = it.data!!
                // A profile without cc ends the flow: the error dialog opens and the store is
                // cleared.
                if (userProfileResponse?.cc.isNullOrEmpty()) {
                    showErrorDialog()
                    sharedPreferences.edit().clear().apply()

                } else {
                    // Sends the fixed client name, the bearer token and the PROFILE_ID saved
                    // earlier; a missing id is read as an empty string.
                    viewModel.ssoDetailsAPIDeviceType(
                        SsoDetailsAPIDeviceRequest(
                            "ISHAMG", access_token, sharedPreferences.getString(Constants.PROFILE_ID, "")
                        )
                    )
                }

            } else if (it.status == com.zallator.isha.models.Status.ERROR) {
                sharedPreferences.edit().clear().apply()
                showErrorDialog()
            } else if (it.status == com.zallator.isha.models.Status.LOADING) {
                showLoader()
            }
        })

        // Device-type answer. A non-blank SO is the profile JSON itself, with no "data" or
        // "externalIDs" wrapper.
        viewModel.deviceTypeLiveData.observe(this, Observer {

            if (!it.SO.isNullOrBlank()) {
                binding.root.visibility = View.GONE
                val json: String = decryptCC(it.SO, it.S2, viewModel)
                // This answer does not set userProfileResponse, so a following myProfileLiveData
                // merge works on the profile kept by the device-token answer.
                val userProfileModel = gson.fromJson(json, UserProfileModel::class.java)
                customDimensionMembershipId = userProfileModel.membership_id.orEmpty()
                if (userProfileModel.membership_id != null)
                    viewModel.getMyProfileData(access_token, getString(R.string.str_accept_language))
                else {
                    if (userProfileModel.email_id != null) {
                        sharedPreferences.edit {
                            putString(Constants.EMAIL_ID, userProfileModel.email_id)
                        }
                    }
                    if (!userProfileModel.email.isNullOrEmpty())
                        userProfileModel.email_id = userProfileModel.email

                    sharedPreferences.edit {
                        putString(Constants.USER_PROFILE_DETAILS, gson.toJson(userProfileModel))
                        putString(Constants.PROFILE_ID, userProfileModel.profile_id)
                    }
                    measureView(userProfileModel)
                    checkAge(userProfileModel, sharedPreferences)
                }
            } else if (it.error == "550") {
                sharedPreferences.edit().clear().apply()
                sharedPreferences.edit {
                    putString(Constants.EMAIL_ID, it.email)
                }
                if (BuildConfig.DEBUG) {
                    sharedPreferences.edit {
                        putString(Constants.EMAIL_ID, "qa.user@mail.example")
                    }
                }
                viewModel.email = sharedPreferences.getString(Constants.EMAIL_ID, "") ?: ""
                viewModel.generateSsoDetails(
                    SsoDetailsGenerateRequest("email", viewModel.email)
                )
            } else
                showErrorDialog()
        })

        // Full-profile answer. It tags analytics when a membership id is present, stores the
        // email, then merges selected fields into the kept profile, saves it and ends the sign-in.
        viewModel.myProfileLiveData.observe(this, Observer {
            if (it.membership_id != null) {
                showLoader()
                customDimensionMembershipId = it.membership_id!!
                // Debug builds report to the dev property, other builds to the live one.
                if (BuildConfig.DEBUG) {
                    setUserTrackEvents(
                        ISHA_DEV_GA_PROPERTY_ID,
                        it.membership_id
                    )
                } else {
                    setUserTrackEvents(
                        ISHA_LIVE_GA_PROPERTY_ID,
                        it.membership_id
                    )
                }
            }
            if (it.email_id != null) {
                sharedPreferences.edit {
                    putString(Constants.EMAIL_ID, it.email_id)
                }
            }
            // Without a kept profile the observer stops here, after the email write; nothing is
            // saved and the activity stays open.
            val localUserProfileResponse = userProfileResponse ?: return@Observer
            // Only these twelve fields are taken from the full profile. Every other field, cc
            // included, keeps the value from the earlier answer.
            localUserProfileResponse.lifecenter = it.lifecenter
            localUserProfileResponse.inpname = it.inpname
            localUserProfileResponse.emailVerified = it.emailVerified
            localUserProfileResponse.languages = it.languages
            localUserProfileResponse.city = it.city
            localUserProfileResponse.address_line2 = it.address_line2
            localUserProfileResponse.date_of_birth = it.date_of_birth
            localUserProfileResponse.membership_id = it.membership_id
            localUserProfileResponse.email_id = it.email_id
            localUserProfileResponse.full_name = it.full_name
            localUserProfileResponse.profile_picture = it.profile_picture
            localUserProfileResponse.profile_id = it.profile_id

            sharedPreferences.edit {
                putString(Constants.USER_PROFILE_DETAILS, gson.toJson(localUserProfileResponse))
                putString(Constants.PROFILE_ID, it.profile_id)
            }
            // checkAge is not called on this path, so USER_AGE is not written here.
            measureView(localUserProfileResponse)
        })

        // Config answer: each key of the JSON object is copied into the store, overwriting earlier
        // values under the same key.
        viewModel.getSsoConfig.observe(this, Observer {
            if (it.status == com.zallator.isha.models.Status.SUCCESS) {
                val jsonObject = it.data ?: return@Observer
                // Each key is written in its own edit. org.json's getString gives the text form of
                // numbers and booleans, so every value lands as a String.
                for (key in it.data.keys()) {
                    sharedPreferences.edit {
                        putString(key, jsonObject.getString(key))
                    }
                }
                sharedPreferences.edit {
                    // The time of this fetch, in milliseconds, is stored under
                    // SSO_CONF_CALL_EXPIRE.
                    putLong(Constants.SSO_CONF_CALL_EXPIRE, System.currentTimeMillis())
                }
            } else if (it.status == com.zallator.isha.models.Status.LOADING) {

            } else
                showErrorDialog()
        })

        // Only a non-blank challenge opens the browser; a blank one is ignored.
        viewModel.challengeNVerifierLiveData.observe(this, Observer {
            if (!it.challenge.isNullOrBlank()) {
                openChallengeLink(this@SsoLoginActivity, it)
            }
        })
        // Answer to generateSsoDetails. cTux is parsed as a ChallengeNVerifierModel whose verifier
        // is kept in the view model before the challenge is opened.
        viewModel.generateSsoDetailsLiveData.observe(this, Observer {
            if (it.status == com.zallator.isha.models.Status.SUCCESS) {
                binding.root.visibility = View.GONE
                val cTux = it.data?.cTux
                var json = ""
                try {
                    if (!cTux.isNullOrBlank()) {
                        // viewModel.age is passed as the key, but decryptCC returns cTux
                        // unchanged, so json equals cTux.
                        json = decryptCC(cTux, viewModel.age, viewModel)
                        if (json.isNullOrEmpty()) {
                            showErrorDialog()
                            return@Observer
                        }
                        val ccModel = gson.fromJson(json, ChallengeNVerifierModel::class.java)
                        viewModel.verifier = ccModel.verifier
                        // Marks that the browser is about to open, so onResume closes the screen
                        // if the user comes back without a callback.
                        awaitingReturn = true
                        openChallengeLink(this, ccModel)
                    } else {
                        showErrorDialog()
                    }
                } catch (ex: Exception) {
                    // Any failure while parsing or opening is recorded in Crashlytics and shown as
                    // the error dialog.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    showErrorDialog()
                }
            } else if (it.status == com.zallator.isha.models.Status.ERROR) {
                showErrorDialog()
            }
        })

        // Status text shown until the bound layout is hidden.
        binding.tvStatusError.text = getString(R.string.str_please_wait)
    }

    /**
     * The browser's callback arrives here while the activity is kept alive. processIntent reads
     * this new intent, whereas checkSsoIntent still reads the intent the activity was started
     * with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showLoader()
        // Set before the activity resumes, so the check in onResume skips the timed close.
        hasNewIntent = true
        // Cancels a close already posted by an earlier onResume, so it cannot finish the activity
        // during processing.
        handler?.removeCallbacksAndMessages(null)
        processIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Back from the browser without a callback intent: close after a short wait
        if (!hasNewIntent) {
            if (awaitingReturn) {
                showLoader()
                // Created on the main thread in onResume, so it posts to the main looper; after
                // 3000 ms it hides the loader and finishes.
                handler = Handler()
                handler?.postDelayed({
                    hideLoader()
                    finish()
                }, 3000)
            }
        }
    }


    /**
     * Non-cancelable dialog for Firebase failures. Action 1 shows the fix message and any other
     * value shows the invalid-instance-id message; closing it finishes the activity.
     */
    fun showFirebaseErrorDialog(action: Int) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.TransparentBgDialog)
        val mInflater: LayoutInflater = this.layoutInflater
        val view: View = mInflater.inflate(R.layout.firebase_error_dialog_layout, null)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()
        val textViewMessage = view.findViewById(R.id.tv_firebase_error_msg) as TextView
        if (action == 1) {
            bindText(textViewMessage, getString(R.string.str_firebase_fix_msg))
        } else {
            bindText(textViewMessage, getString(R.string.str_firebase_instance_id_invalid))
        }
        val closeBtn = view.findViewById(R.id.btn_firebase_dialog_close) as Button
        closeBtn.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            this.finish()
        }
        alertDialog.show()
    }


    /**
     * Starts or restarts sign-in from the activity's launch intent; DialogClickListener calls it
     * again from the signup dialog.
     */
    fun checkSsoIntent() {

        // Kotlin turns a null URI into the text "null", so comparing against that string detects a
        // missing callback URI.
        val data = intent?.data.toString()
        if (data != "null") {
            // The exception is created only to give the warning log a stack trace.
            val exception = Exception("getSSOIntent has data")
            Timber.w(exception)
            showLoader()
            processIntent(intent)
        } else {
            showLoader()
            try {
                if (isNetworkAvailable()) {
                    // The instance-id task is handed to the view model when it completes, whether
                    // it succeeded or not.
                    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
                        viewModel.getChallengeVerifier(task)
                    }
                } else {
                    // Without a network, only a message appears and no request is made.
                    val notConnectedMsg = getString(R.string.no_internet_connection_message)
                    DialogUtils.showMessage(this, notConnectedMsg)
                }
            } catch (ex: Exception) {
                // Only exceptions thrown synchronously by the instance-id lookup land here; task
                // failures go through the listener above.
                hideLoader()
                showFirebaseErrorDialog(1)
                Timber.w(ex)
            }
        }
    }

    /**
     * Parses a callback URI, taking everything after "stm=" as the token. A token starting with
     * the base URL's mauth/cta/android/sg path shows the signup dialog, and any other token starts
     * the app-id and config fetches. A missing token or any exception finishes the activity.
     */
    fun processIntent(intent: Intent?) {

        val data = intent?.data.toString()
        if (data != "null") {
            try {
                if (data.indexOf("stm") != -1) {
                    // For a URI string ending in "?stm=abc&x=1", stm is "abc&x=1", because the cut
                    // runs to the end of the string.
                    val stm = data.substring(data.indexOf("stm=") + "stm=".length, data.length)
                    if (!stm.startsWith("${ApiEndpoints.getBaseUrl()}mauth/cta/android/sg")) {
                        // Both fetches are launched on the view model's ioScope and run
                        // independently; this method returns without waiting for them.
                        viewModel.ioScope.launch { viewModel.fetchAppId() }
                        val configViewModel = viewModel
                        configViewModel.ioScope.launch { configViewModel.fetchSsoConfig(stm) }

                    } else {
                        hideLoader()
                        showSignupSuccessDialog()
                    }
                } else {
                    // Without "stm" in the URI there is nothing to process, so the activity
                    // closes.
                    Timber.w("Error stm is empty $data")
                    hideLoader()
                    finish()
                }
            } catch (ex: Exception) {
                val logger = Timber
                logger.w("Exception $ex")
                hideLoader()
                finish()
                logger.w(ex)
            }
        } else {
            Timber.w("Error data is empty " + data)
            hideLoader()
            finish()
        }
    }

    /**
     * Opens the sign-in page in a Custom Tab with the default handler. If no app can take it, a
     * message is shown and the activity finishes.
     */
    fun openCustomTab(authUrl: String) {
        hideLoader()
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(resources.getColor(R.color.beige_dark))
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
        val customTabsIntent = builder.build()

        // The saved app language is used unless a one-off language was left under
        // exclusive_language_key.
        var exclusiveLanguage = SadhguruApplication.getInstance().getSavedLanguage()

        val appLanguage = sharedPreferences.getString("exclusive_language_key", "")

        if (!appLanguage.isNullOrEmpty()) {
            // commit writes synchronously, so the one-off language is cleared before the page
            // opens and a later call falls back to the saved language.
            sharedPreferences.edit(commit = true) {
                this.putString("exclusive_language_key", "")
            }
            exclusiveLanguage = appLanguage
        }

        // With ssoAction 1 and a one-off language X, the query ends in lang=X&action=1.
        val url =
            "${ApiEndpoints.getBaseUrl()}mauth?cc=$authUrl&callback_method=get&lang=$exclusiveLanguage&action=$ssoAction"
        try {
            customTabsIntent.intent.data = Uri.parse(url)
            startActivity(customTabsIntent.intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.w(ex.message)
            DialogUtils.showMessage(this, "Please install or enable your browser")
            finish()

        }
    }

    /**
     * Same as openCustomTab, but the tab can be pinned to one browser package; if that package
     * cannot handle it, the call falls back to openCustomTab.
     */
    fun openCustomTabPreferChrome(authUrl: String, skipCheck: Boolean) {
        hideLoader()
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.beige_dark))
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
        val customTabsIntent = builder.build()
        // Only with skipCheck is the package fixed; openChallengeLink passes false, so the default
        // handler opens the tab.
        if (skipCheck) {
            customTabsIntent.intent.setPackage("com.android.chrome")
        }

        var exclusiveLanguage = SadhguruApplication.getInstance().getSavedLanguage()

        val appLanguage = sharedPreferences.getString("exclusive_language_key", "")

        if (!appLanguage.isNullOrEmpty()) {
            sharedPreferences.edit(commit = true) {
                this.putString("exclusive_language_key", "")
            }
            exclusiveLanguage = appLanguage
        }

        val url =
            "${ApiEndpoints.getBaseUrl()}mauth?cc=$authUrl&callback_method=get&lang=$exclusiveLanguage&action=$ssoAction"
        try {
            customTabsIntent.intent.data = Uri.parse(url)
            startActivity(customTabsIntent.intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.w("Chrome is disible")
            // openCustomTab repeats the language lookup, which now finds the one-off key already
            // cleared and uses the saved language.
            openCustomTab(authUrl)
        }
    }

    /**
     * Opens the sign-in page as a plain ACTION_VIEW intent rather than a Custom Tab. Any
     * exception, including one from building the URL, falls back to openCustomTab.
     */
    fun openBrowserUrl(authUrl: String) {
        val url: String
        try {
            var exclusiveLanguage = SadhguruApplication.getInstance().getSavedLanguage()

            val appLanguage = sharedPreferences.getString("exclusive_language_key", "")

            if (!appLanguage.isNullOrEmpty()) {
                sharedPreferences.edit(commit = true) {
                    this.putString("exclusive_language_key", "")
                }
                exclusiveLanguage = appLanguage
            }

            url =
                "${ApiEndpoints.getBaseUrl()}mauth?cc=$authUrl&callback_method=get&lang=$exclusiveLanguage&action=$ssoAction"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            val extras = Bundle().apply {
                this.putBoolean("new_window", true)
            }

            intent.putExtras(extras)
            startActivity(intent)
        } catch (ex: Exception) {
            Timber.w(ex)
            openCustomTab(authUrl)
            ex.printStackTrace()
        }
    }

    /**
     * Non-cancelable dialog: the close icon finishes the activity, and the login button dismisses
     * it and runs checkSsoIntent again.
     */
    fun showSignupSuccessDialog() {
        val dialogBuilder = AlertDialog.Builder(this, R.style.TransparentBgDialog)
        val inflater =
            (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val dialogView = inflater.inflate(R.layout.layout_sso_signup_success_dialog, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(false)
        val alertDialog = dialogBuilder.create()
        val btnLogin = dialogView.findViewById(R.id.btn_start_sso_login) as Button
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_sso_signup_dialog_close) as ImageView
        ivClose.setOnClickListener(DialogClickListener(0, this, alertDialog))
        btnLogin.setOnClickListener(DialogClickListener(1, this, alertDialog))
        alertDialog.show()
    }

    /**
     * Age in whole years from a yyyy-MM-dd date; returns null for an empty or unparsable date.
     */
    fun calculateAge(dob: String): Int? {
        try {
            if (dob.isEmpty()) {
                return null
            }
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val calenderDOB: Calendar = Calendar.getInstance()
            calenderDOB.time = simpleDateFormat.parse(dob)
            val calenderToday: Calendar = Calendar.getInstance()
            // A birthday not yet reached this year costs a year. A year difference of 30 with
            // current month 3 and birth month 7 gives monthDiff -4, so the age is 29; within the
            // same month, the day decides.
            var age = calenderToday.get(Calendar.YEAR) - calenderDOB.get(Calendar.YEAR)
            val monthDiff: Int = calenderToday.get(Calendar.MONTH) - calenderDOB.get(Calendar.MONTH)
            if (monthDiff < 0) {
                age--
            } else if (monthDiff == 0) {
                val dayDiff: Int = calenderToday.get(Calendar.DATE) - calenderDOB.get(Calendar.DATE)
                if (dayDiff < 0)
                    age--
            }
            return age
        } catch (e: Exception) {
            Timber.w(e)
        }
        return null
    }

    /**
     * The payload of a sign-in server answer. The replacement server sends it in the clear, so it
     * is handed on as it came.
     */
    fun decryptCC(cc: String, key: String?, viewModel: SsoLoginViewModel): String = cc

    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    /**
     * False when there is no active network as well as when that network is not connected.
     */
    fun isNetworkAvailable(): Boolean =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * Hides the loader first. The dialog cannot be cancelled, and its OK button is the only way
     * out and finishes the activity.
     */
    fun showErrorDialog() {
        hideLoader()
        AlertDialog.Builder(this).setMessage(R.string.str_sso_error).setCancelable(false)
            .setPositiveButton(R.string.str_ok) { _, _ -> finish() }.show()
    }

    /** Keeps the user's age, from the profile's date of birth, in [preferences]. */
    fun checkAge(profile: UserProfileModel, preferences: SharedPreferences) {
        // An empty or unparsable date of birth writes nothing.
        val age = calculateAge(profile.date_of_birth ?: "") ?: return
        preferences.edit { putInt(Constants.USER_AGE, age) }
    }

    /**
     * Ends the sign-in: the profile goes into the SSOProfile table and back to the screen that
     * started it (result 2 with sso_user_details).
     */
    fun measureView(profile: UserProfileModel) {
        val ssoProfile = profile.toSsoProfile()
        DatabaseProvider.getDatabase(this).getProfileDao().insertProfile(ssoProfile)
        hideLoader()
        setResult(2, Intent().putExtra("sso_user_details", ssoProfile))
        // finish() only schedules closing, so code after a measureView call still runs.
        finish()
    }

    /** Names the signed-in member in the analytics of [propertyId]. */
    fun setUserTrackEvents(propertyId: String, membershipId: String?) =
        Analytics.trackEvent(propertyId, null, membershipId, "SSO Login")

    companion object {
        const val defaultAction = 0
        // Placeholder analytics properties (no real ids).
        const val ISHA_DEV_GA_PROPERTY_ID = "UA-000000-1"
        const val ISHA_LIVE_GA_PROPERTY_ID = "UA-000000-2"

        // Chooses how to open the challenge page from the app that would handle a plain http URI.
        @JvmStatic
        fun openChallengeLink(activity: SsoLoginActivity, ccModel: ChallengeNVerifierModel) {
            // This bare URI is only used to ask which app is the default browser; it is never
            // started.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolveInfo = activity.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val packageName = resolveInfo?.activityInfo?.packageName
            // When the default is the browser package named here, a plain view intent is used; any
            // other default, or none, gets a Custom Tab.
            if (packageName == "org.mozilla.firefox") {
                activity.openBrowserUrl(ccModel.challenge)
            } else {
                activity.openCustomTabPreferChrome(ccModel.challenge, false)
            }
        }
    }


    /**
     * Caches findViewById results by id in viewCache.
     */
    override fun findViewCached(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var childView: View? = viewCache?.get(id)

        // A missing view is stored as null, so it is searched for again on every call.
        if (childView == null) {
            childView = findViewById(id)
            viewCache?.put(id, childView)
        }
        return childView
    }
}
