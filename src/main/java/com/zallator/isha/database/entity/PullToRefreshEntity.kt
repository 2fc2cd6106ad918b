/*
 * Pairs a refresh id with a flag saying whether to refresh now.
 */
package com.zallator.isha.database.entity

data class PullToRefreshEntity(val refreshId: Int, val refreshNow: Boolean)
