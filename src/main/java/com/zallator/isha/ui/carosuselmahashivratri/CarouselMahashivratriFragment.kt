/*
 * Shows the Mahashivratri items from its view model in a list inside a data-bound layout. The
 * adapter gets an item source that wraps a click handler tied to this fragment. Once the view
 * exists, the item list is observed through MahashivratriObserver.
 */
package com.zallator.isha.ui.carosuselmahashivratri

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.FragmentCarouselMahashivratriBinding
import app.shared.core.ui.mahashivratri.MahashivratriAdapter
import app.shared.core.ui.mahashivratri.MahashivratriClickHandler
import app.shared.core.ui.mahashivratri.MahashivratriObserver
import app.shared.core.ui.mahashivratri.MahashivratriViewModel
import com.zallator.isha.database.AppDatabase

class CarouselMahashivratriFragment : Fragment(), DatabaseFragment {

    private val viewModel: MahashivratriViewModel by lazy {
        ViewModelProviders.of(this).get(MahashivratriViewModel::class.java)
    }

    /**
     * Set in onCreateView, so it may only be read after that call.
     */
    private lateinit var binding: FragmentCarouselMahashivratriBinding

    override val database: AppDatabase get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding =
            FragmentCarouselMahashivratriBinding.inflate(inflater).apply {
                // Setting lifecycleOwner and viewModel on the binding lets layout expressions read
                // LiveData from the view model.
                lifecycleOwner = this@CarouselMahashivratriFragment
                viewModel = this@CarouselMahashivratriFragment.viewModel
                rvMagicOfMahashivratri.adapter = MahashivratriAdapter(MahashivratriAdapter.MahashivratriItemSource(MahashivratriClickHandler(this@CarouselMahashivratriFragment)))
            }

        binding = viewDataBinding

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DatabaseUtils.observeDatabase(this, this)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not add a second observer.
        viewModel.items.observe(this.viewLifecycleOwner, MahashivratriObserver(this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
    }

}
