/*
 * Shows nearby programs and keeps them current. The binding exposes the view model to the layout,
 * and each non-null location delivered to locationObserver starts a fetch that rewrites the
 * program table the view model streams. Tapping a row opens IshaProgramDetailsActivity with that
 * program's id.
 */
package app.common.core.ui.yoga.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.core.ui.yoga.adapter.UpcomingProgramsAdapter
import com.zallator.isha.database.entity.UserLocation
import com.zallator.isha.ui.yoga.activity.IshaProgramDetailsActivity
import isha.app.ui.databinding.FragmentYogaUpcomingBinding

/**
 * The upcoming page of the yoga tab: the programs near the stored location. YogaFragment registers
 * locationObserver on the stored location when the page is shown, and the page does when it
 * resumes; each location fetches its programs. A tap opens the program's details.
 */
class YogaUpcomingFragment : Fragment() {

    /**
     * Created on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    val viewModel: YogaUpcomingViewModel by lazy { ViewModelProvider(this).get(YogaUpcomingViewModel::class.java) }

    /**
     * A null location, meaning nothing is stored yet, starts no fetch.
     */
    var locationObserver: Observer<UserLocation?>? = Observer { location ->
        location?.let { viewModel.fetchPrograms(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentYogaUpcomingBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle, so they stop
        // updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.rvUpcomingPrograms.adapter = UpcomingProgramsAdapter { program ->
            val intent = Intent(requireContext(), IshaProgramDetailsActivity::class.java)
            // The program id travels under extra_isha_program_key.
            intent.putExtra("extra_isha_program_key", program.programId)
            startActivity(intent)
        }
        return binding.root
    }

    /** The page resumes when it is the one shown: the location observer is attached then too. */
    override fun onResume() {
        super.onResume()
        // LiveData ignores a repeat registration of the same observer with the same owner, so
        // later resumes add nothing. On the first registration, the stored location is delivered
        // at once and triggers a fetch. The observer follows the fragment's lifecycle, not the
        // view's.
        viewModel.userLocation.observe(this, locationObserver!!)
    }
}
