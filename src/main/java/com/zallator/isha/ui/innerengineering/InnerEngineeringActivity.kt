/*
 * Builds the Inner Engineering screen. onCreate fills two text lists, the first optionally headed
 * by remote-config text in the saved language, and swaps InnerEngineeringFragment into the body.
 * It also shows the YouTube thumbnail and starts loadVideoJob on the IO scope. onPostCreate then
 * binds nine views to ClickListener indices 0 to 8. Those listeners read the URL fields,
 * youtubeUrl and ioScope from this activity, so those must be set by the time a click arrives.
 */
package com.zallator.isha.ui.innerengineering

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.model.IEOUpdatedText
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.shared.core.adapter.TextListAdapter
import com.zallator.isha.database.DatabaseProvider
import app.core.common.data.image.ImageLoader
import shared.app.core.ui.innerengineering.InnerEngineeringFragment
import shared.app.core.ui.innerengineering.SignInClickListener
import shared.app.core.ui.innerengineering.loadVideoJob
import app.shared.core.util.UrlUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InnerEngineeringActivity : BaseActivity2() {
    /**
     * mainScope and ioScope both use this one Job, so cancelling it stops coroutines in both
     * scopes together.
     */
    private val job = Job()
    val mainScope = CoroutineScope(job + Dispatchers.Main)
    val ioScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appDatabase: AppDatabase
    /**
     * Set from a string resource in onCreate; launchYoutubePlayer reads it, and the listeners that
     * call it are attached only in onPostCreate, which runs after onCreate.
     */
    lateinit var youtubeUrl: String

    private val fragmentManager = supportFragmentManager

    /**
     * These public vars are read by ClickListener when the click happens (indices 2, 3, 6 and 8),
     * not when the listener is built.
     */
    var webinarUrl: String = "https://programs.example/webinar/introduction"
    var learnMoreUrl: String = "https://programs.example/online"
    var completionUrl: String = "https://programs.example/completion"
    var totalUrl: String = "https://programs.example/total"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inner_engineering)

        appDatabase = DatabaseProvider.getDatabase(this)

        // sign in
        val clickListenerForIEOlogin =
            SignInClickListener(this)
        // The cast fails if the view with this id is not a Button.
        val signInLayoutBtn = findViewById<View>(R.id.btn_ie_online_in_app_sign_in) as Button
        signInLayoutBtn.setOnClickListener(clickListenerForIEOlogin)

        // description
        val adapter = TextListAdapter(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.tv_ie_online_in_app_desc).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.tv_ie_online_in_app_desc).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.tv_ie_online_in_app_desc).adapter = adapter
        // get the ieo text from remote config and whether to show it
        val ieoUpdatedText = Firebase.remoteConfig.getString("ieo_updated_text")
        var data: MutableList<String> = mutableListOf()
        if (ieoUpdatedText.isNotEmpty()) {
            val listType = object : TypeToken<IEOUpdatedText>() {}.type
            // Malformed JSON makes Gson throw here, which aborts onCreate.
            val ieoUpdatedTextData = Gson().fromJson<IEOUpdatedText>(ieoUpdatedText, listType)
            val parsedMessage = "remote config data parsed $ieoUpdatedTextData...${ieoUpdatedTextData.isVisible}"
            // When visible, the list is the localized updated text followed by the resource array.
            // For example, saved language "ta" with a 3-item array gives 4 items with ieoTextTa
            // first. Any language not matched below falls back to ieoTextEn.
            if (ieoUpdatedTextData.isVisible) {
                val temp = resources.getStringArray(R.array.inner_engineering_online)
                data = mutableListOf()

                // the updated text in the saved language comes first
                when (SadhguruApplication.getInstance().getSavedLanguage()) {
                    "hi" -> {
                        data.add(ieoUpdatedTextData.ieoTextHi)
                    }
                    "ta" -> {
                        data.add(ieoUpdatedTextData.ieoTextTa)
                    }
                    "te" -> {
                        data.add(ieoUpdatedTextData.ieoTextTe)
                    }
                    "mr" -> {
                        data.add(ieoUpdatedTextData.ieoTextMr)
                    }
                    "gu" -> {
                        data.add(ieoUpdatedTextData.ieoTextGu)
                    }
                    "kn" -> {
                        data.add(ieoUpdatedTextData.ieoTextKn)
                    }
                    "ml" -> {
                        data.add(ieoUpdatedTextData.ieoTextMl)
                    }
                    else -> {
                        data.add(ieoUpdatedTextData.ieoTextEn)
                    }
                }
                // The resource items are appended after the updated text, so the remote text
                // always comes first.
                data.addAll(temp)

            } else {
                // A hidden flag gives the same list as an empty config value.
                val temp = resources.getStringArray(R.array.inner_engineering_online)
                data = temp.toMutableList()
            }
        } else {
            val temp = resources.getStringArray(R.array.inner_engineering_online)
            data = temp.toMutableList()
        }

        // setItems takes an array, so the mutable list is copied into one.
        adapter.setItems(data.toTypedArray())

        // After online programs
        val ieAdapter = TextListAdapter(this)
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        findViewById<RecyclerView>(R.id.tv_ie_completion_desc).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.tv_ie_completion_desc).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.tv_ie_completion_desc).adapter = ieAdapter
        // The completion list never gets remote-config text; it is always the plain resource
        // array.
        val data2 = resources.getStringArray(R.array.inner_engineering_completion)
        ieAdapter.setItems(data2)


        // The fragment replaces whatever is in the body container, and the transaction is added to
        // the back stack. Because onBackPressed calls finish directly, Back closes the activity
        // instead of popping this entry.
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragment = InnerEngineeringFragment()
        fragmentTransaction.replace(R.id.fl_inner_engineering_body, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()

        youtubeUrl = getString(R.string.inner_engineering_youtube_url)

        // The thumbnail URL is derived from the video id parsed out of youtubeUrl, so youtubeUrl
        // must be assigned first.
        val thumbnailUrl = UrlUtils.getYoutubeVideoThumbnailUrl(UrlUtils.getYoutubeVideoId(youtubeUrl))

        val imgVideo = findViewById<ImageView>(R.id.inner_engineering_video)
        ImageLoader.loadImage(imgVideo, thumbnailUrl)

        // loadVideoJob runs on the IO dispatcher with this activity as its argument, under the
        // shared Job.
        ioScope.launch {
            loadVideoJob(this@InnerEngineeringActivity)
        }

        Analytics.logScreenView("yoga_yoga_beginner_innerengineering", "yoga_tab", "yoga", "Yoga Page Viewed")

    }

    /**
     * Finishing directly skips the default back handling, including the fragment back stack entry
     * added in onCreate.
     */
    override fun onBackPressed() {
        finish()
    }


    /**
     * Listeners are bound after onCreate has set the content view. Each index must match a branch
     * in ClickListener.onClick, which throws for any index outside 0 to 8.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // findViewById returns null when the id is absent from the layout, so the title is set
        // only if the view exists.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.let { it.text = getString(R.string.str_inner_engineering) }
        findViewById<ImageView>(R.id.inner_engineering_play).setOnClickListener(ClickListener(0,this))

        findViewById<ImageView>(R.id.inner_engineering_video).setOnClickListener(ClickListener(1,this))

        findViewById<Button>(R.id.btn_ie_online_webinar_try_now).setOnClickListener(ClickListener(2,this))

        findViewById<TextView>(R.id.tv_ie_online_webinar_learn_more).setOnClickListener(ClickListener(3,this))

        findViewById<Button>(R.id.btn_ie_online_in_app_sign_up).setOnClickListener(ClickListener(4,this))

        findViewById<Button>(R.id.btn_ie_completion_find_programs).setOnClickListener(ClickListener(5,this))

        findViewById<TextView>(R.id.tv_ie_completion_learn_more).setOnClickListener(ClickListener(6,this))

        findViewById<Button>(R.id.btn_ie_total_find_programs).setOnClickListener(ClickListener(7,this))

        findViewById<TextView>(R.id.tv_ie_total_learn_more).setOnClickListener(ClickListener(8,this))

    }

    companion object {
        /**
         * Starts YoutubePlayerActivity with the URL and fixed string extras. The activity's
         * lateinit youtubeUrl must already be set, or this throws before the intent is sent.
         */
        fun launchYoutubePlayer(ineractivity: InnerEngineeringActivity) {
            val inIntent = Intent(ineractivity, YoutubePlayerActivity::class.java)
            inIntent.putExtra("video_youtube_url", ineractivity.youtubeUrl)
            inIntent.putExtra("title", "inner engineering intro")
            inIntent.putExtra("source", "yoga_yoga_beginner_inner engineering")
            inIntent.putExtra("category", "intro")
            inIntent.putExtra("eventName", "yoga_yoga_intro video viewed")
            inIntent.putExtra("yt_player_orientation", "yt_portrait")
            ineractivity.startActivity(inIntent)
        }

        const val DEFAULT_INDEX = 0
    }

}
