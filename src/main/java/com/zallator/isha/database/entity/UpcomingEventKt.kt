/*
 * Filters a container's events down to those that match the user's country and language, then
 * turns each kept event into an UpcomingEvent with a full image URL and a link.
 */
package com.zallator.isha.database.entity

const val eu_countries =
    "AZ,BG,BY,CH,DE,DK,FR,GE,HU,IE,LT,LV,MD,NL,NO,PL,RO,RU,SE,SK,UA"

/**
 * filter and maps the array of [UpcomingEvent]
 */
fun UpcomingEventContainer.asFilteredUpcomingEvents(
    languageCode: String,
    countryCode: String
): List<UpcomingEvent> {
    val upcomingEventList = items
        .filter { event ->
            var userLanguage = languageCode

            // The country code is looked up as text inside the comma-separated list. Any hit
            // switches the language to "EU". For example, "DE" with an event whose field 14 is
            // "EU,EN" passes the language test.
            if (eu_countries.contains(countryCode)) {
                userLanguage = "EU"
            }

            var itemIsoCode = ""
            var selectedLanguages = ""

            // Field 13 holds the event's ISO code and field 14 its languages. A field that is
            // absent stays empty, and a repeated field keeps its last value.
            event.extraFields.forEach {
                when (it.id) {
                    //ISO_number is 13 Id
                    "13" -> itemIsoCode = it.value
                    //Languages are 14 Id
                    "14" -> selectedLanguages = it.value
                }
            }

            var userCountry = countryCode

            userCountry.apply {
                // A "Global" ISO code is copied into userCountry, so the country test passes for
                // every user.
                if (itemIsoCode.contentEquals("Global"))
                    userCountry = itemIsoCode
            }

            userLanguage.apply {
                if (selectedLanguages.contentEquals("Global"))
                    userLanguage = "Global"
            }


            (itemIsoCode.equals(userCountry, true)
                    && selectedLanguages.contains(userLanguage))
        }.map { event ->
            val imageUrlLink = site.url + event.imageLarge
            // The event's link comes from its first extra field.
            val eventUrl = event.extraFields[0].url
            UpcomingEvent(event.id, imageUrlLink, eventUrl)
        }
    return upcomingEventList
}
