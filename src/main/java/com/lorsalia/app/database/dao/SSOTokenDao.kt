/*
 * Declares one operation, deleteSSOToken, which SSO cleanup calls last.
 */
package com.lorsalia.app.database.dao

interface SSOTokenDao {

    fun deleteSSOToken()
}
