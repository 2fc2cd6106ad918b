/*
 * Handles the proceed button and the popup's change and continue buttons by index. It reads the
 * activity's paymentMode, which the payment tabs set, to decide whether checkout opens at once.
 */
package listeners

import android.view.View
import android.widget.ScrollView
import com.zallator.isha.Paymentgateway

/**
 * The monthly plan's buttons: 0 proceed (a card goes to the checkout; net banking and UPI first
 * show the popup about their authorization time), and the popup's 1 change (back to the tabs)
 * and 2 continue (to the checkout).
 */
class PopupButtonClickListener(
    private val index: Int,
    private val activity: Paymentgateway,
    private val popup: ScrollView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            // Only the exact string Card skips the popup; any other value shows it.
            0 -> if (activity.paymentMode == "Card") activity.openMonthlyCheckout() else popup.visibility = View.VISIBLE
            1 -> {
                Paymentgateway.netBankingPopupClickEventLog(activity, "change")
                popup.visibility = View.GONE
            }
            2 -> {
                Paymentgateway.netBankingPopupClickEventLog(activity, "continue")
                popup.visibility = View.GONE
                activity.openMonthlyCheckout()
            }
        }
    }
}
