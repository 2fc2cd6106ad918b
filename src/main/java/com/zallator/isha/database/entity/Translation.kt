/*
 * Eight nullable string fields compared by value, so any of them may be null.
 */
package com.zallator.isha.database.entity

data class Translation(val en: String?, val hi: String?, val ta: String?, val te: String?, val kn: String?, val mr: String?,
                       val ml: String?, val gu: String?)
