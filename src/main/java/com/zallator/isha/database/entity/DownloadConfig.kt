package com.zallator.isha.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * entryId is the key, so each entry holds one download row.
 */
@Entity(tableName = "downloadConfigTable")
data class DownloadConfig(@PrimaryKey val entryId:String, val downloadId: Int, val downloadStatus:String,val downloadFilePath:String,val language: String) {
    /** The entry id is the id of the content downloaded. */
    val contentId: String get() = entryId
}
