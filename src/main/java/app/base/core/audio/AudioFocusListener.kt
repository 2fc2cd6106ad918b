/*
 * Lets BackgroundMusicService register with AudioManager through this small object, which passes
 * every focus change on unchanged.
 */
package app.base.core.audio

import android.media.AudioManager
import com.zallator.isha.service.BackgroundMusicService

/** Hands focus changes to the service. */
class AudioFocusListener(private val service: BackgroundMusicService) :
    AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        service.onAudioFocusChange(focusChange)
    }
}
