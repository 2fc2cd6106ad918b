/*
 * Holds the language code chosen in the settings.
 */
package com.zallator.isha.database.entity

data class LanguageSettings(
    val languageCode: String
)
