/*
 * Shows a program's contacts in a RecyclerView. The `contacts` binding adapter passes a list to
 * the ContactAdapter already set on the view, and each row shows its contact's name, phone and
 * email. If the view holds no ContactAdapter when the binding runs, the list is dropped; a null
 * list clears the rows.
 */
package app.common.core.ui.yoga.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.Contact

/** The contacts of a program: name, phone and email. */
class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    var items: List<Contact> = emptyList()
        set(value) {
            field = value
            // A whole-list refresh with no diffing, so each assignment rebinds every visible row.
            notifyDataSetChanged()
        }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, so rebinding a recycled row needs no
         * further searches.
         */
        val name: TextView = view.findViewById(R.id.tv_contact_name)
        val phone: TextView = view.findViewById(R.id.tv_contact_phone)
        val email: TextView = view.findViewById(R.id.tv_contact_email)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_contact_item, parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = items[position]
        holder.name.text = contact.contactName
        holder.phone.text = contact.contactPhone
        holder.email.text = contact.contactEmail
    }

    override fun getItemCount(): Int = items.size
}

/** The layout's `app:contacts`: hands the list to the RecyclerView's ContactAdapter. */
@BindingAdapter("contacts")
fun setContacts(view: RecyclerView, contacts: List<Contact>?) {
    (view.adapter as? ContactAdapter)?.items = contacts ?: emptyList()
}
