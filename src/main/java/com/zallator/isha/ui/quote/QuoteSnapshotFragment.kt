/*
 * Shows a quote snapshot screen by inflating a data-binding layout and giving it the
 * fragment-scoped QuoteSnapshotViewModel as its model. The same onCreateView attaches a
 * QuoteSnapshotObserver built from this fragment to the model's quoteAddedToDatabase data. Once
 * the view exists, the fragment registers itself with DatabaseUtils.observeDatabase, passing
 * itself twice: once as the fragment and once as the DatabaseFragment.
 */
package com.zallator.isha.ui.quote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.QuoteSnapshotFragmentBinding
import com.zallator.isha.base.DatabaseFragment
import app.common.base.screens.quote.QuoteSnapshotObserver
import app.common.base.screens.quote.QuoteSnapshotViewModel
import com.zallator.isha.database.AppDatabase

class QuoteSnapshotFragment : Fragment(), DatabaseFragment {
    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the same instance comes back
     * across configuration changes; the lazy block first runs in onCreateView.
     */
    private val viewModel: QuoteSnapshotViewModel by lazy {
        ViewModelProvider(this).get(QuoteSnapshotViewModel::class.java)
    }

    /**
     * Calls DatabaseUtils.getAppDatabase() on every read; nothing is cached here.
     */
    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: QuoteSnapshotFragmentBinding = QuoteSnapshotFragmentBinding.inflate(inflater)
        // Without a lifecycle owner the binding cannot observe LiveData used in its layout
        // expressions, so bound values would not update.
        binding.lifecycleOwner = this
        binding.model = viewModel
        // The owner is the fragment's view, so this observer stays registered until the view is
        // destroyed.
        viewModel.quoteAddedToDatabase.observe(viewLifecycleOwner, QuoteSnapshotObserver(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DatabaseUtils.observeDatabase(this, this)
    }

    override fun onRefresh() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
