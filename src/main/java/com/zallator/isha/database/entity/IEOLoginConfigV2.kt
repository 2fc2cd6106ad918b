/*
 * Room table row pairing an email with token and profile identifiers, plus a passcode.
 */
package com.zallator.isha.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IEOLoginConfigV2(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 1,
    val email: String = "",
    val tokenId: String = "",
    val profileId: String = "",
    val passCode: String = ""
)
