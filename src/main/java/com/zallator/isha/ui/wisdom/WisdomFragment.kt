/*
 * Builds the wisdom screen as a tab layout over a view pager with Watch, Read and, when the
 * language is English, Listen pages. Language settings are read from the database on the IO
 * dispatcher, then tabs, adapter and two-way pager/tab listeners are set up on the main thread. An
 * initial page is chosen from MainActivity.wisdomType. selectedTab is shared between the tab
 * listener and applyTabTypefaces, which marks the selected tab with a medium font. The coroutines
 * run in a SupervisorJob scope whose children are cancelled when the view is destroyed.
 */
package com.zallator.isha.ui.wisdom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zallator.isha.Analytics
import com.zallator.isha.BaseFragment2
import com.zallator.isha.database.DatabaseProvider
import isha.app.ui.databinding.FragmentWisdomBinding
import app.shared.core.ui.wisdom.WisdomViewModel
import app.shared.core.ui.wisdom.adapter.WisdomAdapter
import com.zallator.isha.MainActivity
import com.zallator.isha.database.entity.LanguageSettings
import com.google.android.material.tabs.TabLayout
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.fragment_wisdom.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WisdomFragment : BaseFragment2() {

    private lateinit var binding: FragmentWisdomBinding
    /**
     * Holds the selected tab's index. applyTabTypefaces compares each tab's index against it.
     */
    private var selectedTab = INITIAL_TAB

    private val coroutineJob = SupervisorJob()
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope. onDestroyView cancels only
     * the children, so the same scope works again when the view is recreated.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineJob + Dispatchers.Main)
    private val viewModel: WisdomViewModel by lazy {
        ViewModelProviders.of(this).get(WisdomViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWisdomBinding.inflate(inflater)

        binding.apply {
            lifecycleOwner = this@WisdomFragment
            viewModel = this@WisdomFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).supportActionBar?.hide()

        toolbar_wisdom_title.text = getString(R.string.title_wisdom)
        if (isAdded) {
            coroutineScope.launch {

                lateinit var languageConfig: LanguageSettings
                // languageConfig is assigned inside withContext, which suspends until the read
                // finishes, so every later use sees an initialized value.
                withContext(Dispatchers.IO) {
                    languageConfig = DatabaseProvider.getDatabase(context!!)
                        .settingsDao()
                        .getLanguageSettings()

                }

                // Each tab is added and selected only when it is the first one
                tablayout_wisdom.apply {
                    addTab(
                        newTab().setText(R.string.str_watch),
                        tabCount == 0
                    )
                    // This comparison is case-sensitive, so English gives 3 tabs (Watch, Listen,
                    // Read) and other languages give 2 (Watch, Read).
                    if (languageConfig.languageCode == "en") {
                        addTab(
                            newTab().setText(R.string.str_listen),
                            tabCount == 0
                        )
                    }

                    addTab(
                        newTab().setText(R.string.str_read),
                        tabCount == 0
                    )
                    tabGravity = TabLayout.GRAVITY_FILL
                }
                applyTabTypefaces(this@WisdomFragment)
                // This check ignores case: "en" gives a limit of 2 pages, and any other code gives
                // 3.
                viewpager_wisdom!!.offscreenPageLimit =
                    if (languageConfig.languageCode.equals("en", true)) {
                        2
                    } else {
                        3
                    }
                tablayout_wisdom!!.tabCount

                // The page count is the tab count read after the tabs were added, so adapter
                // positions line up with tab positions.
                val wisdomAdapter =
                    WisdomAdapter(
                        context!!,
                        childFragmentManager,
                        tablayout_wisdom!!.tabCount
                    )
                viewpager_wisdom.adapter = wisdomAdapter
                // Swiping the pager selects the matching tab, while the listener below moves the
                // pager when a tab is tapped.
                viewpager_wisdom!!.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        tablayout_wisdom
                    )
                )
                wisdomAdapter.notifyDataSetChanged()

                val tabLayout = tablayout_wisdom!!
                val tabSelectedListener = object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    override fun onTabUnselected(tab: TabLayout.Tab) {}

                    // Moves the pager, stores the index for applyTabTypefaces, then re-styles the
                    // tabs and records the page view for positions 0 to 2.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        viewpager_wisdom!!.currentItem = tab.position
                        selectedTab = tab.position
                        applyTabTypefaces(this@WisdomFragment)
                        when {
                            tab.position == 0 -> {
                                trackTabView("wisdom_watch")
                            }
                            tab.position == 1 -> {
                                trackTabView("wisdom_listen")
                            }
                            tab.position == 2 -> {
                                trackTabView("wisdom_read")
                            }
                        }
                    }
                }
                // The listener is registered only once
                tabLayout.addOnTabSelectedListener(tabSelectedListener)

                // A pending wisdomType picks the opening page and is then reset to "wisdom_video".
                // Audio maps to index 1, which is Listen with 3 tabs and Read with 2. Read goes to
                // index 2 only when the adapter has more than 2 pages.
                val mainActivity = activity as MainActivity
                val type = mainActivity.wisdomType
                if (type == "wisdom_video") {
                    viewpager_wisdom!!.currentItem = 0
                    mainActivity.wisdomType = "wisdom_video"
                } else if (type == "wisdom_audio") {
                    viewpager_wisdom!!.currentItem = 1
                    mainActivity.wisdomType = "wisdom_video"
                } else if (type == "wisdom_read") {
                    mainActivity.wisdomType = "wisdom_video"
                    if (viewpager_wisdom != null && viewpager_wisdom.adapter != null) {
                        if (viewpager_wisdom.adapter!!.count > 2) {
                            viewpager_wisdom!!.currentItem = 2
                        } else {
                            viewpager_wisdom!!.currentItem = 1
                        }
                    } else {
                        viewpager_wisdom!!.currentItem = 1
                    }
                }
            }

        }
        fab_search.setOnClickListener { view1 ->
            findNavController().navigate(R.id.action_go_to_search_fragment)
        }

        // An event whose hashCode is 0 is cleared back to null. A null value gives a null hashCode
        // and falls into the empty branch, so clearing does not repeat.
        viewModel.uiEvent.observe(viewLifecycleOwner, Observer {
            return@Observer when (it?.hashCode()) {
                0 -> {
                    viewModel.uiEvent.value = null
                }
                else -> {
                }

            }
        })
        // The first tab was selected before the listener was registered, so the listener never
        // records the initial Watch view; this call records it instead.
        trackTabView("wisdom_watch")
    }

    override fun onDestroyView() {
        coroutineJob.cancelChildren()
        super.onDestroyView()
    }

    fun trackTabView(title: String) {
        Analytics.trackPageView(title,"wisdom-tab","wisdom","Wisdom Page Viewed")
    }

    /**
     * Walks the TabLayout's first child and the children of each tab view, giving the TextView of
     * the tab whose index equals selectedTab the medium font and all others the book font. It
     * needs a context, so it must run while the fragment is attached.
     */
    private fun applyTabTypefaces(wisdomFragment: WisdomFragment) {
        val tabs = wisdomFragment.tablayout_wisdom.getChildAt(0) as ViewGroup
        for (i in 0 until tabs.childCount) {
            val child = tabs.getChildAt(i) as ViewGroup
            for (j in 0 until child.childCount) {
                val tabChild = child.getChildAt(j)
                if (tabChild is TextView) {
                    if (selectedTab == i) {
                        tabChild.typeface = ResourcesCompat.getFont(
                            context!!,
                            R.font.fedra_sans_std_medium
                        )
                    } else {
                        tabChild.typeface = ResourcesCompat.getFont(
                            context!!,
                            R.font.fedra_sans_std_book
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matches the tab that addTab selects first, which is index 0.
         */
        const val INITIAL_TAB = 0
    }
}
