/*
 * Filters spotlight items by language, then builds Spotlight values with the site URL prepended to
 * each large image path.
 */
@file:JvmName("SpotlightContainerKt")

package com.zallator.isha.database.entity

// Keeps items whose fourth extra field matches the language code or "global".
fun SpotlightContainer.filterSpotlight(languageCode: String): List<Spotlight> {
    return this.items.filter {
        val fields = it.extraFields
        // Items with three or fewer extra fields get null here, so neither comparison matches and
        // they are dropped.
        val languageExtraFields = if (fields.size > 3) fields.get(3) else null
        languageExtraFields?.value.equals(languageCode, true)
                || languageExtraFields?.value.equals("global", true)
    }.map {
        Spotlight(
            id = it.id,
            imageUrl = this.site.url.plus(it.imageLarge),
            detailUrl = it.extraFields.get(1).url
        )
    }
}
