/*
 * Lists Isha programs filtered by the location, category and source passed in the launching
 * intent. onCreate binds the layout to IshaProgramsViewModel and reads the extras into the public
 * fields. It narrows those fields into one filter set based on source, passes them to
 * fetchPrograms, then wires the click and scroll listeners and logs a page view. Tapping a row
 * opens IshaProgramDetailsActivity, while the change-location controls restart MainActivity
 * through openNearbyPrograms.
 */
package com.zallator.isha.ui.yoga.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityIshaProgramsBinding as IshaProgramsBinding
import app.core.common.ui.yoga.adapter.ProgramsAdapter
import app.core.common.ui.yoga.list.IshaProgramsViewModel
import app.core.common.ui.yoga.list.ProgramsScrollListener
import com.zallator.isha.utils.IntentUtils
import com.zallator.isha.MainActivity
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_isha_programs.*

class IshaProgramsActivity : BaseActivity2() {

    companion object {
        private const val DEFAULT_VALUE: Int = 0
        /**
         * Starts MainActivity with change_to_nearby_programs set; NEW_TASK together with
         * CLEAR_TASK empties the current task first, so Back does not return to this screen.
         */
        fun openNearbyPrograms(activity: IshaProgramsActivity) {
            val intent = Intent(activity, MainActivity::class.java).apply {
                putExtra("change_to_nearby_programs", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            activity.startActivity(intent)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this).get(IshaProgramsViewModel::class.java) }

    // Hold the raw intent extras and the filter values derived from them; onCreate assigns them
    // before fetchPrograms reads them.
    var locality: String? = null
    var country: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var programCategory: String? = null
    var source: String? = null
    var analyticsPage: String? = null
    var programName: String? = null
    var dateFilter: String? = null
    var coordinates: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: IshaProgramsBinding = DataBindingUtil.setContentView(this, R.layout.activity_isha_programs)
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        val progRecyclerView = binding.rvIshaPrograms
        // Each row tap opens the details screen keyed by the tapped program's programId.
        progRecyclerView.adapter = ProgramsAdapter(ProgramsAdapter.ItemClickCallback { program ->
            val intent = Intent(this, IshaProgramDetailsActivity::class.java)
            intent.putExtra("extra_isha_program_key", program.programId)
            startActivity(intent)
        })

        setupToolbar()
        locality = intent.getStringExtra("locality")
        country = intent.getStringExtra("country")
        latitude = intent.getStringExtra("latitude")
        longitude = intent.getStringExtra("longitude")
        programCategory = intent.getStringExtra("program_category")
        source = intent.getStringExtra("source")
        programName = intent.getStringExtra("programName")
        dateFilter = ""
        // The joined string always contains a comma, even when both parts are null ("null,null"),
        // so coordinates are cleared when either part is missing.
        coordinates = latitude + "," + longitude
        if (latitude.isNullOrBlank() || longitude.isNullOrBlank()) {
            coordinates = ""
        }
        if (!locality.isNullOrBlank()) {
            tv_program_location.text = locality + ", " + country
        } else {
            tv_program_location.text = country
        }

        // The advanced source shows an Upcoming title with the program name and drops every
        // location filter, so only the category narrows the fetch.
        if (source?.contains("programInfoAdvanced") == true) {
            tv_program_location.text = getString(R.string.str_upcoming) + " " + programName
            country = ""
            locality = ""
            coordinates = ""
            dateFilter = ""
        } else {
            // Any other non-null source that lacks upcomingProgramsUserInitiated discards the
            // locality; a null source makes the comparison null rather than false, so locality is
            // kept.
            if (source?.contains("upcomingProgramsUserInitiated") == false) {
                locality = ""
            }
        }
        // A remaining locality takes precedence over coordinates: with source
        // upcomingProgramsUserInitiated, locality Pune and coordinates 18.5,73.8, the coordinates
        // are cleared and the fetch goes by country and locality, while for nearbyPrograms the
        // locality was emptied above and the coordinates stay.
        if (locality.isNullOrEmpty() === false) {
            coordinates = ""
            dateFilter = ""
        }

        // Each argument is asserted non-null, so country, locality and programCategory must arrive
        // in the intent unless the branches above replaced them with empty strings.
        viewModel.fetchPrograms(country!!, locality!!, coordinates!!, programCategory!!, dateFilter!!, true)

        tv_change_location.setOnClickListener(ClickHandler(0, this))
        iv_arrow_right.setOnClickListener(ClickHandler(1, this))
        tv_change_location_middle.setOnClickListener(ClickHandler(2, this))
        iv_arrow_right_middle.setOnClickListener(ClickHandler(3, this))
        inner_engg_dot_com.setOnClickListener(ClickHandler(4, this))

        progRecyclerView.addOnScrollListener(ProgramsScrollListener(this, progRecyclerView.layoutManager as LinearLayoutManager))

        // These checks use exact equality, unlike the contains checks above; both upcoming sources
        // log the same page name.
        if (source == "upcomingProgramsAutoLocation") {
            analyticsPage = "yoga upcoming"
        } else if (source == "upcomingProgramsUserInitiated") {
            analyticsPage = "yoga upcoming"
        } else if (source == "programInfoBeginnersIE") {
            analyticsPage = "yoga_yoga_beginner_innerengineering"
        } else if (source == "programInfoBeginnersHatha") {
            analyticsPage = "yoga_yoga_beginner_hathayoga"
        } else if (source == "programInfoAdvanced") {
            analyticsPage = "yoga_yoga_advanced"
        } else if (source == "nearbyPrograms") {
            analyticsPage = "home_programs_near_you_carousel"
        } else if (source == "home_shortlinks") {
            analyticsPage = "home_shortlinks"
        }

        // analyticsPage is asserted non-null, so source must be one of the seven values matched
        // above.
        Analytics.logEvent(
            "Center Programs", analyticsPage!!,
            "yoga programs", "Yoga Programs Page Viewed"
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        tv_app_bar_title_option?.text = getString(R.string.str_isha_programs)
    }

        /**
     * Click Handler for Button click
     */
    class ClickHandler(private val index: Int, private val activity: IshaProgramsActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Indices 0 to 3 are the four change-location views and all lead to the
            // nearby-programs screen; index 4 is inner_engg_dot_com, which opens an external page.
            when (index) {
                0, 1, 2, 3 -> {
                    openNearbyPrograms(activity)
                }
                4 -> {
                    IntentUtils.openUrl(activity, "https://www.yoga-course.example/")
                }
            }
        }

    }

        }
