/*
 * Click handler that only dismisses the dialog it was built with. The clicked view is ignored and
 * may be null.
 */
package app.shared.core.ui.sso

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zallator.isha.ui.sso.SsoProfileActivity

/** The dialog's close button. */
class FailureDialogCloseListener(private val activity: SsoProfileActivity, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
