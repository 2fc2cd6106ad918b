/*
 * Carries landing-page pricing as string arrays: one of course names per language, plus actual
 * prices, offer prices and call-to-action URLs, alongside a discount flag.
 */
package com.zallator.isha.model

/**
 * The generated equals and hashCode compare these arrays by reference, not by content.
 */
data class IEOLandingPagePricingData (
    var isDiscountAvailable : Boolean ,
    var courseLangEn:Array<String> ,
    var courseLangHi : Array<String> ,
    var courseLangTa : Array<String> ,
    var courseLangTe : Array<String> ,
    var courseLangKn : Array<String> ,
    var courseLangMr : Array<String> ,
    var courseLangMl : Array<String> ,
    var courseLangGu : Array<String> ,
    var actualPrice : Array<String> ,
    var offerPrice : Array<String>,
    var ctaUrl : Array<String>
)
