/*
 * Describes one carousel entry by event name, tag, an integer limit and a list of integer content
 * ids.
 */
package com.zallator.isha.model

data class CarouselMahashivratriItem(
    val event_name: String,
    var tag: String,
    val limit: Int,
    var contentId: List<Int>
)
