/*
 * Runs the search screen by binding a FragmentSearchBinding to a SearchViewModel and taking over
 * the search field, back arrow and close button that sit in the host activity's action-bar custom
 * view rather than in the fragment's own layout. onCreateView wires those action-bar views to
 * listeners that receive the fragment, focuses the field and asks for the soft keyboard. It also
 * observes the view model's results, count and errors with the view lifecycle owner.
 * toggleSearchViews switches between the history list and the result list with its filter.
 * onDestroyView undoes the changes made to the action bar, because those views belong to the
 * activity and remain after this fragment's view is gone.
 */
package com.zallator.isha.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallator.isha.BaseFragment2
import com.zallator.isha.BaseActivity2 as BaseSearchActivity
import com.zallator.isha.ui.search.adapter.SearchHistoryAdapter
import com.zallator.isha.ui.search.adapter.SearchResultAdapter
import com.lorsalia.app.R
import isha.app.ui.databinding.FragmentSearchBinding
import unnamed.HistoryClickListener
import unnamed.SearchClickListener

class SearchFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView, so toggleSearchViews must not run before then or this property
     * access throws.
     */
    private lateinit var binding: FragmentSearchBinding

    /**
     * Created on first access, at the binding assignment, and scoped to this fragment through
     * ViewModelProviders.of(this).
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProviders.of(this).get(SearchViewModel::class.java)
    }

    /**
     * These three views are looked up in the action bar's custom view during onCreateView, not in
     * this fragment's layout.
     */
    lateinit var inputSearchBar: AppCompatAutoCompleteTextView
    lateinit var searchBarBack: ImageView
    lateinit var closeIcon: ImageButton
    /**
     * Holds the exact watcher instance so onDestroyView can remove it from the action-bar field;
     * it is null whenever no view exists.
     */
    private var searchTextWatcher: SearchTextWatcher? = null

    /**
     * Uses the fragment view's window token, so it may only be called while the view exists,
     * because view!! throws otherwise.
     */
    fun hideKeyboard() {
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Exactly one list is visible. true shows history and hides results and the filter; false
     * shows results and the filter and hides history.
     */
    fun toggleSearchViews(searchHistory: Boolean) {
        if (searchHistory) {
            binding.rvSearchHistory.visibility = View.VISIBLE
            binding.rvSearchResult.visibility = View.GONE
            binding.searchFilterLayout.visibility  = View.GONE
        } else {
            binding.rvSearchHistory.visibility = View.GONE
            binding.rvSearchResult.visibility = View.VISIBLE
            binding.searchFilterLayout.visibility  = View.VISIBLE
        }
    }

    companion object {

        /**
         * Index given to the back arrow's SearchClickListener; the close button's listener is
         * built with 1.
         */
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding  = FragmentSearchBinding.inflate(inflater)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The host must be a BaseSearchActivity with a support action bar; otherwise the cast or
        // the !! throws.
        val actionBar = (activity as BaseSearchActivity).supportActionBar!!
        // The search toolbar is the action bar's custom view
        val view = actionBar.customView
        inputSearchBar = view.findViewById(R.id.edit_search_field)
        searchBarBack = view.findViewById(R.id.iv_search_back)
        closeIcon = view.findViewById(R.id.imgbtn_search_close)
        // Searches the whole activity hierarchy, and only adjusts the field and title visibility
        // when the back icon is present.
        with(activity as BaseSearchActivity) {
            if(findViewById<ImageView>(R.id.iv_search_back) != null) {
                findViewById<ImageView>(R.id.iv_search_back).visibility = View.VISIBLE
                findViewById<AutoCompleteTextView>(R.id.edit_search_field).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_app_bar_title_option).visibility = View.GONE
            }
        }
        // Focus comes first so the showSoftInput call below has a focused target. SHOW_IMPLICIT
        // makes this a non-forced keyboard request.
        inputSearchBar.requestFocus()
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(inputSearchBar, InputMethodManager.SHOW_IMPLICIT)
        inputSearchBar.setOnEditorActionListener(SearchEditorActionListener(this))
        searchTextWatcher = SearchTextWatcher(this).also { inputSearchBar.addTextChangedListener(it) }

        // The back arrow and the close button share one listener class and are told apart only by
        // index, 0 or 1.
        searchBarBack.setOnClickListener(SearchClickListener(DEFAULT_INDEX, this))
        closeIcon.setOnClickListener(SearchClickListener(1, this))

        with(binding.rvSearchResult) {
            // Casts the RecyclerView's existing layout manager, so the layout must already provide
            // a LinearLayoutManager or this cast fails.
            addOnScrollListener(SearchScrollListener(this@SearchFragment, layoutManager as LinearLayoutManager))
            adapter = SearchResultAdapter(SearchResultAdapter.Config(SearchResultClickHandler(this@SearchFragment)))
        }

        // The history adapter gets the SearchHistoryFormatter object and two HistoryClickListener
        // instances, indexed 0 and 1.
        binding.rvSearchHistory.adapter = SearchHistoryAdapter(SearchHistoryAdapter.Config(SearchHistoryFormatter,
                HistoryClickListener(0, this),
                HistoryClickListener(1, this)
        ))

        // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed, and a
        // recreated view does not stack duplicate observers.
        viewModel.results.observe(viewLifecycleOwner, SearchResultsObserver(this@SearchFragment))
        viewModel.resultCount.observe(viewLifecycleOwner, SearchCountObserver(this@SearchFragment))
        viewModel.errors.observe(viewLifecycleOwner, SearchErrorObserver(this@SearchFragment))

        return binding.root
    }

    override fun onDestroyView() {
        // The check covers the case where onCreateView stopped before closeIcon was assigned. The
        // icon is hidden because it lives in the activity's action bar.
        if (::closeIcon.isInitialized) {
            closeIcon.visibility = View.GONE
        }
        // Detaches the watcher from the action-bar field, which persists. Otherwise typing would
        // still call into this destroyed view's fragment. When the watcher is null, inputSearchBar
        // is never read.
        searchTextWatcher?.let { inputSearchBar.removeTextChangedListener(it) }
        searchTextWatcher = null
        super.onDestroyView()
    }
}
