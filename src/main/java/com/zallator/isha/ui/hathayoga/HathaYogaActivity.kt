/*
 * Shows the Hatha Yoga detail screen: a body fragment, an intro video thumbnail and four lists of
 * description paragraphs from string arrays, with each button, link and image wired to a
 * ClickHandler by a fixed index. ClickHandler calls back into this activity's public members,
 * openProgramsNearby, launchIntroVideo, the location fields and the URL fields, so those must stay
 * public. The location fields start null and are filled later from the database's current-location
 * LiveData, set up in onPostCreate. Until that data arrives, program searches only show a toast.
 * youtubeUrl is set in onCreate, before the listeners that launch the video are attached.
 */
package com.zallator.isha.ui.hathayoga

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallator.isha.ui.yoga.activity.IshaProgramsActivity
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.lorsalia.app.R

import com.zallator.isha.BaseActivity2
import com.zallator.isha.Analytics
import app.shared.core.adapter.TextListAdapter
import com.zallator.isha.database.DatabaseProvider
import app.core.common.data.image.ImageLoader
import app.shared.core.ui.hathayoga.HathaYogaBodyFragment
import app.shared.core.util.UrlUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Date

class HathaYogaActivity : BaseActivity2() {

    /**
     * Captured when the activity object is built and used for the body fragment transaction in
     * onCreate.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Assigned in onCreate from a string resource and read by launchIntroVideo; the listeners that
     * reach it are attached later, in onPostCreate.
     */
    lateinit var youtubeUrl: String
    /**
     * Location fields are written by the LiveData observer in onPostCreate and read by
     * ClickHandler on a find-programs click; they stay null until a non-null location row is
     * delivered.
     */
    var currentCity: String? = null
    var currentCountry: String? = null
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Targets of the learn-more links, read by ClickHandler at click time; they are vars, so
     * reassigning one changes where the next click goes.
     */
    var ishaVideosUrl = "https://yoga-programs.example/in/en/yoga-meditation/yoga-program-for-beginners/yoga-videos?utm_source=android&utm_medium=hathadetail&utm_content=upayoga&utm_campaign=sgapp"
    var suryaKriyaUrl: String =
        "https://yoga-programs.example/yoga-meditation/yoga-program-for-beginners/hatha-yoga/surya-kriya?utm_source=android&utm_medium=hathadetail&utm_content=suryakriya&utm_campaign=sgapp"
    var angamardhanaUrl: String =
        "https://yoga-programs.example/yoga-meditation/yoga-program-for-beginners/hatha-yoga/angamardhana?utm_source=android&utm_medium=hathadetail&utm_content=angamardana&utm_campaign=sgapp"
    var bhutaShuddhiUrl: String =
        "https://yoga-programs.example/yoga-meditation/yoga-program-for-beginners/hatha-yoga/bhuta-shuddhi?utm_source=android&utm_medium=hathadetail&utm_content=bhutashuddhi&utm_campaign=sgapp"
    var yogaAsanasUrl: String =
        "https://yoga-programs.example/yoga-meditation/yoga-program-for-beginners/hatha-yoga/yoga-asanas?utm_source=android&utm_medium=hathadetail&utm_content=yogasanas&utm_campaign=sgapp"

