/*
 * Updates the last name's flag after each edit, then re-runs the form check.
 */
package app.main.core.ui.ieo.updateprofile

import android.text.Editable
import android.text.TextWatcher
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity

/** Re-checks the last name. */
class LastNameWatcher(private val activity: UpdateProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        activity.getViewModel().apply {
            // Empty text or text of only spaces marks the field invalid.
            isLastNameValid = text.isNotBlank()
            validateForm()
        }
    }
}
