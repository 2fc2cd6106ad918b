/*
 * Lists seven fixed yoga practices in rv_yoga_practices and opens the details screen for the
 * tapped one. Each onCreateView rebuilds the list from string resources, pairing each title with a
 * fixed key. The inner adapter binds each practice to a layout_yoga_practices_item row. On tap, it
 * starts YogaPracticesDetailsActivity with the key as "yoga_practices" and the host activity's
 * source as extras.
 */
package app.main.core.ui.yogatools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.ui.yogatools.YogaToolsActivity
import com.zallator.isha.ui.yogatools.activity.YogaPracticesDetailsActivity
import isha.app.ui.databinding.LayoutYogaPracticesItemBinding

/** One practice of the yoga tools: its key for YogaPracticesDetailsActivity and its title. */
data class YogaPractice(val key: String, val title: String)

/**
 * The practices page of the yoga tools. A tap opens the practice with the yoga tools' source as
 * its "yoga_tools_src".
 */
class YogaPracticesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_yoga_practices_list, container, false)
        // Titles are read from resources when the view is created, so they follow the current
        // locale, while the keys stay fixed and are what the details screen receives. The order
        // here is the order on screen.
        val practices = listOf(
            YogaPractice("yoga_for_peace", getString(R.string.str_yoga_for_peace)),
            YogaPractice("yoga_for_success", getString(R.string.str_yoga_for_success)),
            YogaPractice("yoga_for_health", getString(R.string.str_yoga_for_health)),
            YogaPractice("yoga_for_joy", getString(R.string.str_yoga_for_joy)),
            YogaPractice("yoga_for_love", getString(R.string.str_yoga_for_love)),
            YogaPractice("yoga_for_wellbeing", getString(R.string.str_overall_wellbeing)),
            YogaPractice("yoga_for_ie", getString(R.string.str_yoga_for_inner_exploration))
        )
        // Only the adapter is set here, so the layout manager must come from the layout.
        view.findViewById<RecyclerView>(R.id.rv_yoga_practices).adapter = PracticesAdapter(practices)
        return view
    }

    /**
     * Inner, so that the click handler can reach the fragment's requireContext, activity and
     * startActivity.
     */
    private inner class PracticesAdapter(private val practices: List<YogaPractice>) :
        RecyclerView.Adapter<PracticesAdapter.PracticeViewHolder>() {

        inner class PracticeViewHolder(val binding: LayoutYogaPracticesItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PracticeViewHolder =
            PracticeViewHolder(LayoutYogaPracticesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PracticeViewHolder, position: Int) {
            val practice = practices[position]
            holder.binding.item = practice
            holder.binding.executePendingBindings()
            /**
             * The listener captures this row's practice, and each bind replaces it, so a recycled
             * row never opens its previous practice.
             */
            holder.itemView.setOnClickListener {
                val intent = Intent(requireContext(), YogaPracticesDetailsActivity::class.java)
                intent.putExtra("yoga_practices", practice.key)
                // When the host is not a YogaToolsActivity, the extra is put as null.
                intent.putExtra("yoga_tools_src", (activity as? YogaToolsActivity)?.source)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int = practices.size
    }
}
