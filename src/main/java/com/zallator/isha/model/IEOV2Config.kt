/*
 * Holds two immutable Boolean flags, set only through the constructor.
 */
package com.zallator.isha.model

data class IEOV2Config(
    val is_under_maintanance : Boolean ,
    val is_new_ieo_version : Boolean
)
