package com.zallator.isha.database.entity

/**
 * Daily presence reminder: the switch and which lead time (5, 10, 15 or 20 minutes) is chosen.
 */
data class PresenceSettings(
    val settingsId: Int,
    val isPresenceAlarmChecked: Boolean,
    val presence5MinButtonSelected: Boolean,
    val presence10MinButtonSelected: Boolean,
    val presence15MinButtonSelected: Boolean,
    val presence20MinButtonSelected: Boolean
)
