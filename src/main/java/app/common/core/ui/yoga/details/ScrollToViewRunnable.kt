/*
 * Scrolls the details ScrollView so the given view's top edge meets the top of the visible area.
 * It does nothing when the activity has no such scroll view.
 */
package app.common.core.ui.yoga.details

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import com.lorsalia.app.R
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity

/** Scrolls the program details so that the view is at the top. */
class ScrollToViewRunnable(
    private val activity: IshaProgramDetailsActivity,
    private val view: View
) : Runnable {

    override fun run() {
        val scrollView = activity.findViewById<ScrollView>(R.id.program_details_scroll) ?: return
        val rect = Rect()
        view.getDrawingRect(rect)
        // Converts the view's own bounds into the scroll view's coordinates, so rect.top is the
        // view's offset in the scrolled content however deeply it is nested. The view must be a
        // descendant of the scroll view, or this call throws IllegalArgumentException.
        scrollView.offsetDescendantRectToMyCoords(view, rect)
        scrollView.smoothScrollTo(0, rect.top)
    }
}
