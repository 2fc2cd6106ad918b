/*
 * Holds plain, non-observable fields for the donation screen. They must be set before the layout
 * binds them, because a later change does not notify the binding.
 */
package app.shared.core.ui.donation

import androidx.lifecycle.ViewModel

/**
 * The campaign shown by DonationDetailActivity, as its layout binds it: texts and the three links
 * of its buttons.
 */
class DonationViewModel : ViewModel() {
    var title: String? = null
    var titleSource: String? = null
    var quoteAuthor: String? = null
    var volunteerClick: String? = null
    var paynowClick: String? = null
    var moreinfoClick: String? = null
    var description: CharSequence? = null
}
