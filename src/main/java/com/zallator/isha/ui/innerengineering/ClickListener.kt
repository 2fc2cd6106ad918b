/*
 * Routes clicks on the Inner Engineering screen by an integer index fixed at construction, with
 * the target always cast to InnerEngineeringActivity. Indices 0 and 1 open the video player.
 * Indices 2, 3, 6 and 8 log an analytics event and open one of the activity's URL fields. Index 4
 * starts IEOLandingActivity. Indices 5 and 7 run FindProgramsAction on the activity's ioScope, and
 * any other index throws.
 */
package com.zallator.isha.ui.innerengineering

import android.content.Intent
import android.view.View
import com.zallator.isha.ui.ieolanding.IEOLandingActivity
import com.zallator.isha.Analytics
import shared.app.core.ui.innerengineering.FindProgramsAction
import com.zallator.isha.utils.IntentUtils
import kotlinx.coroutines.launch

// Handles the clicks wired in InnerEngineeringActivity.onPostCreate, chosen by index
class ClickListener(private val index: Int,private val target: Any) : View.OnClickListener {
    /**
     * The clicked view is ignored, so the result depends only on index and target; a target that
     * is not an InnerEngineeringActivity fails the cast with ClassCastException.
     */
    override fun onClick(view: View) {
        when (index) {
            // Indices 0 and 1 behave the same, so the play icon and the thumbnail both open the
            // same video.
            0 ->{InnerEngineeringActivity.launchYoutubePlayer((target as InnerEngineeringActivity))}
            1 ->{InnerEngineeringActivity.launchYoutubePlayer((target as InnerEngineeringActivity))}
            2 ->{
                Analytics.logClick("try_now_webinar", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")

                // After the cast, target is smart-cast, so webinarUrl is read from the activity at
                // click time and picks up any later change to that var.
                IntentUtils.openUrl(target as InnerEngineeringActivity, target.webinarUrl)

            }
            3 ->{
                Analytics.logClick("learn_more_webinar", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")

                IntentUtils.openUrl(target as InnerEngineeringActivity, target.learnMoreUrl)
            }
            4 ->{
                //sign up with ieo
                Analytics.logClick("sign_up_ieo", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")
                // Two analytics events are logged for this click, one before the activity starts
                // and one after.
                val intent = Intent(target as InnerEngineeringActivity, IEOLandingActivity::class.java)
                target.startActivity(intent)
                Analytics.logClick(
                    "Sign up", "Inner Engineering", "", "IEO Clicked"
                )
            }

            // FindProgramsAction runs in a coroutine on the activity's IO scope, off the main
            // thread, and shares that scope's Job; index 7 does the same with "5815" in place of
            // "130".
            5 ->{
                //find programs
                Analytics.logClick("find_programs_iec", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")
                (target as InnerEngineeringActivity).ioScope.launch { FindProgramsAction(target,"130") }
            }

            6 ->{
                // learn more iec
                Analytics.logClick("learn_more_iec", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")
                IntentUtils.openUrl(target as InnerEngineeringActivity, target.completionUrl)
            }

            7 ->{
                // find programs
                Analytics.logClick("find_programs_ietotal", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")
                (target as InnerEngineeringActivity).ioScope.launch { FindProgramsAction(target,"5815") }
            }

            8 ->{
                // learn more
                Analytics.logClick("learn_more_ietotal", "yoga_yoga_beginner_innerengineering",
                    "yoga", "Yoga-Yoga Clicked")
                IntentUtils.openUrl(target as InnerEngineeringActivity, target.totalUrl)
            }
            else -> throw NullPointerException()
        }
    }
}
