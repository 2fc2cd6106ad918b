/*
 * Wraps the single Boolean swipeOnQuoteDetails in an immutable data class.
 */
package com.zallator.isha.database.entity

data class SwipeOnQuote(val swipeOnQuoteDetails: Boolean)
