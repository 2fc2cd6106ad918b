/*
 * Turns a home tile tap into a MainActivity start carrying a mediaType and the source home, after
 * logging the tile event. Index 0 instead hands off to the fragment's IEO opener and logs nothing.
 * Any index above 3 maps to wisdom_read.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.zallator.isha.Analytics
import com.zallator.isha.MainActivity
import com.zallator.isha.ui.homestatic.HomeStaticContentFragment

/**
 * The home tiles: 0 IEO, 1 premium programs (the yoga tab's upcoming programs), 2 videos, 3
 * podcasts, 4 blogs (the wisdom tab's watch, listen and read pages). MainActivity opens the tabs
 * by the mediaType it is started with.
 */
class HomeStaticClickListener(private val index: Int, private val fragment: HomeStaticContentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val mediaType = when (index) {
            0 -> {
                fragment.openIeoForPreferredLanguage()
                return
            }
            1 -> "yoga_upcomingPrograms"
            2 -> "wisdom_video"
            3 -> "wisdom_audio"
            else -> "wisdom_read"
        }
        Analytics.logEvent(mediaType, "home", "home tiles", "Tile Clicked")
        val intent = Intent(fragment.requireContext(), MainActivity::class.java)
        intent.putExtra("mediaType", mediaType)
        intent.putExtra("source", "home")
        // CLEAR_TOP clears the activities above a MainActivity already in the task instead of
        // stacking another one on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        fragment.startActivity(intent)
    }
}
