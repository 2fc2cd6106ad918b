/*
 * Holds one video record as parsed from JSON with Gson. Properties annotated with @SerializedName
 * read the snake_case key named there, and the rest read the key that matches their own name.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing use all sixteen constructor properties, so two records that differ only in
 * thumbUrl are unequal. Gson sets fields by reflection, so a key missing from the JSON leaves even
 * a non-null property such as videoUrl null.
 */
data class VideoEntity(@SerializedName("content_id")val contentId :String,
                       val title :String ,
                       val excerpt :String?,
                       val content :String?,
                       @SerializedName("share_url") val shareUrl :String ,
                       val langcode :String?,
val type :String?,
                       @SerializedName("created_on") val createdOn :String?,
                       @SerializedName("created_by") val createdBy :String?,
                       @SerializedName("post_id") val postId :String?,
                       @SerializedName("category_id") val categoryId :String?,
                       @SerializedName("category_name") val categoryName :String?,
                       @SerializedName("tag_id") val tagId :String?,
                       @SerializedName("tag_name") val tagName :String?,
                       @SerializedName("rt_wp_rest_thumbnail")val thumbUrl :String?,
                       @SerializedName("video_url") val videoUrl :String)
