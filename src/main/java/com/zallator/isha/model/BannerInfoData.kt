/*
 * Holds three nullable strings for a banner: an image, its text and a language, so any of them may
 * be absent.
 */
package com.zallator.isha.model

data class BannerInfoData(
    val banner_image: String?,
    val banner_text: String?,
    val language: String?
)
