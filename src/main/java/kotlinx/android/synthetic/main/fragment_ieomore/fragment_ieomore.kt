/*
 * Exposes six text rows of the fragment_ieomore layout (two contact entries, profile update, FAQ,
 * sign-out and exit) through find, which searches the fragment's view each time. Reading them
 * before the view exists or after it is destroyed yields null despite the non-null types.
 */
package kotlinx.android.synthetic.main.fragment_ieomore

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for fragment_ieomore.xml: its views, by id, on the
// fragment that shows the layout (found in its view).

// As the plugin's own did, null while the fragment has no view (unchecked, as its platform type).
@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.tv_cs_contact: TextView
    get() = find(R.id.tv_cs_contact)

val Fragment.tv_cs_contact_in: TextView
    get() = find(R.id.tv_cs_contact_in)

val Fragment.tv_update_profile: TextView
    get() = find(R.id.tv_update_profile)

val Fragment.tv_faq: TextView
    get() = find(R.id.tv_faq)

val Fragment.tv_signout: TextView
    get() = find(R.id.tv_signout)

val Fragment.tv_exit: TextView
    get() = find(R.id.tv_exit)
