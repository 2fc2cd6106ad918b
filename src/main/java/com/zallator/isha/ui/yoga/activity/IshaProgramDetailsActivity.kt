/*
 * Shows the details of one program whose id arrives as the string extra "extra_isha_program_key".
 * A data-bound layout gets a ProgramDetailsViewModel, and ProgramDetailsLoader runs on that view
 * model's uiScope to fill it. Four collapsible sections are wired to ToggleClickListener with
 * indices 0 to 3, and toggleSection flips a section open or shut. The share menu item acts only
 * once programDetails holds a value, and builds its text from that entry's title and programId.
 */
package com.zallator.isha.ui.yoga.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivityIshaProgramDetailsBinding as ProgramDetailsBinding
import app.common.core.ui.yoga.adapter.ContactAdapter
import app.common.core.ui.yoga.details.AppViewModelFactory
import app.common.core.ui.yoga.details.ProgramDetailsLoader
import app.common.core.ui.yoga.details.ProgramDetailsViewModel
import app.common.core.ui.yoga.details.ScrollToViewRunnable
import com.zallator.isha.database.entity.IshaProgramDetailEntry
import com.lorsalia.app.R
import unnamed.ToggleClickListener
import kotlinx.coroutines.launch

class IshaProgramDetailsActivity : BaseActivity2() {
    lateinit var viewModel: ProgramDetailsViewModel
    /**
     * Stays null when the extra is absent; in that case no load is launched and the binding gets
     * no id.
     */
    var programId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ProgramDetailsBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_isha_program_details)

        // Built with the application-scoped factory, so the view model survives configuration
        // changes of this activity.
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(application)).get(
                ProgramDetailsViewModel::class.java
            )
        // Gives the binding a lifecycle owner so LiveData-backed expressions in the layout refresh
        // as the loader fills the view model.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        val contactAdapter = ContactAdapter()
        binding.contactRecycleView.adapter = contactAdapter

        val intent = intent
        if (intent != null) {
            programId = intent.getStringExtra("extra_isha_program_key")
            programId?.let {
                // The loader object itself is the coroutine body passed to launch, bound to the
                // view model's scope rather than to this activity.
                viewModel.uiScope.launch(block = ProgramDetailsLoader(viewModel, it, null))
                binding.setProgramId(programId)
            }
        }

        // Each toggle button gets its own index, 0 for contact through 3 for volunteering, along
        // with this activity.
        findViewById<ImageView>(R.id.iv_toggle_contact).setOnClickListener(
            ToggleClickListener(
                0, this
            )
        )
        findViewById<ImageView>(R.id.iv_toggle_guideline).setOnClickListener(
            ToggleClickListener(
                1, this
            )
        )
        findViewById<ImageView>(R.id.iv_toggle_shuttle).setOnClickListener(
            ToggleClickListener(
                2, this
            )
        )
        findViewById<ImageView>(R.id.iv_toggle_volunteering).setOnClickListener(
            ToggleClickListener(
                3, this
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quote_details_menu, menu)
        return true
    }

    /**
     * The method returns true for every item, and the result of the super call does not change it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var consume = true
        when (item.itemId) {
            R.id.quote_share -> {
                consume = true
                if (viewModel.programDetails.value != null) {
                    val id:String =
                        viewModel.programDetails.value.toString()
                    // The title falls back to an empty string when null. Example: title "Retreat"
                    // and programId "42" give "Retreat - " followed by the link ending in "42".
                    // The cast throws if the value is not an IshaProgramDetailEntry.
                    val shareText =
                        "" + ((viewModel.programDetails.value as IshaProgramDetailEntry).title ?: "") + " - https://www.programs.example/in/en/program-details/nojs/" + programId
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    startActivity(Intent.createChooser(sendIntent, "Share link!"))
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
        return consume
    }

    /**
     * Runs after onCreate has finished, so the support action bar and the title view exist when
     * the up arrow and the title are set.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        val appBar: TextView? = findViewById(R.id.tv_app_bar_title_option)
        appBar?.text = getString(R.string.str_isha_programs)
    }

    companion object {


        /**
         * A section counts as open only when it is VISIBLE, so an INVISIBLE one is treated as
         * closed and opened. Only extras[0] follows the section, and any further extras are
         * ignored. The scroll is posted so it runs after the layout pass that measures the newly
         * shown content.
         */
        @JvmStatic
        fun toggleSection(
            context: IshaProgramDetailsActivity,
            subjectTextView: View,
            buttonView: ImageView,
            vararg extras: TextView
        ) {
            if (subjectTextView.visibility == View.VISIBLE) {
                subjectTextView.visibility = View.GONE
                buttonView.setImageResource(R.drawable.ic_keyboard_arrow_down_24px)
                if (extras.isNotEmpty()) {
                    extras[0].visibility = View.GONE
                }
            } else {
                subjectTextView.visibility = View.VISIBLE
                buttonView.setImageResource(R.drawable.ic_keyboard_arrow_up_24px)
                if (extras.isNotEmpty()) {
                    extras[0].visibility = View.VISIBLE
                }
                buttonView.post(
                    ScrollToViewRunnable(
                        context,
                        buttonView
                    )
                )
            }
        }
    }
}
