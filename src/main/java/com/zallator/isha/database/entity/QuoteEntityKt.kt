/*
 * Converts a parsed container into a list of Quote objects that all carry one caller-given date.
 */
@file:JvmName("QuoteEntityKt")

package com.zallator.isha.database.entity

/**
 * Keeps the list order, and an empty quote list gives an empty result.
 */
fun QuoteContainer.toQuoteList(date: String): List<Quote> =
    response.quoteList.map {
        // The entity's own date is dropped in favor of the date parameter.
        Quote(
            id = it.id,
            imageName = it.imageName,
            engText = it.engText,
            langText = it.langText,
            date = date,
            showSignature = it.showSignature,
            announcement = it.announcement
        )
    }
