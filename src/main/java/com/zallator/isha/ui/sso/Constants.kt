/*
 * Fixes the string keys under which sign-in values are stored and read back; both sides must use
 * the same strings, so a key changed on one side only reads back as missing.
 */
package com.zallator.isha.ui.sso

/**
 * Keys of the sso_preferences file. The sign-in config answer is stored key by key, and the React
 * Native side reads its token and profile id as sso_user_auth_token and sso_user_auth_profile_id.
 */
object Constants {
    const val BEARER_TOKEN = "sso_user_auth_token"
    const val PROFILE_ID = "sso_user_auth_profile_id"
    const val EMAIL_ID = "sso_user_email_id"
    const val USER_PROFILE_DETAILS = "sso_user_profile_details"
    const val SSO_CONF_CALL_EXPIRE = "sso_conf_call_expire"
    const val USER_AGE = "sso_user_age"
}
