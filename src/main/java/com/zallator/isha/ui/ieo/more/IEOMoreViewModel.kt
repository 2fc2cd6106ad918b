/*
 * Reads once, on creation, whether a login row exists. performSignOut does its deletions and the
 * clearing of the "ieoUserLang" preferences on the IO dispatcher, then reports the result through
 * the three LiveData back on the caller's context.
 */
package com.zallator.isha.ui.ieo.more

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zallator.isha.database.DatabaseProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The More tab: whether an IEO sign-in is stored (table IEOLoginConfigV2), and the sign-out that
 * clears it with the Treasure Trove tables and the chosen IEO language.
 */
class IEOMoreViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = DatabaseProvider.getDatabase(application).ieoCourseDao

    val isSignedIn = MutableLiveData<Boolean>()
    val isError = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val uiScope: CoroutineScope get() = viewModelScope

    init {
        // The query runs on the IO dispatcher and the result is set on the main thread, so
        // isSignedIn has no value until the query returns.
        uiScope.launch { isSignedIn.value = withContext(Dispatchers.IO) { dao.getLoginConfig() != null } }
    }

    /**
     * The LiveData are set with setValue after withContext returns, so this must run on the main
     * thread. Any exception sets isError instead of isSignedIn, and isLoading always ends false.
     */
    suspend fun performSignOut() {
        try {
            withContext(Dispatchers.IO) {
                dao.deleteLoginConfig()
                dao.deleteClasses()
                dao.deleteVideos()
                getApplication<Application>().getSharedPreferences("ieoUserLang", 0).edit().clear().apply()
            }
            isSignedIn.value = false
        } catch (e: Exception) {
            isError.value = true
        } finally {
            isLoading.value = false
        }
    }
}
