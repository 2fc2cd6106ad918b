/*
 * Reads the saved language code and builds a context for a given code. setLocale also changes the
 * JVM-wide default locale, which affects formatting outside the returned context.
 */
package app.common.core.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** The language the user chose, kept where the settings screens keep it: "lang" in language_pref. */
object LocaleHelper {

    /**
     * Returns default when nothing is saved; the nullable return type comes from getString.
     */
    fun getLanguage(context: Context, default: String): String? =
        context.getSharedPreferences("language_pref", Context.MODE_PRIVATE).getString("lang", default)

    /** A context whose resources resolve in the given language. */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Copies the current configuration, so the original context's resources stay in their
        // language.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
