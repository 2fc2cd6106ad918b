/*
 * This is a function object, not a view listener, that the history list calls with a row's entry.
 * It gets the fragment's SearchViewModel and either runs the keyword's search again or deletes the
 * entry.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.database.entity.SearchHistoryEntity
import com.zallator.isha.ui.search.SearchFragment
import com.zallator.isha.ui.search.SearchViewModel

/** A history row: 0 searches its keyword again, 1 deletes it from the history. */
class HistoryClickListener(private val index: Int, private val fragment: SearchFragment) : (SearchHistoryEntity) -> Unit {
    override fun invoke(entry: SearchHistoryEntity) {
        val viewModel = ViewModelProvider(fragment).get(SearchViewModel::class.java)
        when (index) {
            0 -> {
                fragment.inputSearchBar.setText(entry.keyword)
                // Puts the cursor after the restored keyword before searching.
                fragment.inputSearchBar.setSelection(entry.keyword.length)
                viewModel.search(entry.keyword)
                fragment.hideKeyboard()
                fragment.toggleSearchViews(false)
            }
            1 -> viewModel.deleteHistory(entry)
        }
    }
}
