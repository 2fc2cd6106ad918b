/*
 * Inflates the card layout. On a tap it logs the analytics event and starts MainActivity with
 * extras naming the yoga upcoming-programs section, with home as the source.
 */
package com.zallator.isha.screens.nearbyprograms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.MainActivity

/** The home card of the programs near the user: a tap opens the yoga tab's upcoming programs. */
class NearbyProgramsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nearby_programs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.card_nearby_programs).setOnClickListener {
            Analytics.trackEvent("nearby_programs", "home", "yoga_programs", "Home Clicked")
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.putExtra("mediaType", "yoga_upcomingPrograms")
            intent.putExtra("source", "home")
            // CLEAR_TOP closes any activities above an existing MainActivity in the task, so back
            // does not return to the screens that were above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }
}
