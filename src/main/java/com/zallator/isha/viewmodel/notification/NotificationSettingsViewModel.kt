/*
 * Exposes one stored row of notification switches and writes a changed copy back whenever a switch
 * handler runs. Each handler passes a copy function to update, which starts from the last row
 * settings delivered and inserts only when the result differs.
 */
package com.zallator.isha.viewmodel.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.NotificationSettingsEntity

/**
 * The notification switches, kept in the NotificationSettingsEntity row; the layout shows the row
 * and calls a change handler per switch. Until a switch is changed every one counts as on.
 */
class NotificationSettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val dao = DatabaseProvider.getDatabase(application).notificationSettingsDao

    val settings: LiveData<NotificationSettingsEntity> = dao.getSettings().map { it ?: DEFAULT_SETTINGS }

    fun onNotificationsChanged(checked: Boolean) = update { it.copy(isNotificationsSwitchChecked = checked) }

    fun onNewVideosChanged(checked: Boolean) = update { it.copy(newVideosChecked = checked) }

    fun onNewArticlesChanged(checked: Boolean) = update { it.copy(newArticlesChecked = checked) }

    fun onNewPodcastsChanged(checked: Boolean) = update { it.copy(newPodcastsChecked = checked) }

    fun onDmqChanged(checked: Boolean) = update { it.copy(dmqChecked = checked) }

    fun onAnnouncementsChanged(checked: Boolean) = update { it.copy(announcementsChecked = checked) }

    /** Stores the row when the change alters it; settings then shows it. */
    private fun update(change: (NotificationSettingsEntity) -> NotificationSettingsEntity) {
        // settings.value is set only while the mapped LiveData is observed, as by the bound
        // layout; before that, a change applies to the defaults.
        val current = settings.value ?: DEFAULT_SETTINGS
        val changed = change(current)
        // Example: turning new videos off on the default row yields a copy with newVideosChecked
        // false, which differs and is inserted; repeating the same change inserts nothing.
        if (changed != current) dao.insert(changed)
    }

    companion object {
        val DEFAULT_SETTINGS = NotificationSettingsEntity(1, true, true, true, true, true, true)
    }
}
