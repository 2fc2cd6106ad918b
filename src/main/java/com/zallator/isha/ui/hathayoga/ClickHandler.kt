/*
 * Routes clicks from the Hatha Yoga screen's buttons, links and images to actions on a
 * HathaYogaActivity, choosing the action by the integer index given at construction. Most branches
 * first log a click event through Analytics. Each branch then opens the nearby-program search with
 * a category string, opens one of the activity's URL fields, plays the intro video, or starts
 * YogaToolsActivity. The target is held as Any and cast on each click, so it must be a
 * HathaYogaActivity.
 */
package com.zallator.isha.ui.hathayoga

import android.content.Intent
import android.view.View

import com.zallator.isha.ui.yogatools.YogaToolsActivity

import com.zallator.isha.Analytics
import com.zallator.isha.utils.IntentUtils

/**
 * Each index is fixed when the activity wires its views in onPostCreate. Among 0–3 and 8–11, even
 * indexes are find-programs buttons and odd ones are learn-more links.
 */
class ClickHandler(private val index: Int, private val target: Any) : View.OnClickListener{
    override fun onClick(view: View) {
        when(index) {
        0 -> {
            // Find-programs branches pass the activity's stored location. If that location has not
            // loaded yet, currentCountry is null and openProgramsNearby shows a toast instead of
            // navigating. The last argument becomes the program_category extra for that practice.
            Analytics.logClickEvent("find_programs_bhutashuddhi", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).openProgramsNearby(
                target.currentCountry,
                target.currentCity,
                target.latitude,
                target.longitude,
                "125"
            )
        }
        1 -> {
            // Learn-more branches use apply so the activity is both the context for
            // IntentUtils.openUrl and the owner of the URL field being read.
            Analytics.logClickEvent("learn_more_bhutashuddhi", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).apply { IntentUtils.openUrl(this, bhutaShuddhiUrl) }
        }
        2 -> {
            Analytics.logClickEvent("find_programs_yogasanas", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).openProgramsNearby(
                target.currentCountry,
                target.currentCity,
                target.latitude,
                target.longitude,
                "121"
            )
        }
        3 -> {
            Analytics.logClickEvent("learn_more_yogasanas", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).apply { IntentUtils.openUrl(this, yogaAsanasUrl) }
        } 4 -> (target as HathaYogaActivity).launchIntroVideo()
        // Indexes 4 and 5, the play icon and the header image, both start the intro video and log
        // no click event here.
        5 -> (target as HathaYogaActivity).launchIntroVideo()
        6 -> {
            // The source tag goes to YogaToolsActivity as its "source" extra, which its practices
            // hand on to the practice screen as "yoga_tools_src".
            val intent = Intent(target as HathaYogaActivity, YogaToolsActivity::class.java)
            intent.putExtra("source", "yoga_hathayoga_ishaupayoga")
            (target as HathaYogaActivity).startActivity(intent)
        }
        7 -> {
            Analytics.logClickEvent("learn_free_ishaupayoga", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).apply { IntentUtils.openUrl(this, ishaVideosUrl) }
        }
        8 -> {
            Analytics.logClickEvent("find_programs_suryakriya", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).openProgramsNearby(
                target.currentCountry,
                target.currentCity,
                target.latitude,
                target.longitude,
                "122"
            )
        }
        9 -> {
            Analytics.logClickEvent("learn_more_suryakriya", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).apply { IntentUtils.openUrl(this, suryaKriyaUrl) }
        }
        10 -> {
            Analytics.logClickEvent("find_programs_angamardhana", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).openProgramsNearby(
                target.currentCountry,
                target.currentCity,
                target.latitude,
                target.longitude,
                "124"
            )
        }
        11 -> {
            Analytics.logClickEvent("learn_more_angamardhana", "yoga_yoga_beginner_hathayoga", "yoga", "Yoga-Yoga Clicked")
            (target as HathaYogaActivity).apply { IntentUtils.openUrl(this, angamardhanaUrl) }
        }
        else -> throw NullPointerException()
    }

    }
}
