/*
 * Models one record that Gson parses from JSON. It holds an integer id, plus a nullable image URL
 * and a nullable blog URL for each of eight prefixes: ta, te, en, gu, hi, kn, ml and mr. Gson
 * fills the private fields using the @SerializedName keys. Callers read them only through the
 * explicit getters, which return each stored value unchanged, and any key missing from the JSON
 * leaves its field null.
 */
package com.zallator.isha.database.entity

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so Kotlin generates no accessors for them, and the hand-written getX
 * functions do not clash with generated ones on the JVM.
 */
data class MeditationTab(
    private val id: Int,
    @SerializedName("ta_image_url") private val taImageUrl: String?,
    @SerializedName("ta_blog_url") private val taBlogUrl: String?,
    @SerializedName("te_image_url") private val teImageUrl: String?,
    @SerializedName("te_blog_url") private val teBlogUrl: String?,
    @SerializedName("en_image_url") private val enImageUrl: String?,
    @SerializedName("en_blog_url") private val enBlogUrl: String?,
    @SerializedName("gu_image_url") private val guImageUrl: String?,
    @SerializedName("gu_blog_url") private val guBlogUrl: String?,
    @SerializedName("hi_image_url") private val hiImageUrl: String?,
    @SerializedName("hi_blog_url") private val hiBlogUrl: String?,
    @SerializedName("kn_image_url") private val knImageUrl: String?,
    @SerializedName("kn_blog_url") private val knBlogUrl: String?,
    @SerializedName("ml_image_url") private val mlImageUrl: String?,
    @SerializedName("ml_blog_url") private val mlBlogUrl: String?,
    @SerializedName("mr_image_url") private val mrImageUrl: String?,
    @SerializedName("mr_blog_url") private val mrBlogUrl: String?


) {
    /**
     * id has no annotation, so Gson matches it to the JSON key id by field name.
     */
    fun getId(): Int {
        return id
    }

    fun getTaImageUrl(): String? {
        return taImageUrl
    }

    fun getTaBlogUrl(): String? {
        return taBlogUrl
    }

    fun getTeImageUrl(): String? {
        return teImageUrl
    }

    fun getTeBlogUrl(): String? {
        return teBlogUrl
    }

    fun getEnImageUrl(): String? {
        return enImageUrl
    }

    fun getEnBlogUrl(): String? {
        return enBlogUrl
    }

    fun getGuImageUrl(): String? {
        return guImageUrl
    }

    fun getGuBlogUrl(): String? {
        return guBlogUrl
    }

    fun getHiImageUrl(): String? {
        return hiImageUrl
    }

    fun getHiBlogUrl(): String? {
        return hiBlogUrl
    }

    fun getKnImageUrl(): String? {
        return knImageUrl
    }

    fun getKnBlogUrl(): String? {
        return knBlogUrl
    }

    fun getMlImageUrl(): String? {
        return mlImageUrl
    }

    fun getMlBlogUrl(): String? {
        return mlBlogUrl
    }

    fun getMrImageUrl(): String? {
        return mrImageUrl
    }

    fun getMrBlogUrl(): String? {
        return mrBlogUrl
    }


}
