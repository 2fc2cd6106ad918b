/*
 * Sets up the intermediate screen shown before a user signs in or registers. onCreate binds the
 * layout and view model, hooks the view model's live data to observer objects, binds the
 * background music service, and attaches click and spinner listeners. It then reads stored
 * language preferences to choose the spinner position and the logo, and reads a remote config
 * value to choose the API base URL. The config observer is registered only after that URL is set.
 * setLoginState and setRegisterState switch the sign-in button and subscription texts between the
 * two modes.
 */
package com.zallator.isha.ui.ieointermediate

import ViewClickListener
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2
import app.common.core.api.ApiEndpoints
import app.core.common.data.image.ImageLoader
import isha.app.ui.databinding.ActivityIeoIntermediateBinding
import app.core.common.ui.ieo.ErrorObserver
import app.core.common.ui.ieo.EventObserver
import app.core.common.ui.ieo.IeoConfigObserver
import app.core.common.ui.ieo.IeoIntermediateViewModel
import app.core.common.ui.ieo.LanguageSelectedListener
import app.core.common.ui.ieo.LoadingObserver
import app.core.common.ui.ieo.LoginClickListener
import app.core.common.ui.ieo.NavigationObserver
import app.core.common.ui.ieo.ProfileObserver
import app.core.common.ui.ieo.RegisterClickListener
import app.core.common.ui.ieo.SubscriptionState
import com.zallator.isha.ui.ieo.IeoSessionManager
import app.core.common.util.ConfigTypeHolder
import com.zallator.isha.utils.DialogUtils
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.entity.SSOProfile
import com.zallator.isha.model.IEOV2Config
import com.zallator.isha.service.BackgroundMusicService
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.lorsalia.app.R
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class IeoIntermediateActivity : BaseActivity2(), BackgroundMusicService.PlaybackListener {
    /**
     * Holds the email from the profile returned in onActivityResult; it stays null until a result
     * with code 2 arrives.
     */
    private var userEmail: String? = null
    internal lateinit var binding: ActivityIeoIntermediateBinding
    internal lateinit var viewModel: IeoIntermediateViewModel
    /**
     * Assigned only in onServiceConnected, so it must not be read before the service connection
     * completes.
     */
    private lateinit var mMusicService: BackgroundMusicService
    private val musicServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BackgroundMusicService.ServiceBinder

            val boundService = binder.getService()
            // Stored so the service can be used after this callback returns.
            mMusicService = boundService
            // playback was requested through the service: pause it and start this screen's player
            if (boundService.isPlayerPlaying()) {
                boundService.pausePlayback()
                mMusicService.startPlayback()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }
    /**
     * When true, onCreate ignores the language stored for this screen and uses the application's
     * saved language.
     */
    private var forceDefaultLanguage = false
    private var isLoginPending = false
    private var isRegisterPending = false
    private var isVisible = false
    /**
     * All PlaybackListener callbacks have empty bodies, so playback events have no effect on this
     * screen.
     */
    override fun onSeekProgress(current: Int, total: Int) {}
    override fun onPlaybackError(errorCode: Int) {}
    override fun onAudioMissing() {}
    override fun onPlaybackStopped() {}
    override fun onPlaybackPrepared() {}
    override fun onPlaybackPaused() {}
    override fun onPlaybackCompleted() {}
    override fun onPlaybackStarted() {}
    override fun onPlaybackResumed() {}

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any activity returning code 2
        // reaches the profile branch; canceled and first-user results are ignored.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
            }
            Activity.RESULT_FIRST_USER -> {
            }
            2 -> {
                // A result with code 2 must carry an SSOProfile under "sso_user_details".
                val profile = data?.getSerializableExtra("sso_user_details") as SSOProfile
                userEmail = profile.email
                // An empty or missing email stops the flow with an error dialog; otherwise the
                // view model reloads its data.
                if (profile.email.isNullOrEmpty()) DialogUtils.showMessage(this, "Error: Email is empty")
                else viewModel.refresh()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // runBlocking waits for the launched block, so the forced logout flag is set and
        // endSession has finished before this method returns.
        runBlocking {
            launch {
                // Set before endSession so that the session end is treated as a forced logout.
                IeoSessionManager.forceLogout = true
                IeoSessionManager.endSession(this@IeoIntermediateActivity)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ieo_intermediate)
        viewModel = ViewModelProvider(this).get(IeoIntermediateViewModel::class.java)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.profile.observe(this, ProfileObserver(this))
        viewModel.event.observe(this, EventObserver(this))
        viewModel.error.observe(this, ErrorObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.navigation.observe(this, NavigationObserver(this))

        val serviceIntent = Intent(this, BackgroundMusicService::class.java)
        // BIND_AUTO_CREATE creates the service if needed; the binding is released in onDestroy.
        bindService(serviceIntent, musicServiceConnection, Context.BIND_AUTO_CREATE)

        // Each click listener gets a distinct code: 0 for the close button and 1 for the
        // not-yet-subscribed text.
        binding.btnClose.setOnClickListener(ViewClickListener(DEFAULT_CODE, this))
        binding.spinnerUpdateLanguage.onItemSelectedListener = LanguageSelectedListener(this)
        binding.tvNotYetSubscribe.setOnClickListener(ViewClickListener(1, this))

        // Mode 0 opens the preferences privately to this app.
        val sharedPreferences = getSharedPreferences("ieoUserLang", 0)
        var ieoPrefLang =
            sharedPreferences.getString("ieoPrefLang", "")!!
        // With nothing stored for this screen, the app-wide saved language decides.
        if (ieoPrefLang.isEmpty() || forceDefaultLanguage)
            ieoPrefLang = SadhguruApplication.getInstance().getSavedLanguage()

        // Maps a language code to a name; any code not listed, such as "pt", becomes English.
        val language = when (ieoPrefLang) {
            "de" -> "German"
            "en" -> "English"
            "es" -> "Spanish"
            "fr" -> "French"
            "hi" -> "Hindi"
            "kn" -> "Kannada"
            "ml" -> "Malayalam"
            "mr" -> "Marathi"
            "ru" -> "Russian"
            "ta" -> "Tamil"
            "te" -> "Telugu"
            else -> "English"
        }

        when {
            language.equals("Telugu", true) -> {
                binding.spinnerUpdateLanguage.setSelection(5)
            }
            language.equals("Marathi", true) -> {
                binding.spinnerUpdateLanguage.setSelection(3)
            }
            language.equals("Russian", true) -> {
                binding.spinnerUpdateLanguage.setSelection(11)
            }
            language.equals("Spanish", true) -> {
                binding.spinnerUpdateLanguage.setSelection(10)
            }
            language.equals("Malayalam", true) -> {
                binding.spinnerUpdateLanguage.setSelection(6)
            }
            language.equals("English", true) -> {
                binding.spinnerUpdateLanguage.setSelection(1)
            }
            language.equals("Hindi", true) -> {
                binding.spinnerUpdateLanguage.setSelection(2)
            }
            language.equals("Tamil", true) -> {
                binding.spinnerUpdateLanguage.setSelection(4)
            }
            language.equals("Kannada", true) -> {
                binding.spinnerUpdateLanguage.setSelection(7)
            }
            language.equals("French", true) -> {
                binding.spinnerUpdateLanguage.setSelection(8)
            }
            language.equals("German", true) -> {
                binding.spinnerUpdateLanguage.setSelection(9)
            }
            else -> {
                binding.spinnerUpdateLanguage.setSelection(1)
            }
        }

        val currentLanguage = Locale.getDefault().language


        // The device locale's language is the default, so with nothing stored and a device set to
        // "ta" the Tamil logo is shown.
        val currentVal = getSharedPreferences("language_pref", 0).getString("lang", currentLanguage)
        // A null or empty stored value falls back to "en"; otherwise the same key is read again
        // with the same kind of default.
        val langCode = if (null == currentVal || currentVal.isEmpty()) {
            "en"
        }else {
            val currentDefaultLanguage = Locale.getDefault().language
            getSharedPreferences("language_pref", 0).getString("lang", currentDefaultLanguage)!!
        }
        
        // Codes without a localized logo, such as "de" or "fr", get the default logo.
        when (langCode) {
            "es" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_es)
            "kn" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_kn)
            "ml" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_ml)
            "ta" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_ta)
            "te" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_te)
            "hi" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_hi)
            "mr" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_mr)
            "ru" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo_ru)
            "en" -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo)
            else -> ImageLoader.loadImage(binding.ivIeoLogo, R.drawable.ic_ieo_logo)
        }
        // An empty config string skips parsing and leads to the default base URL below.
        val ieoResponse = Firebase.remoteConfig.getString("ieo_v2_config")
        val mIEOV2Config = if (ieoResponse.isNotEmpty()) {
            // The type from ConfigTypeHolder tells Gson which type to build from the config JSON.
            Gson().fromJson<IEOV2Config>(
            ieoResponse,
            ConfigTypeHolder().type,
        )
        } else {
            null
        }
        // When a config was parsed, it is read and parsed again, and its is_new_ieo_version flag
        // chooses between the two base URLs.
        if(mIEOV2Config != null){
            val res = Firebase.remoteConfig.getString("ieo_v2_config")
            val mIEOV2ConfigRes = if (res.isNotEmpty()) {
                Gson().fromJson<IEOV2Config>(
                    res,
                    ConfigTypeHolder().type,
                )
            } else {
                null
            }
            if(mIEOV2ConfigRes!!.is_new_ieo_version){
                ApiEndpoints.setBaseUrl("https://program-v2.example/api/")
            } else {
                ApiEndpoints.setBaseUrl("https://app-api.example/prod/api/")
            }
        }else{
            ApiEndpoints.setBaseUrl("https://app-api.example/prod/api/")
        }
        // Registered after the base URL is set, so config updates reach the observer only once the
        // endpoint is chosen.
        viewModel.ieoConfig.observe(this, IeoConfigObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate.
        unbindService(musicServiceConnection)
    }

    /**
     * Login mode: the button starts login with the given subscription state, and the
     * not-yet-subscribed link is shown.
     */
    internal fun setLoginState(state: SubscriptionState?) {
        binding.btnIeoSignin.text = getString(R.string.str_login)
        binding.tvNotYetSubscribe.visibility = View.VISIBLE
        binding.tvAlreadySubscribe.text = getString(R.string.str_ieo_already_subscribe)
        binding.btnIeoSignin.setOnClickListener(LoginClickListener(this, state))
    }

    /**
     * Register mode: the button starts registration, and the not-yet-subscribed link is hidden
     * because its text is moved into tvAlreadySubscribe.
     */
    internal fun setRegisterState() {
        binding.btnIeoSignin.text = getString(R.string.str_register)
        binding.tvAlreadySubscribe.text = getString(R.string.str_ieo_not_yet_subscribe)
        binding.tvNotYetSubscribe.visibility = View.GONE
        binding.btnIeoSignin.setOnClickListener(RegisterClickListener(this))
    }
}
