/*
 * Checks connectivity once, when the view model is created, and sets the no-internet message when
 * there is no active network. dismiss sets it back to null.
 */
package app.mobile.shared.ui.errorpopup

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsalia.app.R

/** The error popup of the home screen: the message to show, null while there is no error. */
class ErrorPopupViewModel(application: Application) : AndroidViewModel(application) {
    private val _message = MutableLiveData<String?>()
    val message: LiveData<String?> = _message

    init {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A connection lost later does not raise the popup. activeNetwork needs API 23 or higher.
        if (connectivity.activeNetwork == null) _message.value = application.getString(R.string.str_no_internet)
    }

    fun dismiss() {
        // Setting value, not posting, so it must be called on the main thread, where click
        // listeners run.
        _message.value = null
    }
}
