/*
 * Holds the Inner Engineering page's actions: a sign-in listener, a suspend function that swaps in
 * a signed-in user's intro video, and one that opens the program list for a category. Both suspend
 * functions read the database on the caller's dispatcher. They switch to Main before touching
 * views or starting activities.
 */
package shared.app.core.ui.innerengineering

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.core.common.data.image.ImageLoader
import app.shared.core.util.UrlUtils
import com.lorsalia.app.R
import com.zallator.isha.ui.ieointermediate.IeoIntermediateActivity
import com.zallator.isha.ui.innerengineering.InnerEngineeringActivity
import com.zallator.isha.ui.yoga.activity.IshaProgramsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Signing in to Inner Engineering Online goes through its front door. */
class SignInClickListener(private val activity: InnerEngineeringActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(Intent(activity, IeoIntermediateActivity::class.java))
    }
}

/**
 * A user signed in to the course sees its intro video (the stored Login's introVideo) in place of
 * the page's own, thumbnail included.
 */
suspend fun loadVideoJob(activity: InnerEngineeringActivity) {
    val introVideo = activity.appDatabase.ieoCourseDao.getLogin()?.introVideo
    // With no stored login, or a login without an intro video, the page's default video and
    // thumbnail stay as they are.
    if (introVideo.isNullOrEmpty()) return
    withContext(Dispatchers.Main) {
        activity.youtubeUrl = introVideo
        // The thumbnail URL is built from the video id parsed out of the intro video URL.
        val thumbnail = UrlUtils.getYoutubeVideoThumbnailUrl(UrlUtils.getYoutubeVideoId(introVideo))
        ImageLoader.loadImage(activity.findViewById<ImageView>(R.id.inner_engineering_video), thumbnail)
    }
}

/**
 * Lists the Isha programs of [categoryId] near the stored location (none stored: the list's
 * defaults), as the Hatha Yoga page does.
 */
suspend fun FindProgramsAction(activity: InnerEngineeringActivity, categoryId: String) {
    val location = activity.appDatabase.getLocationDAO().getCurrentLocation()
    withContext(Dispatchers.Main) {
        location.observe(activity) {
            // Removing the observers on the first value makes this a one-shot read, so later
            // location changes do not open the list again.
            location.removeObservers(activity)
            activity.startActivity(Intent(activity, IshaProgramsActivity::class.java).apply {
                // A null location gives empty strings for country, locality, latitude and
                // longitude.
                putExtra("country", it?.currentCountry.orEmpty())
                putExtra("program_category", categoryId)
                putExtra("locality", it?.currentCity.orEmpty())
                putExtra("latitude", it?.latitude.orEmpty())
                putExtra("longitude", it?.longitude.orEmpty())
                putExtra("source", "programInfoBeginnersIE")
            })
        }
    }
}
