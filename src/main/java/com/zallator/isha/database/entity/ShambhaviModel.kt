/*
 * Holds two mutable strings, both set empty by the no-argument constructor.
 */
package com.zallator.isha.database.entity

data class ShambhaviModel(
        var movieTitle: String,
        var releaseDate: String
) {
    constructor() : this("", "")
}
