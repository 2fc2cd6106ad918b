/*
 * Holds a location: id, country name and code, city, and coordinates kept as strings.
 */
package com.zallator.isha.database.entity

data class UserLocation(
        val locationId: Int,
        val currentCountry: String,
        val countryCode: String,
        val currentCity: String,
        val latitude: String,
        val longitude: String
)
