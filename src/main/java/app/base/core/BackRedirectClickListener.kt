/*
 * Builds a back-key down event and passes it to the activity's onKeyDown, so the link and the back
 * key share one path.
 */
package app.base.core

import android.view.KeyEvent
import android.view.View
import com.zallator.isha.Paymentgateway

/** The payment screen's back link: it cancels the payment as the back key does. */
class BackRedirectClickListener(private val activity: Paymentgateway) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }
}
