/*
 * Declares one operation, a no-argument delete called during SSO cleanup.
 */
package com.lorsalia.app.database.dao

interface SSOProfileDao {
    fun delete()
}
