/*
 * Pairs an animation key with a flag for starting that animation.
 */
package com.zallator.isha.database.entity

data class AppAnimConfig(val animKey: String,
                         val startAnimation: Boolean)
