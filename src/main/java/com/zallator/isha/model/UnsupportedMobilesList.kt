package com.zallator.isha.model

/**
 * Remote-config list of lower-case phone brands that cannot set a wallpaper.
 */
data class UnsupportedMobilesList(
    val list: List<String>
)
