package com.zallator.isha.database.entity

/**
 * Row of table Program; same columns as IshaNearbyProgram.
 */
data class Program(
    val programId: String,
    val address: String,
    val addressTitle: String,
    val amount: String,
    val currency: String,
    val date: String,
    val icon: String,
    val location: String,
    val programCategory: String,
    val programUrl: String,
    val registerUrl: String,
    val title: String,
    val titleExt: String
)
