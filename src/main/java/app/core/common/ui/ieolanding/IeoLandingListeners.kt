/*
 * Handlers of the IEO landing screen: back closes the activity, the description scrolls to the
 * pricing table, notices become dialogs, and scrolling logs analytics events. The scroll listener
 * keeps its once-only flags in shared Ref.BooleanRef holders, so their values live with whoever
 * created them.
 */
package app.core.common.ui.ieolanding

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.ui.ieolanding.IEOLandingActivity
import com.zallator.isha.utils.DialogUtils
import kotlin.jvm.internal.Ref

class BackClickListener(private val activity: IEOLandingActivity) : View.OnClickListener {
    override fun onClick(view: View) = activity.finish()
}

/** Scrolls down to the pricing table. */
class DescriptionClickListener(private val activity: IEOLandingActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val scroll = activity.findViewById<NestedScrollView>(R.id.sv_ieo_register)
        val pricing = activity.findViewById<View>(R.id.rv_pricingTable)
        val offset = Rect()
        // The table's own bounds are converted into the scroll view's coordinates, so offset.top
        // is its distance from the top of the scrolling content.
        pricing.getDrawingRect(offset)
        scroll.offsetDescendantRectToMyCoords(pricing, offset)
        scroll.smoothScrollTo(0, offset.top)
    }
}

/** Shows the view model's notices. */
class ViewModelObserver(private val activity: IEOLandingActivity) : Observer<String> {
    override fun onChanged(value: String) = DialogUtils.showMessage(activity, value)
}

/**
 * Logs, once each, that the page was scrolled, that the pricing table came into view, and that the
 * offer column did.
 */
class ScrollChangeListener(
    private val isMouseScroll: Ref.BooleanRef,
    private val isPricingSectionImpression: Ref.BooleanRef,
    private val isDiscountedPriceVisible: Ref.BooleanRef,
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (!isMouseScroll.element) {
            isMouseScroll.element = true
            Analytics.trackEvent("ieo_landing_page", "home", "yoga", "IEO Page Scrolled")
        }
        // getLocalVisibleRect is true once any part of the table is on screen, so a partial view
        // counts.
        if (!isPricingSectionImpression.element && v.findViewById<View>(R.id.rv_pricingTable).getLocalVisibleRect(Rect())) {
            isPricingSectionImpression.element = true
            Analytics.trackEvent("ieo_landing_page", "home", "yoga", "IEO Pricing Viewed")
        }
        val offer = v.findViewById<View>(R.id.header_3)
        // The offer column is checked only while it is visible, so a page without a discount never
        // logs it.
        if (!isDiscountedPriceVisible.element && offer.visibility == View.VISIBLE && offer.getLocalVisibleRect(Rect())) {
            isDiscountedPriceVisible.element = true
            Analytics.trackEvent("ieo_landing_page", "home", "yoga", "IEO Discounted Price Viewed")
        }
    }
}
