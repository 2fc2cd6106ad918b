/*
 * Copies each quotesV2 item into a QuoteV2, with the given date overriding the item's own date.
 */
@file:JvmName("QuotesV2Kt")

package com.zallator.isha.database.entity

fun QuotesContainerV2.toQuoteList(date: String): List<QuoteV2> =
    response.quotesV2.map {
        // The arguments are positional and all strings, so a reordering would still compile but
        // put values in the wrong fields.
        QuoteV2(
            it.id,
            it.image_name,
            it.eng_text,
            it.lang_text,
            it.show_signature,
            date,
            it.announcement
        )
    }
