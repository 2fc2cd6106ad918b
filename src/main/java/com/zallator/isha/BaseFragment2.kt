package com.zallator.isha

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments.
 */
open class BaseFragment2 : Fragment() {

    /**
     * The host calls this when the fragment must stop its audio; a fragment that plays audio
     * pauses it here.
     */
    open fun pauseIfPlaying() {}
}
