/*
 * Stores one preview card in the Room table exclusive_preview_table, keyed by id, with visibility,
 * image, link target and title read from matching JSON keys.
 */
package com.zallator.isha.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "exclusive_preview_table")
data class ExclusivePreviewEntity(
    @PrimaryKey
    val id: Int,
    @SerializedName("isVisible")
    val isVisible: Boolean,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("ctaUrl")
    val ctaUrl: String,
    @SerializedName("screenTitle")
    val screenTitle: String
)
