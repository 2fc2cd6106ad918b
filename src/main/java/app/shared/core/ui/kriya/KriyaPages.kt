/*
 * Builds the four Isha Kriya pages and the tab listener that switches between them. The two text
 * pages read a string-array resource id from their arguments and list its strings. The meditate
 * page lists the practice steps and shares through the host activity. The benefits page pairs each
 * experience text with the person at the same index. The tab listener moves the pager and logs
 * each page under the name that KriyaPagerAdapter gives its position.
 */
package app.shared.core.ui.kriya

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.ArrayRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import com.zallator.isha.Analytics
import com.zallator.isha.BaseActivity2
import com.zallator.isha.model.IshaKriyaExperienceModel
import com.zallator.isha.ui.ishakriya.IshaKriyaActivity
import app.shared.core.ui.kriya.adapter.KriyaPagerAdapter
import isha.app.ui.databinding.FragmentIshaKriyaMeditateBinding
import isha.app.ui.databinding.IshaKriyaExperienceFragmentBinding

/** A page of paragraphs from a string array: the intro and the FAQs. */
class KriyaTextFragment : Fragment(R.layout.fragment_kriya_text) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The resource id comes from the arguments, so a recreated fragment shows the same
        // strings. requireArguments throws if the fragment was made without newInstance.
        val texts = resources.getStringArray(requireArguments().getInt(ARG_TEXTS))
        // Each string becomes one row of item_kriya_text.
        view.findViewById<ListView>(R.id.lv_kriya_text).adapter = ArrayAdapter(view.context, R.layout.item_kriya_text, texts)
    }

    companion object {
        private const val ARG_TEXTS = "texts"

        /**
         * For example, newInstance(R.array.str_isha_kriya_faqs) gives a page that lists the FAQ
         * strings.
         */
        fun newInstance(@ArrayRes texts: Int) = KriyaTextFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TEXTS, texts) }
        }
    }
}

/** The meditate page: the steps of the practice, and sharing it. */
class KriyaMeditateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIshaKriyaMeditateBinding.inflate(inflater, container, false)
        // The steps come from resources, in the order of the array.
        binding.lvIshaKriyaSteps.adapter = ArrayAdapter(inflater.context, R.layout.item_kriya_text, resources.getStringArray(R.array.str_isha_kriya_steps))
        // The share button does nothing when the host activity is not a BaseActivity2.
        binding.btnIshaKriyaShare.setOnClickListener { (activity as? BaseActivity2)?.shareLink() }
        return binding.root
    }
}

/** The benefits page: what people who practise it tell. */
class KriyaBenefitsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = IshaKriyaExperienceFragmentBinding.inflate(inflater, container, false)
        val texts = resources.getStringArray(R.array.str_isha_kriya_experiences)
        val people = resources.getStringArray(R.array.str_isha_kriya_experience_people)
        // The texts array sets the number of rows, and a missing person becomes an empty string.
        // For example, three texts and two people give three rows, and the third has no name.
        // Every row uses the same placeholder picture.
        val experiences = texts.indices.map { IshaKriyaExperienceModel(R.drawable.ic_person_placeholder, texts[it], people.getOrElse(it) { "" }) }
        binding.rvIshaKriyaExperience.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvIshaKriyaExperience.adapter = ExperienceAdapter(experiences)
        return binding.root
    }
}

/**
 * Shows a fixed list of experiences, each row with a picture, a text and a person. The list is
 * given once and is never replaced.
 */
class ExperienceAdapter(private val items: List<IshaKriyaExperienceModel>) : RecyclerView.Adapter<ExperienceAdapter.Holder>() {
    /**
     * Each holder inflates its own row from the parent's context, with attachToRoot false because
     * RecyclerView attaches it.
     */
    class Holder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_isha_kriya_experience, parent, false))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent)

    /**
     * The views are looked up again on every bind, because the holder keeps no references to them.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<android.widget.ImageView>(R.id.iv_experience_person).setImageResource(item.personImage)
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_experience_text).text = item.personExperience
        holder.itemView.findViewById<android.widget.TextView>(R.id.tv_experience_person).text = item.personDetails
    }

    override fun getItemCount() = items.size
}

/** A tapped tab shows its page and is logged. */
class TabSelectionListener(private val activity: IshaKriyaActivity, private val adapter: KriyaPagerAdapter) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Tab positions and pager positions are the same index.
        activity.findViewById<ViewPager>(R.id.viewpager_isha_kriya).currentItem = tab.position
        // For example, selecting tab 3 logs yoga_meditate_isha_kriya_faqs.
        Analytics.trackEvent("yoga_meditate_isha_kriya_" + adapter.pageName(tab.position), "isha kriya", "meditation", "Meditate Page Viewed")
    }

    /**
     * Only selection matters. Unselect and reselect do nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
