/*
 * Maps a JSON object keyed by ENGLISH, HINDI, TAMIL and RUSSIAN to one stream entry per language.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class ISTLanguage(
    @SerializedName("ENGLISH")
    val english: LangStreamUrl,
    @SerializedName("HINDI")
    val hindi: LangStreamUrl,
    @SerializedName("TAMIL")
    val tamil: LangStreamUrl,
    @SerializedName("RUSSIAN")
    val russian: LangStreamUrl
)
