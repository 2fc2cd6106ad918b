/*
 * Restores the reminder switch and lead-time choice from the stored PresenceSettings row, then
 * saves each later change and schedules or cancels the reminder alarm to match. The play button
 * toggles audio through the host activity's service, stopping it directly or starting the service
 * with the PLAY action, so the host must be a PresenceTimeActivity.
 */
package common.app.core.ui.presence

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorsalia.app.R
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.PresenceSettings
import com.zallator.isha.ui.presenceTime.AlarmReceiver
import com.zallator.isha.ui.presenceTime.BackgroundMusicIntentService
import com.zallator.isha.ui.presenceTime.PresenceTimeActivity
import isha.app.ui.databinding.LayoutPresenceTimeMeditateBinding

/**
 * The meditate page: plays or stops the presence audio, and keeps the daily reminder (on or off,
 * and how many minutes before the presence time) in the PresenceSettings table and the alarm.
 */
class PresenceMeditateFragment : Fragment() {
    private lateinit var binding: LayoutPresenceTimeMeditateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutPresenceTimeMeditateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored row the layout's own defaults stay in place.
        DatabaseProvider.getDatabase(requireContext()).appDao().presenceSettingsInfo?.let {
            binding.switchPresenceReminder.isChecked = it.isPresenceAlarmChecked
            binding.rgPresenceLead.check(
                when {
                    // Flags are tested in 5, 10, 15 order and the first true one wins; a row with
                    // none set shows 20, just as saveReminder maps any other id to 20.
                    it.presence5MinButtonSelected -> R.id.rb_presence_5
                    it.presence10MinButtonSelected -> R.id.rb_presence_10
                    it.presence15MinButtonSelected -> R.id.rb_presence_15
                    else -> R.id.rb_presence_20
                }
            )
        }
        // Listeners are attached only after restoring, so putting back the saved state does not
        // trigger a save or a reschedule.
        binding.switchPresenceReminder.setOnCheckedChangeListener { _, _ -> saveReminder() }
        binding.rgPresenceLead.setOnCheckedChangeListener { _, _ -> saveReminder() }
        binding.ivPresencePlay.setOnClickListener {
            val service = (requireActivity() as PresenceTimeActivity).mService
            val wasPlaying = service.isPlaying()
            if (wasPlaying) {
                service.stopPlayback()
            } else {
                requireContext().startService(
                    Intent(requireContext(), BackgroundMusicIntentService::class.java).setAction("PLAY")
                )
            }
            // The icon follows the state read before the tap, not a fresh read from the service
            // after it.
            showPlaying(!wasPlaying)
        }
    }

    private fun showPlaying(playing: Boolean) {
        binding.ivPresencePlay.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_podcast_play)
    }

    private fun saveReminder() {
        val checked = binding.switchPresenceReminder.isChecked
        // RadioGroup returns -1 when nothing is checked; that stores all four lead flags false
        // and, with the switch on, schedules 20 minutes.
        val lead = binding.rgPresenceLead.checkedRadioButtonId
        DatabaseProvider.getDatabase(requireContext()).appDao().savePresenceSettings(
            PresenceSettings(
                1, checked,
                lead == R.id.rb_presence_5, lead == R.id.rb_presence_10,
                lead == R.id.rb_presence_15, lead == R.id.rb_presence_20
            )
        )
        if (checked) {
            // Example: rb_presence_10 checked with the switch on stores (1, true, false, true,
            // false, false) and schedules with 10.
            val minutes = when (lead) {
                R.id.rb_presence_5 -> 5
                R.id.rb_presence_10 -> 10
                R.id.rb_presence_15 -> 15
                else -> 20
            }
            AlarmReceiver.scheduleReminder(AlarmReceiver(), minutes)
        } else {
            SadhguruApplication.getInstance().cancelAlarm()
        }
    }
}
