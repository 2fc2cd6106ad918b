package com.zallator.isha.model.fmf

import com.google.gson.annotations.SerializedName

/**
 * Sessions are grouped by timezone code, read from uppercase JSON keys.
 */
data class FMFSessionMasterModel(
    @SerializedName("IST")
    val istList: List<Ist>,
    @SerializedName("CET")
    val cetList: List<Cet>,
    @SerializedName("EST")
    val estList: List<Est>,
    @SerializedName("PST")
    val pstList: List<Pst>
)

// Each timezone's sessions carry the stream of each language offered there; the Pacific sessions
// offer the same languages as the Eastern ones.
typealias Ist = ISTLanguage
typealias Cet = CETLanguage
typealias Est = ESTLanguage
typealias Pst = ESTLanguage
