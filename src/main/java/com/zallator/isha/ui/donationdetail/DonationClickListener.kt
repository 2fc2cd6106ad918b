/*
 * Each button of the campaign page gets its own listener with one DonationClickType. On a click it
 * reads the activity's current links, header and video URI, so values set after the listener was
 * made are used.
 */
package com.zallator.isha.ui.donationdetail

import android.content.Intent
import android.view.View
import com.zallator.isha.Analytics
import com.zallator.isha.ui.youtubePlayer.YoutubePlayerActivity
import com.zallator.isha.utils.IntentUtils

enum class DonationClickType {
    DONATE_CLICK, VOLUNTEER_CLICK, MORE_INFO_CLICK, PLAY_VIDEO_CLICK, IMAGE_CLICK
}

/**
 * The buttons of a campaign page: donate, volunteer and more info open the campaign's links; the
 * play icon and the thumbnail play its video.
 */
class DonationClickListener(
    private val type: DonationClickType,
    private val activity: DonationDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null donationData leaves header null, and null is passed on as the title and the log
        // label.
        val header = activity.donationData?.header
        when (type) {
            DonationClickType.DONATE_CLICK -> openLink(activity.viewModel?.paynowClick, "donate", header)
            DonationClickType.VOLUNTEER_CLICK -> openLink(activity.viewModel?.volunteerClick, "volunteer", header)
            DonationClickType.MORE_INFO_CLICK -> openLink(activity.viewModel?.moreinfoClick, "learn_more", header)
            // Both types start the player with the campaign header as its title and ask for
            // portrait orientation.
            DonationClickType.PLAY_VIDEO_CLICK, DonationClickType.IMAGE_CLICK -> {
                val intent = Intent(activity, YoutubePlayerActivity::class.java)
                intent.putExtra("video_youtube_url", activity.youtubeUri)
                intent.putExtra("title", header)
                intent.putExtra("source", "community_donations")
                intent.putExtra("category", "donations")
                intent.putExtra("eventName", "community donation video viewed")
                intent.putExtra("yt_player_orientation", "yt_portrait")
                activity.startActivity(intent)
            }
        }
    }

    /**
     * A null URL opens nothing, but the click is still logged. action builds the event name:
     * "donate", for example, gives community_donations_donate.
     */
    private fun openLink(url: String?, action: String, header: String?) {
        url?.let { IntentUtils.openUrl(activity, it) }
        Analytics.logClickEvent("community_donations_${action}", header, "donations", "Community Clicked")
    }
}
