/*
 * Pairs a URL string with a name string.
 */
package com.zallator.isha.database.entity

data class Site constructor(
        val url: String,
        val name: String
)
