/*
 * Lets the user pick an app language from radio buttons. The choice is stored under "lang" in the
 * "language_pref" preferences, which IshaKriyaActivity also reads, and is reported to CleverTap.
 * The "extra_language_key" extra picks one of two modes, which set the button text, app bar title,
 * up arrow and next screen. An empty key means settings mode: the app goes to MainActivity and
 * playing music is released. A non-empty key means the flow continues to IntroActivity and this
 * screen finishes. A bound BackgroundMusicService is paused on connection and unbound in
 * onDestroy, and its playback callbacks are left empty here.
 */
package com.zallator.isha.ui.language

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityLanguageBinding
import app.shared.core.ui.language.LanguageViewModel
import app.shared.core.utils.CleverTapViewModel
import com.zallator.isha.MainActivity
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.service.BackgroundMusicService
import com.zallator.isha.ui.intro.IntroActivity
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_language.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity2(), BackgroundMusicService.PlaybackListener {

    //Service connection used to pause background music
    private var musicService: BackgroundMusicService? = null
    /**
     * The scope is cancelled in onStop, which also cancels this job.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Created on first access, which happens when it is assigned to the binding in onCreate.
     */
    private val viewModel: LanguageViewModel by lazy {
        ViewModelProviders.of(this).get(LanguageViewModel::class.java)
    }

    private val serviceConnection = object: ServiceConnection{
        // Casts the binder to ServiceBinder, so a binder of another type would throw. Music is
        // paused only if it is playing at the moment of connection.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {

            musicService = (service as BackgroundMusicService.ServiceBinder).getService()
            musicService?.let {
                if(it.isPlayerPlaying()){
                    it.pausePlayback()
                }
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {}
    }

    companion object{
        const val defaultValue = 0
    }
    private var languageKey: String? = null

    /**
     * lang must not be null because of the !! below. The CleverTap profile label comes from the
     * application's saved language, read before this method writes lang to preferences. Any code
     * not listed in the when maps to "English".
     */
    fun changeLanguage(lang: String?) {
        CleverTapViewModel.updateLanguage(this, lang!!)
        val propertyMap = HashMap<String, Any>()

        val selectedLang = SadhguruApplication.getInstance().getSavedLanguage()

        propertyMap["Language Preference"] = when(selectedLang){
            "en" -> "English"
            "hi" -> "Hindi"
            "te" -> "Telugu"
            "gu" -> "Gujarati"
            "kn" -> "Kannada"
            "ml" -> "Malayalam"
            "mr" -> "Marathi"
            "ta" -> "Tamil"
            else -> "English"
        }

        SadhguruApplication.getInstance().getCleverTapAPI().pushProfile(propertyMap)

        val prefs = getSharedPreferences("language_pref", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("lang", lang)
        // commit writes synchronously, so the new value is stored before the next activity starts
        // and reads it.
        editor.commit()

        // In settings mode, playing music is released before returning. CLEAR_TOP clears
        // everything above an existing MainActivity, this screen included. Otherwise the intro
        // flow starts and this activity finishes itself.
        if(languageKey.isNullOrEmpty()){
            musicService.let {
                if (it != null) {
                    if(it.isPlayerPlaying()){
                        it.releasePlayer()
                    }
                }
            }
            val intent = Intent(
                applicationContext,
                MainActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }else{
            startActivity(Intent(this, IntroActivity::class.java))
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLanguageBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_language)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        //Binding to main UI service
        bindService(Intent(this, BackgroundMusicService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

        languageKey = intent.getStringExtra("extra_language_key")

        if(languageKey.isNullOrEmpty()){
            cardview_language_note.visibility = View.VISIBLE
            btn_apply_language.text = getString(R.string.apply)
        }else{
            btn_apply_language.text = languageKey
        }


        // The two view-model blocks are launched before the radio buttons are read. The buttons
        // are checked in a fixed order and the first checked one wins. If none is checked,
        // changeLanguage is not called, language stays null, and the event value becomes "Null To
        // null".
        btn_apply_language.setOnClickListener {
            viewModel.uiScope.launch {
                viewModel.saveLanguageBlock()
            }
            viewModel.uiScope.launch {
                viewModel.refreshLanguageBlock()
            }
            var language:String? = null

            when {
                rb_english.isChecked -> {
                    changeLanguage("en") // english
                    language = "en"
                }
                rb_gujrati.isChecked -> {
                    changeLanguage("gu") // gujrati
                    language = "gu"
                }
                rb_hindi.isChecked -> {
                    changeLanguage("hi") //hindi
                    language = "hi"
                }

                rb_tamil.isChecked -> {
                    changeLanguage("ta") // tamil
                    language = "ta"
                }

                rb_telgu.isChecked -> {
                    changeLanguage("te") // telugu
                    language = "te"
                }
                rb_kannada.isChecked -> {
                    changeLanguage("kn") // kannada
                    language = "kn"
                }
                rb_malayalam.isChecked -> {
                    changeLanguage("ml") //malayalam
                    language = "ml"
                }
                rb_marathi.isChecked -> {
                    changeLanguage("mr") //marathi
                    language = "mr"
                }

            }
            val changedLang = "Null To $language"

            val propertyMap = HashMap<String, Any>()
            propertyMap["Language Preference change"] = changedLang

            // Gives day/month/year followed directly by 24-hour time, with no separator, in the
            // device locale.
            val formatter = SimpleDateFormat("dd/MM/yyyyHH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            val dateTime: String = formatter.format(calendar.time)
            propertyMap["Date&Time"] = dateTime
            propertyMap["App Name"] = "Sadhguru Android App"
            SadhguruApplication.getInstance().getCleverTapAPI().pushEvent(
                "Language change".trim { it <= ' ' },
                propertyMap
            )

        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onCreate has already set languageKey by now, so the title, note text and up arrow follow
        // the same mode as the button text.
        if(languageKey.isNullOrEmpty()){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            tv_app_bar_title_option.text = getString(R.string.str_language_preference)
            tv_note.text = getString(R.string.str_select_langauge_pref_desc)
        }else{
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            tv_app_bar_title_option.text = getString(R.string.str_select_language)
            tv_note.text = getString(R.string.str_select_language_desc)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here also cancels the job, so coroutines started in this scope do not outlive
        // the stop.
        scope.cancel()
    }

    override fun onDestroy() {
        // Unbinding comes before super and matches the bindService call in onCreate.
        unbindService(serviceConnection)
        super.onDestroy()
    }

    /**
     * The playback callbacks below are empty, because this screen only pauses or releases music
     * directly through the service.
     */
    override fun onSeekProgress(seekProgress: Int, duration: Int) {}

    override fun onPlaybackError(errorType: Int) {}

    override fun onPlaybackStarted() {}

    override fun onPlaybackPaused() {}

    override fun onPlaybackResumed() {}

    override fun onPlaybackStopped() {}

    override fun onPlaybackCompleted() {}

    fun onBufferingStarted() {}

    fun onBufferingEnded() {}

    override fun onPlaybackPrepared() {}

    override fun onAudioMissing() {}
}
