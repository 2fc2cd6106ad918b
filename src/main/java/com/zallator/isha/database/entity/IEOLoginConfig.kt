/*
 * Room table row for stored login credentials and a passcode.
 */
package com.zallator.isha.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns a new key only when id is 0, so the default of 1 is kept as given.
 */
@Entity
data class IEOLoginConfig(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 1,
    val email: String = "",
    val password: String = "",
    val passwordString:String="",
    val passCode: String = ""
)
