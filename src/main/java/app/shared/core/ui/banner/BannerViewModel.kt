/*
 * Fetches the banners once, when the view model is made. It keeps those whose language is unset or
 * equals the saved language, and posts them to slides for the banner pager.
 */
package app.shared.core.ui.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.core.api.ApiService
import app.base.core.network.BaseApi
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.model.BannerInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The slides of the home banner: the server's banners for the saved language (or for every
 * language). No table holds banners, so they are kept here.
 */
class BannerViewModel : ViewModel() {
    private val _slides = MutableLiveData<List<BannerInfoData>?>()
    val slides: LiveData<List<BannerInfoData>?> = _slides

    init {
        // The language is read once, before the fetch, so a later change of language does not
        // change which banners are kept.
        val language = SadhguruApplication.getInstance().getSavedLanguage()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = BaseApi.getClient().create(ApiService::class.java).getBanners().execute().body()
                // postValue is used because this runs off the main thread. A null body or null
                // data posts null, which setSlides turns into no slides. For example, a saved
                // language "en" keeps banners with language null or "en" and drops "ta".
                _slides.postValue(response?.data?.filter { it.language == null || it.language == language })
            } catch (e: Exception) {
                // After a failed fetch slides stays unset, so observers receive nothing.
                Timber.w(e)
            }
        }
    }
}
