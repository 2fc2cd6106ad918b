/*
 * Holds one saved set of notification toggles, a master switch plus per-category flags, keyed by
 * the Room primary key settingsId.
 */
package com.zallator.isha.database.entity

import androidx.room.PrimaryKey

data class NotificationSettingsEntity(
    @PrimaryKey
    val settingsId: Int,
    val isNotificationsSwitchChecked: Boolean,
    val newVideosChecked: Boolean,
    val newArticlesChecked: Boolean,
    val newPodcastsChecked: Boolean,
    val dmqChecked: Boolean,
    val announcementsChecked: Boolean
)
