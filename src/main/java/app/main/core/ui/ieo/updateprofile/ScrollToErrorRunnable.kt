/*
 * When run, moves focus to the given field.
 */
package app.main.core.ui.ieo.updateprofile

import android.widget.EditText
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity

/** Puts the cursor in the first field in error; its ScrollView brings it into view. */
class ScrollToErrorRunnable(private val activity: UpdateProfileActivity, private val view: EditText) : Runnable {
    override fun run() {
        view.requestFocus()
    }
}
