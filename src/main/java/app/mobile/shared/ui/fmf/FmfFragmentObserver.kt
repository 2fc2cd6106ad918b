/*
 * Opens YoutubePlayerActivity for the tapped stream button's index, with that language's YouTube
 * URL, the card's current text as title, and fixed source and category extras.
 */
package app.mobile.shared.ui.fmf

import android.content.Intent
import androidx.lifecycle.Observer
import com.zallator.isha.ui.fmf.FmfFragment
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity

/** Opens the stream of the tapped button in the YouTube player. */
class FmfFragmentObserver(private val fragment: FmfFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // An index with no stream opens nothing. That covers a language without a URL, an index
        // past 3, and any tap before the sessions have loaded.
        val url = fragment.viewModel.streams.getOrNull(value) ?: return
        val intent = Intent(fragment.requireContext(), YoutubePlayerActivity::class.java)
        intent.putExtra("video_youtube_url", url)
        intent.putExtra("title", fragment.text)
        intent.putExtra("source", "home screen")
        intent.putExtra("category", "live")
        intent.putExtra("eventName", "fmf video viewed")
        fragment.startActivity(intent)
    }
}
