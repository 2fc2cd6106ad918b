/*
 * Shows the spotlight screen through data binding. onCreateView inflates the layout, binds it to
 * the fragment's SpotLightViewModel and attaches observers for the theme list and theme errors.
 * onViewCreated then registers the fragment with DatabaseUtils.observeDatabase.
 */
package com.zallator.isha.ui.spotlight

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.SpotLightFragmentBinding2 as SpotLightFragmentBinding
import com.lorsalia.app.ui.spotlight.SpotLightViewModel

class SpotLightFragment : Fragment(), DatabaseFragment {

    companion object {
        const val initialValue = 0
    }

    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes.
     */
    val viewModel: SpotLightViewModel by lazy {
        ViewModelProvider(this).get(SpotLightViewModel::class.java)
    }

    /**
     * Looked up through DatabaseUtils on every read rather than kept in a field.
     */
    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {

        val binding: SpotLightFragmentBinding = SpotLightFragmentBinding.inflate(inflater)
        binding.apply {
            // Needed for the LiveData expressions in the layout to update.
            lifecycleOwner = this@SpotLightFragment
            viewModel = this@SpotLightFragment.viewModel

            this@SpotLightFragment.viewModel.listInitializeTheme.observe(viewLifecycleOwner,
                Observer {
                })

            this@SpotLightFragment.viewModel.listErrorTheme.observe(viewLifecycleOwner, Observer {
            })
        }
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is passed as both arguments: as the lifecycle owner and as the
        // DatabaseFragment.
        DatabaseUtils.observeDatabase(this, this)
    }

    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
