/*
 * Shows the videos of one chant playlist, whose id and title come from the intent that
 * openChantDetail builds. The id is passed through ChantDetailViewModelFactory so the view model
 * loads that playlist, and PlaylistObserver feeds its playlist LiveData to the list. Tapping a row
 * opens YoutubePlayerActivity with the playlist id and the row position. The title is reused as
 * the app-bar text, as part of the analytics page name and as the player's source.
 */
package com.zallator.isha.ui.ishachantdetails

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import app.shared.base.screens.chantdetail.ChantDetailViewModel
import app.shared.base.screens.chantdetail.ChantDetailViewModelFactory
import app.shared.base.screens.chantdetail.PlaylistObserver
import app.shared.base.screens.chantdetail.list.PlaylistAdapter
import isha.app.ui.databinding.ActivityIshaChantDetailBinding2 as ActivityIshaChantDetailBinding
import java.util.Date

class IshaChantDetailActivity : BaseActivity2() {
    private lateinit var viewModel: ChantDetailViewModel

    lateinit var source: String
    lateinit var chantName: String
    lateinit var chantId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityIshaChantDetailBinding>(this, R.layout.activity_isha_chant_detail)
        // A missing id becomes an empty string, and that empty string still goes to the factory.
        chantId = intent.getStringExtra("isha_chant_id")?:""
        chantName = intent.getStringExtra("isha_chant_title")?:""
        source = intent.getStringExtra("source") ?: "more tab"
        // A factory is needed because the view model is built with the application and chantId.
        // ViewModelProvider returns the same instance across configuration changes, so the id from
        // the first creation stays in use.
        viewModel = ViewModelProvider(this, ChantDetailViewModelFactory(application, chantId)).get(ChantDetailViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val chantList: RecyclerView = binding.ishaChantPlayList
        chantList.isNestedScrollingEnabled = false
        // The delegate receives the tapped item together with its position, which is passed on so
        // the player can start at that entry.
        chantList.adapter = PlaylistAdapter(PlaylistAdapter.PlaylistAdapterDelegate { playlistItem, pos ->
            val videoId = playlistItem.contentDetails.videoId
            val intent = Intent(this, YoutubePlayerActivity::class.java)
            intent.putExtra("title", playlistItem.playlistSnippet.title)
            // The player's "source" is the playlist title, not this screen's own source.
            intent.putExtra("source", chantName)
            intent.putExtra("category", "sounds of isha")
            intent.putExtra("eventName", "more_sounds_of_isha video viewed")
            intent.putExtra("youtube_view_playlist", chantId)
            intent.putExtra("yt_player_orientation", "yt_portrait")
            // This key is spelled as it stands, and the receiving side has to read the same
            // spelling.
            intent.putExtra("plsylist_item_position", pos)
            startActivity(intent)
        })
        viewModel.playlist.observe(this, PlaylistObserver)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = chantName
        Analytics.logPageView(
            "more_soundsofisha_" + chantName,
            source,
            "soundsofisha",
            "More Page Viewed"
        )
    }

    override fun onResume() {
        super.onResume()
        val enterDate = Date()
    }
}
