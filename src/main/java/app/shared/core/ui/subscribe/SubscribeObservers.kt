/*
 * Three observers that bind the subscribe view model's LiveData to the form screen. One drives the
 * progress spinner, one reports failures in a toast, and one confirms success and closes the
 * screen.
 */
package app.shared.core.ui.subscribe

import android.widget.Toast
import androidx.lifecycle.Observer
import app.shared.core.ui.state.LoadingState
import com.lorsalia.app.R
import com.zallator.isha.ui.subscribe.SubscribeActivity

/** Shows the progress spinner while the request runs. */
class UiResourceObserver(private val activity: SubscribeActivity) : Observer<LoadingState> {
    override fun onChanged(value: LoadingState) {
        // SUCCESS and ERROR alike hide the spinner.
        if (value == LoadingState.LOADING) activity.showProgress() else activity.hideProgress()
    }
}

/** Tells the user why the request failed. */
class NetworkErrorObserver(private val activity: SubscribeActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null message becomes an empty string in the formatted text.
        Toast.makeText(activity, activity.getString(R.string.str_subscribe_failed, value.orEmpty()), Toast.LENGTH_LONG).show()
    }
}

/** Thanks the user and closes the form once subscribed. */
class MessageSentObserver(private val activity: SubscribeActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // A false value does nothing, so the screen stays open.
        if (value) {
            Toast.makeText(activity, R.string.str_subscribe_success, Toast.LENGTH_LONG).show()
            activity.finish()
        }
    }
}
