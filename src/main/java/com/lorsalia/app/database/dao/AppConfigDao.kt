/*
 * Declares two operations: reading nullable language settings and a no-argument delete.
 */
package com.lorsalia.app.database.dao

import com.lorsalia.app.database.entity.LanguageSettings

interface AppConfigDao {
    fun getLangSettings(): LanguageSettings?

    fun delete()
}
