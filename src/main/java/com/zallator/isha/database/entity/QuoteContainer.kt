/*
 * Wraps the QuoteResponse whose quote list toQuoteList maps into Quote objects.
 */
package com.zallator.isha.database.entity

data class QuoteContainer(
    val response: QuoteResponse
)
