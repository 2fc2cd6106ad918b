package com.zallator.isha.database.entity

import media.video.model.VideoItem

/**
 * Wraps the video item list, which is non-null but may be empty.
 */
data class DailyWisdomVideoContainer(
    val items: List<VideoItem>
)
