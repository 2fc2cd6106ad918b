/*
 * Holds the stream for each language offered in one CET session, which Gson reads from uppercase
 * keys such as "ENGLISH".
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class CETLanguage(
    @SerializedName("ENGLISH")
    val english: LangStreamUrl,
    @SerializedName("SPANISH")
    val spanish: LangStreamUrl,
    @SerializedName("FRENCH")
    val french: LangStreamUrl,
    @SerializedName("GERMAN")
    val german: LangStreamUrl,
    @SerializedName("RUSSIAN")
    val russian: LangStreamUrl,

)
