package kotlinx.android.synthetic.main.fragment_ieomore

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for fragment_ieomore.xml: its views, by id, on the
// fragment that shows the layout (found in its view).

val Fragment.tv_cs_contact: TextView
    get() = requireView().findViewById(R.id.tv_cs_contact)

val Fragment.tv_cs_contact_in: TextView
    get() = requireView().findViewById(R.id.tv_cs_contact_in)

val Fragment.tv_update_profile: TextView
    get() = requireView().findViewById(R.id.tv_update_profile)

val Fragment.tv_faq: TextView
    get() = requireView().findViewById(R.id.tv_faq)

val Fragment.tv_signout: TextView
    get() = requireView().findViewById(R.id.tv_signout)

val Fragment.tv_exit: TextView
    get() = requireView().findViewById(R.id.tv_exit)
