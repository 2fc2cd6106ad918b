/*
 * Starts the activity that matches the card index given by CommunityFragment, so one listener
 * class serves all four community cards.
 */
package com.zallator.isha.ui.community

import android.content.Intent
import android.view.View
import com.zallator.isha.ui.center.CentersActivity
import com.zallator.isha.ui.donate.DonateActivity
import com.zallator.isha.ui.meetsathguru.MeetSadhguruActivity
import com.zallator.isha.ui.spaces.SpacesActivity

class CommunityClickListener(
    private val index : Int,
    private val fragment: CommunityFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only indices 0 to 3 have a target; any other index throws NullPointerException on the
        // first click, not when the listener is built.
        val clazz = when (index) {
            0 -> DonateActivity::class.java
            1 -> MeetSadhguruActivity::class.java
            2 -> SpacesActivity::class.java
            3 -> CentersActivity::class.java
            else -> throw NullPointerException()
        }

        val intent = Intent(fragment.activity,clazz)
        fragment.startActivity(intent)
    }
}
