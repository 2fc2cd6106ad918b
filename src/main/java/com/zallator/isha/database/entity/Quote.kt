/*
 * Flat quote record, with every field held as a string.
 */
package com.zallator.isha.database.entity

data class Quote(
    val id: String,
    val imageName: String,
    val engText:String,
    val langText: String,
    val date:String,
    val showSignature:String,
    val announcement:String)
