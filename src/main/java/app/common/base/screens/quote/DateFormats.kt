/*
 * Holds one yyyy-MM-dd formatter pinned to the US locale, so day strings don't vary with the
 * device language.
 */
package app.common.base.screens.quote

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The date form of the quote screens: the day, as the quotes are stored under it. */
object DateFormats {
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
