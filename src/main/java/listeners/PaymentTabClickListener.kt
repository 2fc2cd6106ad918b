/*
 * On a tap, resets all three payment tabs to the unselected colours, then styles the chosen tab,
 * stores its mode in the activity, copies its label to the header and logs the tab event. The
 * index selects entries of MODES and EVENT_NAMES, so it must be 0, 1 or 2.
 */
package listeners

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lorsalia.app.R
import com.zallator.isha.Paymentgateway

/**
 * A payment tab of the monthly plan: 0 net banking, 1 card, 2 UPI. The tab becomes the chosen
 * payment mode and the only highlighted tab, and names itself in the popup's header. The net
 * banking tab comes first ([netBankingTab]); [tab] is the card or UPI tab.
 */
class PaymentTabClickListener(
    private val index: Int,
    private val activity: Paymentgateway,
    private val netBankingTab: TextView,
    private val tab: TextView,
    private val header: TextView,
    private val body: TextView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = if (index == 0) netBankingTab else tab
        // Resetting every tab first leaves exactly one tab highlighted, whichever tab was chosen
        // before.
        for (id in intArrayOf(R.id.txtnetbanking, R.id.txtcdtordbt, R.id.txtupi)) {
            activity.findViewById<TextView>(id).apply {
                setBackgroundColor(Color.parseColor("#121212"))
                setTextColor(Color.parseColor("#ffbd31"))
            }
        }
        selected.setBackgroundColor(Color.parseColor("#2f2c29"))
        selected.setTextColor(Color.parseColor("#ffffff"))
        // For example, index 2 sets paymentMode to UPI and logs the event upi.
        activity.paymentMode = MODES[index]
        header.text = selected.text
        Paymentgateway.paymentOptionsTabClickEventLog(activity, EVENT_NAMES[index])
    }

    companion object {
        private val MODES = arrayOf("NetBanking", "Card", "UPI")
        private val EVENT_NAMES = arrayOf("netbanking", "credit/debit", "upi")
    }
}
