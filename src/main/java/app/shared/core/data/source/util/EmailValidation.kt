package app.shared.core.data.source.util

import android.util.Patterns

/**
 * True when the whole string has the form of an email address.
 */
fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
