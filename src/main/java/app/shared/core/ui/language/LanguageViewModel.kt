/*
 * Gives the language screen its starting language, a main-thread scope that ends with the view
 * model, and two database steps that run on the IO dispatcher. saveLanguageBlock reads the saved
 * language again when it is called, so the new choice must be saved to preferences first.
 * refreshLanguageBlock clears the sync times so that content is fetched again.
 */
package app.shared.core.ui.language

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * The language screen's state. The saved language (SharedPreferences language_pref/lang) is the
 * one the screen checks at first; once a new one is saved, it goes into the database's AppConfig
 * row, which the screens that fetch content read.
 */
class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Parent of uiScope, so cancelling the scope ends every coroutine started in it.
     */
    private val job = Job()

    /** Runs on the main thread and ends with the view model. */
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /** The language code saved when the screen opened (the device's before any choice). */
    val language: String = SadhguruApplication.getInstance().getSavedLanguage()

    private val settingsDao = DatabaseProvider.getDatabase(application).settingsDao()

    /** Stores the saved language in AppConfig. */
    suspend fun saveLanguageBlock() = withContext(Dispatchers.IO) {
        // Runs before the language update, in the same IO block.
        settingsDao.insertConfig()
        // Reads the language again here, not from the language field, which holds the one saved
        // when the screen opened.
        settingsDao.updateLanguage(SadhguruApplication.getInstance().getSavedLanguage())
    }

    /** Clears the sections' sync times, so each one fetches its content anew in the new language. */
    suspend fun refreshLanguageBlock() = withContext(Dispatchers.IO) {
        settingsDao.clearSyncTimes()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels whatever the screen launched in uiScope once the view model is cleared.
        uiScope.cancel()
    }
}
