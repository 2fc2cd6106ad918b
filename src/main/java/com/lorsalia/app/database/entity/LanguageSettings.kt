/*
 * Holds a nullable language code, the type AppConfigDao.getLangSettings returns.
 */
package com.lorsalia.app.database.entity

data class LanguageSettings (
    val languageCode: String?
)
