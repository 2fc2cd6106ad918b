/*
 * Index 0 hides the keyboard before handing over to the activity's back handling, and index 1
 * clears the search field's text. Any other index does nothing.
 */
package unnamed

import android.view.View
import com.zallator.isha.ui.search.SearchFragment

/** The search bar's buttons: 0 is back (leaves the search), 1 is clear (empties the field). */
class SearchClickListener(private val index: Int, private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                fragment.hideKeyboard()
                fragment.requireActivity().onBackPressed()
            }
            1 -> fragment.inputSearchBar.setText("")
        }
    }
}
