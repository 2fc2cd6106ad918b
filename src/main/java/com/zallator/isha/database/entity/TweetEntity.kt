/*
 * Holds one tweet as Gson reads it, with @SerializedName mapping snake_case JSON keys onto fields;
 * entities carries the nested media that getAllMedia flattens.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class TweetEntity(
    var id: Long,
    @field:SerializedName("id_str")
    var idStr: String,
    @field:SerializedName("created_at")
    var createdAt: String?,
    @field:SerializedName("full_text")
    var full_text: String?,
    @field:SerializedName("source")
    var source: String? = null,
    @field:SerializedName("retweet_count")
    var retweetCount: Int? = 0,
    @field:SerializedName("favorite_count")
    var favoriteCount: Int?,
    @field:SerializedName("favorited")
    var favorited: Boolean?,
    @field:SerializedName("retweeted")
    var retweeted: Boolean?,
    @field:SerializedName("lang")
    var lang: String?,
    var entities: Entities?
) {
    /**
     * Sets every field to a fixed value: id 1, retweetCount 200, favoriteCount 100, both flags
     * false, empty strings, and Entities built from an empty list.
     */
    constructor() : this(
        1,
        "",
        "",
        "",
        "",
        2_00,
        1_00,
        false,
        false,
        "",
        Entities(listOf())
    )
}
