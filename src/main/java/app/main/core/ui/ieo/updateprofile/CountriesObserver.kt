/*
 * Rebuilds the country spinner from the country list and writes the user's choice back to the view
 * model. The listener is attached only after the stored country has been selected. onItemSelected
 * maps a position back through the same list, so the spinner's order must match the list's order.
 */
package app.main.core.ui.ieo.updateprofile

import android.R
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.zallator.isha.database.entity.Countries
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import kotlinx.android.synthetic.main.activity_update_profile.*

/** Fills the country spinner and keeps the chosen country in the view model. */
class CountriesObserver(private val activity: UpdateProfileActivity) : Observer<List<Countries>>,
    AdapterView.OnItemSelectedListener {
    override fun onChanged(value: List<Countries>) {
        activity.spinner_update_country.adapter =
            ArrayAdapter(activity, R.layout.simple_spinner_dropdown_item, value.map { it.countryCode })
        activity.selectCountry(activity.getViewModel().country)
        activity.spinner_update_country.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position past the end of the list is ignored.
        activity.getViewModel().countries.value?.getOrNull(position)?.let { activity.getViewModel().country = it.countryCode }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
