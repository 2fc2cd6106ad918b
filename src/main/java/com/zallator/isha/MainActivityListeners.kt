/*
 * Small callback objects that MainActivity registers on its LiveData, location updates, dialogs
 * and bottom bar. Each holds the activity and reads or calls its members. The detail observers
 * open the matching detail screen with the content id and a "deep_link" source. The menu listeners
 * map a fixed index to a destination.
 */
package com.zallator.isha

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lorsalia.app.R
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.ArticleEntity
import com.zallator.isha.database.entity.AudioEntity
import com.zallator.isha.database.entity.UserLocation
import com.zallator.isha.database.entity.VideoEntity
import com.zallator.isha.ui.appsettings.AppSettingsActivity
import com.zallator.isha.ui.articledetails.ArticleDetailActivity
import com.zallator.isha.ui.community.CommunityFragment
import com.zallator.isha.ui.ishachant.IshaChantActivity
import com.zallator.isha.ui.latestvideodetails.LatestVideoDetailsActivity
import com.zallator.isha.ui.podcast.PodcastActivity
import com.zallator.isha.ui.sso.SsoProfileActivity
import com.zallator.isha.ui.wallpapers.WallpapersActivity
import com.zallator.isha.utils.LocationUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** Keeps the device's place for the nearby programs, and asks for the permission it lacks. */
class LocationUpdateHandler(private val activity: MainActivity) : LocationUpdateListener {
    override fun onLocationUpdate(location: Location) {
        // Each update starts a new scope that isn't tied to the activity's lifecycle, so the
        // geocoding and insert run to the end even after the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            val address = try {
                // Geocoder may block, so it runs on IO. A failure or an empty result leaves
                // address null. The row is then still written, with empty country, code and
                // locality but the real coordinates.
                Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            // The fixed id 1 means every update targets the same row.
            DatabaseProvider.getDatabase(activity.applicationContext).userLocationDao().insert(
                UserLocation(1, address?.countryName ?: "", address?.countryCode ?: "", address?.locality ?: "",
                    location.latitude.toString(), location.longitude.toString())
            )
        }
    }

    override fun onLocationError(error: String) {
        val prefs = activity.getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)
        // Permission is requested only for this error and while the sso_preferences flag is true
        // or has never been saved. 200 is the request code the activity receives back with the
        // result.
        if (error == "location_permission_request" && prefs.getBoolean("location_permission_request", true)) {
            ActivityCompat.requestPermissions(activity, activity.locationPermissions, 200)
        }
    }
}

class VideoDetailObserver(private val activity: MainActivity) : Observer<VideoEntity> {
    override fun onChanged(value: VideoEntity) {
        // When isVideoDetail is false the emission is ignored. This covers LiveData handing its
        // last value again to an observer that is restarted.
        if (!activity.isVideoDetail) return
        activity.startActivity(Intent(activity, LatestVideoDetailsActivity::class.java)
            .putExtra("latest_video_details", value.contentId).putExtra("source", "deep_link"))
    }
}

class AudioDetailObserver(private val activity: MainActivity) : Observer<AudioEntity> {
    override fun onChanged(value: AudioEntity) {
        // Gated on isAudioDetail in the same way as the video observer.
        if (!activity.isAudioDetail) return
        activity.startActivity(Intent(activity, PodcastActivity::class.java)
            .putExtra("podcast_id", value.contentId).putExtra("podcast_source", "deep_link"))
    }
}

class ArticleDetailObserver(private val activity: MainActivity) : Observer<ArticleEntity> {
    override fun onChanged(value: ArticleEntity) {
        // This observer has no gate, so each delivery of an article value, including a
        // re-delivered one, opens the article again.
        activity.startActivity(Intent(activity, ArticleDetailActivity::class.java)
            .putExtra("article_url", value.shareUrl).putExtra("article_id", value.contentId)
            .putExtra("article_title", value.title).putExtra("source", "deep_link"))
    }
}

class LoadingObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Drives the activity's shared spinner from BaseActivity2.
        if (value) activity.showProgress() else activity.hideProgress()
    }
}

class LoginStatusObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Mirrors the view model's login flag into the activity for its own checks.
        activity.isLoggedIn = value
    }
}

/** Logs whether the subscription to the remote-config push topic went through. */
object TopicSubscriptionListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        // Logs only success or failure; the task's exception is not logged.
        Timber.d("Topic subscription: %s", task.isSuccessful)
    }
}

class CloseMenuClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}

/** The "more" dialog's entries: 0 community, 1 settings, 2 sounds, 3 profile, 4 wallpapers. */
class MenuClickListener(private val index: Int, private val activity: MainActivity, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before navigating, so it doesn't stay over the new screen. An
        // index outside 0..4 only closes it.
        dialog.dismiss()
        when (index) {
            // The community fragment is added over the nav host's current fragment rather than
            // replacing it, and Back pops it off.
            0 -> activity.supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragment, CommunityFragment()).addToBackStack(null).commit()
            1 -> activity.startActivity(Intent(activity, AppSettingsActivity::class.java))
            2 -> activity.startActivity(Intent(activity, IshaChantActivity::class.java).putExtra("source", "menu"))
            3 -> activity.startActivity(Intent(activity, SsoProfileActivity::class.java))
            4 -> {
                // The category refresh starts first, in the view model's scope, and finishes
                // independently of the wallpapers screen.
                activity.viewModel.loadWallpapers()
                activity.startActivity(Intent(activity, WallpapersActivity::class.java).putExtra("source", "menu"))
            }
        }
    }
}

/** The bottom bar: 0 yoga, 1 home, 2 wisdom, 3 more, 4 the Sadhguru Exclusive card. */
class NavMenuClickListener(private val index: Int, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Indices outside 0..4 do nothing. Only index 4 needs the clicked view, which is passed
        // on.
        when (index) {
            0 -> activity.navigateToTab(R.id.navigation_yoga)
            1 -> activity.navigateToTab(R.id.navigation_home)
            2 -> activity.navigateToTab(R.id.navigation_wisdom)
            3 -> activity.navigateToTab(R.id.navigation_more)
            4 -> activity.gotoSadhguruExclusive(v)
        }
    }
}
