/*
 * Pairs an animation key with whether that animation should start.
 */
package com.zallator.isha.database.entity

data class IEOAnimConfig(
    val animKey: String,
    val startAnimation: Boolean
)
