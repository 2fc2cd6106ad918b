/*
 * Holds a count string and the article list that Gson reads from the "data" key.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

data class ArticleContainer(
    val count: String,
    @SerializedName("data")
    val articleList: List<ArticleEntity>
)
