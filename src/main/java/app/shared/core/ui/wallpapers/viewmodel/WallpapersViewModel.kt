/*
 * Serves the wallpaper category list from the local database and refreshes it from the server
 * once, when the view model is created. The DAO's LiveData is mapped so each category carries a
 * name in the language stored in settings. That language is read once, at construction. The fetch
 * never touches the LiveData directly; only what insertCategories stores reaches the screen.
 */
package app.shared.core.ui.wallpapers.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.database.DatabaseProvider
import com.zallator.isha.database.entity.WallpaperData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The wallpaper categories, fetched from the server into the WallpaperData and WallpaperEntity
 * tables and shown from there, each named in the app language; serverUrl is what their image
 * names are relative to.
 */
class WallpapersViewModel(application: Application) : AndroidViewModel(application) {
    private val database = DatabaseProvider.getDatabase(application)
    private val dao = database.wallpaperDao()
    /**
     * Read synchronously at construction. With no stored setting or no code, "en" is used. A
     * language change after construction is not seen by this instance.
     */
    private val lang = database.settingsDao().getLanguageSettings()?.languageCode ?: "en"

    /**
     * onEach mutates and returns the same list, so categoryNameTranslated is set on the objects
     * the DAO emitted.
     */
    val categories: LiveData<List<WallpaperData>> = dao.getCategories().map { list ->
        list.onEach { it.categoryNameTranslated = nameIn(it, lang) }
    }
    val serverUrl: LiveData<String> = dao.getServerUrl()

    init {
        // Any exception, network errors included, is only logged; the screen then keeps whatever
        // is already stored.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null body, as from an error response, is skipped without inserting.
                BaseApi.getClient().create(ApiService::class.java).getWallpaperCategories().execute().body()?.let {
                    dao.insertCategories(it)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /** The category the user opens is no longer marked new. */
    fun loadCategory(categoryName: String) {
        // Runs on the IO dispatcher and returns before the update is written.
        viewModelScope.launch(Dispatchers.IO) { dao.markCategorySeen(categoryName) }
    }

    /**
     * Example: lang "ta" picks categoryName_ta, and if that is empty the untranslated categoryName
     * is used. Unknown codes use categoryName_en, which also falls back to categoryName when
     * empty.
     */
    private fun nameIn(data: WallpaperData, lang: String): String {
        val name = when (lang) {
            "hi" -> data.categoryName_hi
            "mr" -> data.categoryName_mr
            "gu" -> data.categoryName_gu
            "ml" -> data.categoryName_ml
            "ta" -> data.categoryName_ta
            "te" -> data.categoryName_te
            "kn" -> data.categoryName_kn
            else -> data.categoryName_en
        }
        return name.ifEmpty { data.categoryName }
    }
}
