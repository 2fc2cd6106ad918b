/*
 * Pairs a notification type with a notification action, both nullable strings with no Gson
 * annotations.
 */
package com.zallator.isha.model

data class MandalaNotificationDictionary(
    val NotificationType:String?,
    val NotificationAction:String?
)
