/*
 * Holds the stream for each language offered in one EST or PST session, because the master model
 * uses this type for both.
 */
package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

data class ESTLanguage(
    @SerializedName("ENGLISH")
    val english: LangStreamUrl,
    @SerializedName("TAMIL")
    val tamil: LangStreamUrl,
    @SerializedName("SPANISH")
    val spanish: LangStreamUrl,
    @SerializedName("FRENCH")
    val french: LangStreamUrl,

)
