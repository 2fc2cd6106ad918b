/*
 * Groups search parameters as reassignable Strings, including start and limit, under their own
 * names.
 */
package com.zallator.isha.model

data class SearchRequestModel(
    var search_term: String,
    var start: String,
    var limit: String,
    var lang_code: String
)
