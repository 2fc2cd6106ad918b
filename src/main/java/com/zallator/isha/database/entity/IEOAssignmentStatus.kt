/*
 * Tracks completion, stored as an Int, for an assignment keyed by id and cId.
 */
package com.zallator.isha.database.entity

data class IEOAssignmentStatus(
    val id: Int,
    val cId: String,
    val isCompleted : Int
    )
