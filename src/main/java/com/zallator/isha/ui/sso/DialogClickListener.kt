/*
 * Handles the two buttons of the signup-success dialog. Action 0 dismisses the dialog and finishes
 * SsoLoginActivity, action 1 dismisses it and reruns checkSsoIntent, and any other action throws
 * on click.
 */
package com.zallator.isha.ui.sso

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogClickListener(val action: Int, val activity: Any, val dialog: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // If the dialog is no longer showing, the click does nothing.
                if ((dialog as AlertDialog).isShowing) {
                    dialog.dismiss()
                    (activity as SsoLoginActivity).finish()
                }
            }
            1 -> {
                if ((dialog as AlertDialog).isShowing) {
                    dialog.dismiss()
                    (activity as SsoLoginActivity).checkSsoIntent()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
