/*
 * Pairs a refresh id with an active counter value.
 */
package com.zallator.isha.database.entity

data class PullToRefreshActiveCounter(val refreshId: Int, val activeCounter: Int)
