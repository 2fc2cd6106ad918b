package com.zallator.isha.model

/**
 * IEO discounted info, with its texts in each language.
 */
data class IEODiscountedInfo(
    var isVisible: Boolean,
    var ieoText1En: String,
    var ieoText1Ta: String,
    var ieoText1Te: String,
    var ieoText1Gu: String,
    var ieoText1Hi: String,
    var ieoText1Ml: String,
    var ieoText1Mr: String,
    var ieoText1Kn: String,
    var ieoText2En: String,
    var ieoText2Ta: String,
    var ieoText2Te: String,
    var ieoText2Gu: String,
    var ieoText2Hi: String,
    var ieoText2Ml: String,
    var ieoText2Mr: String,
    var ieoText2Kn: String
)
