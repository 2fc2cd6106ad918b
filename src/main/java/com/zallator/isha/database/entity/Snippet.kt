/*
 * Holds mutable text fields plus a thumbnail container.
 */
package com.zallator.isha.database.entity

data class Snippet(
    var publishedAt: String,
    var channelId: String,
    var title: String,
    var description: String,
    var thumbnails: ThumbnailContainer,
    var thumb: String = ""

) {
    /**
     * The no-argument form sets every string empty, including in the three Thumbnail values.
     */
    constructor() : this(
        "", "", "", "",
        ThumbnailContainer(Thumbnail(""), Thumbnail(""), Thumbnail("")),
        ""
    )
}
