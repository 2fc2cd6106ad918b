/*
 * Holds the ResponseV2 whose quotesV2 list toQuoteList maps.
 */
package com.zallator.isha.database.entity

data class QuotesContainerV2(val response: ResponseV2)
