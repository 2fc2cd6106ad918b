/*
 * Mutable record holding one donation entry's text, links and analytics source.
 */
package com.zallator.isha.model

/**
 * Every property defaults to null, so an instance can be created empty and filled in later.
 */
data class DonationData(
        var donateId: String? = null,
        var header: String? = null,
        var title: String? = null,
        var thumbnail: Int? = null,
        var quoteAuthor: String? = null,
        var description: String? = null,
        var donateURL: String? = null,
        var volunteerURL: String? = null,
        var learnMoreURL: String? = null,
        var analyticsFrom: String? = null,
        var program: String? = null
)
