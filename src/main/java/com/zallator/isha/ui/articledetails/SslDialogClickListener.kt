/*
 * Passes a dialog button press to an SslErrorHandler held as target: clickId 0 proceeds, 1
 * cancels, any other value does nothing. The target must be a non-null handler.
 */
package com.zallator.isha.ui.articledetails

import android.content.DialogInterface
import android.webkit.SslErrorHandler

class SslDialogClickListener(
        private val clickId: Int,
        val target: Any?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (clickId) {
            0 -> (target as SslErrorHandler?)!!.proceed()
            1 -> (target as SslErrorHandler?)!!.cancel()
        }
    }
}
