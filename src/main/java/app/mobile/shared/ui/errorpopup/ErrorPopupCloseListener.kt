/*
 * On click, gets the ErrorPopupViewModel scoped to the fragment and clears its message.
 * ViewModelProvider(fragment) returns the instance already kept for that fragment, not a new one.
 */
package app.mobile.shared.ui.errorpopup

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.ui.errorPopup.ErrorPopupFragment

/** Closes the popup: its message is cleared, which hides it. */
class ErrorPopupCloseListener(private val fragment: ErrorPopupFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewModelProvider(fragment).get(ErrorPopupViewModel::class.java).dismiss()
    }
}
