/*
 * Carries four required boolean flags, and as a data class two configs are equal only when every
 * flag matches.
 */
package com.zallator.isha.model

data class BrowserConfig(
    val force_custom_tab: Boolean,
    val force_browser: Boolean,
    val force_chrome: Boolean,
    val default_browser: Boolean
)
