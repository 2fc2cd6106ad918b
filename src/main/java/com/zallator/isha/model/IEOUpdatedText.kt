/*
 * Holds a visibility flag and one text per language, each language in its own non-null String
 * field.
 */
package com.zallator.isha.model

data class IEOUpdatedText(
        var isVisible : Boolean,
        var ieoTextEn : String ,
        var ieoTextTa : String,
        var ieoTextTe : String,
        var ieoTextGu : String,
        var ieoTextHi : String,
        var ieoTextMl : String,
        var ieoTextMr : String,
        var ieoTextKn : String
)
