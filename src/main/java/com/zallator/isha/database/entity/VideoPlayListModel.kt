/*
 * Describes a video feed parsed by Gson. feed_instance_id maps to feedInstanceId, and every other
 * key matches its property name.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class VideoPlayListModel (
    val playlist: List<PlayList>,
    val links: Links,
    val description: String,
    val title: String,
    @SerializedName("feed_instance_id")
    val feedInstanceId: String,
    val feedid: String,
    val kind: String
)