    /**
     * Only the country gates navigation: a null or empty country gives a long toast asking for
     * location access and returns, while city, latitude and longitude may still be null and are
     * passed as they are. For example, ClickHandler index 8 passes "122", which becomes the
     * program_category extra.
     */
    fun openProgramsNearby(country: String?, city: String?, latitude: String?, longitude: String?, category: String) {
        if (country.isNullOrEmpty()){
            Toast.makeText(this, getString(R.string.str_allow_location_access), Toast.LENGTH_LONG).show()
           return
        }
        val intent = Intent(this, IshaProgramsActivity::class.java)
        intent.putExtra("country", country)
        intent.putExtra("locality", city)
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        intent.putExtra("program_category", category)
        // The source extra is the same for every category, so program_category is the only extra
        // that differs between the four find-programs buttons.
        intent.putExtra("source", "programInfoBeginnersHatha")
        startActivity(intent)
    }
    fun launchIntroVideo() {
        val introDate =  Date()
        val intent = Intent(this@HathaYogaActivity, YoutubePlayerActivity::class.java)
        // The full YouTube URL is passed rather than a video id, and the remaining extras are
        // fixed strings.
        intent.putExtra("video_youtube_url", youtubeUrl)
        intent.putExtra("title", "hatha yoga intro")
        intent.putExtra("source", "yoga_yoga_beginner_hatha yoga")
        intent.putExtra("category", "intro")
        intent.putExtra("eventName", "yoga_yoga_intro video viewed")
        intent.putExtra("yt_player_orientation", "yt_portrait")
        startActivity(intent)
    }
    /**
     * Finishing directly skips the default back handling, which would first pop the body
     * fragment's back-stack entry added in onCreate; here one back press leaves the screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hatha_yoga)

        // Replaces the container with a new HathaYogaBodyFragment on every onCreate, including
        // recreation after a configuration change.
        fragmentManager.beginTransaction().let { transaction ->
            transaction.replace(R.id.fl_hatha_yoga_body, HathaYogaBodyFragment())
            transaction.addToBackStack(null)
            transaction.commit()
        }

        youtubeUrl = getString(R.string.hatha_yoga_youtube_url)
        // The thumbnail is derived from the video id inside youtubeUrl, so the header image and
        // the intro video come from the same resource string.
        val url = UrlUtils.getYoutubeVideoThumbnailUrl(UrlUtils.getYoutubeVideoId(this.youtubeUrl))
        val image = findViewById<ImageView>(R.id.fl_hatha_yoga)
        ImageLoader.loadImage(image, url)


        // Each of the four description lists follows the same steps: a vertical
        // LinearLayoutManager, nested scrolling turned off so the list moves with the page, then
        // the paragraphs from its string array.
        val upageAdapter = TextListAdapter(this)
        val rvUpaList = findViewById<RecyclerView>(R.id.recyclerIshaUpaYogaDesc)
        rvUpaList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvUpaList.isNestedScrollingEnabled = false
        rvUpaList.adapter = upageAdapter
        val desc = resources.getStringArray(R.array.upa_yoga_desc);
        upageAdapter.setItems(desc)

        val suryaKriyaAdapter = TextListAdapter(this)
        val rvSuryList = findViewById<RecyclerView>(R.id.suryaKriyaRecycler)
        rvSuryList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvSuryList.isNestedScrollingEnabled = false
        rvSuryList.adapter = suryaKriyaAdapter
        val suryaKriyaDesc = resources.getStringArray(R.array.surya_kriya_desc);
        suryaKriyaAdapter.setItems(suryaKriyaDesc)

        val angamardhanaAdapter = TextListAdapter(this)
        val rvamardRecycler = findViewById<RecyclerView>(R.id.angamardanaRecycler)
        rvamardRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvamardRecycler.isNestedScrollingEnabled = false
        rvamardRecycler.adapter = angamardhanaAdapter
        val amardhanaDesc = resources.getStringArray(R.array.angamardana_desc)
        angamardhanaAdapter.setItems(amardhanaDesc)


        val bhutaShuddhiAdapter = TextListAdapter(this)
        val rvbhutaRecycler = findViewById<RecyclerView>(R.id.bhutaShuddiRecycler)
        rvbhutaRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvbhutaRecycler.isNestedScrollingEnabled = false
        rvbhutaRecycler.adapter = bhutaShuddhiAdapter
        val bhutaShuddhi = resources.getStringArray(R.array.bhuta_shuddhi_desc)
        bhutaShuddhiAdapter.setItems(bhutaShuddhi)
        // Runs once per onCreate, so a recreated activity logs another page view.
        Analytics.logPageView("yoga_yoga_beginner_hathayoga", "yoga_tab", "yoga", "Yoga Page Viewed")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The title and play views are looked up as nullable and skipped if the layout lacks them;
        // the views wired below are expected to exist.
        findViewById<TextView?>(R.id.tv_app_bar_title_option)?.let {
            it.text = getString(R.string.str_hatha_yoga)
        }

        findViewById<ImageView?>(R.id.hatha_yoga_play)?.let {
            it.setOnClickListener(ClickHandler(4, this))
        }
        // Both this header image and the play icon above start the intro video, through indexes 5
        // and 4.
        findViewById<ImageView>(R.id.fl_hatha_yoga).let {
            it.setOnClickListener(ClickHandler(5, this))
        }

        val ctx = this
        // Loads the stored location off the main thread and keeps it for the program search
        CoroutineScope(Dispatchers.Default).launch {
            // Only the DAO lookup runs on Dispatchers.Default; LiveData.observe must be called on
            // the main thread, which is why the block switches to Dispatchers.Main.
            val dbContext = ctx.applicationContext
            val locationInfo = DatabaseProvider.getDatabase(dbContext)
                .getLocationDAO().getCurrentLocation()
            withContext(Dispatchers.Main) {
                // With the activity as lifecycle owner, updates stop once it is destroyed. Each
                // non-null location row overwrites all four fields, and a null row leaves the
                // previous values in place.
                locationInfo.observe(this@HathaYogaActivity) {
                    it?.let {
                        currentCity = locationInfo.value!!.currentCity
                        currentCountry = locationInfo.value!!.currentCountry
                        latitude = locationInfo.value!!.latitude
                        longitude = locationInfo.value!!.longitude
                    }
                }
            }
        }

        // Indexes must match the branches in ClickHandler.onClick: 6–7 for upa yoga, 8–9 surya
        // kriya, 10–11 angamardana, 0–1 bhuta shuddhi and 2–3 yogasanas.
        findViewById<Button>(R.id.btn_upa_yoga_learn_free).let {
            it.setOnClickListener(ClickHandler(6, this))
        }

        findViewById<TextView>(R.id.tv_hatha_yoga_upa_yoga_learn_more).let {
            it.setOnClickListener(ClickHandler(7, this))
        }

        findViewById<Button>(R.id.btn_surya_kriya_find_programs).let {
            it.setOnClickListener(ClickHandler(8, this))
        }

        findViewById<TextView>(R.id.tv_surya_kriya_learn_more).let {
            it.setOnClickListener(ClickHandler(9, this))
        }

        findViewById<Button>(R.id.btn_angamardana_find_programs).let {
            it.setOnClickListener(ClickHandler(10, this))
        }

        findViewById<TextView>(R.id.tv_angamardana_learn_more).let {
            it.setOnClickListener(ClickHandler(11, this))
        }

        // The bhuta shuddhi views use the lowest indexes even though they are wired late; only the
        // index passed decides the action, not the order of these calls.
        findViewById<Button>(R.id.btn_bhuta_shuddi_find_programs).let {
            it.setOnClickListener(ClickHandler(0, this))
        }

        findViewById<TextView>(R.id.tv_bhuta_shuddi_learn_more).let {
            it.setOnClickListener(ClickHandler(1, this))
        }

        findViewById<Button>(R.id.btn_yogasana_find_programs).let {
            it.setOnClickListener(ClickHandler(2, this))
        }

        findViewById<TextView>(R.id.tv_yogasana_learn_more).let {
            it.setOnClickListener(ClickHandler(3, this))
        }
    }

}
