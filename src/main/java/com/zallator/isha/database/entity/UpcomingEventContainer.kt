/*
 * Pairs a Site value with a list of Item entries.
 */
package com.zallator.isha.database.entity

data class UpcomingEventContainer(
    val site: Site,
    val items: List<Item>
)
