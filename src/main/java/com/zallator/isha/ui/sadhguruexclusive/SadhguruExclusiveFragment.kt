/*
 * Shows a subscription-based exclusive content screen by binding its layout to the fragment-scoped
 * SadhguruExclusiveViewModel. In onViewCreated it attaches one observer per model LiveData, each
 * owned by the view lifecycle so they are dropped with the view. Every onResume asks the model to
 * check the subscription and refresh content and prices, so returning to the screen reloads its
 * state. The companion helpers take the fragment explicitly and act on its current view through
 * requireView, which throws IllegalStateException when no view exists, so they may only run while
 * the view is alive.
 */
package com.zallator.isha.ui.sadhguruexclusive

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseFragment2
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.FragmentSadhguruExclusiveBinding
import com.zallator.isha.base.DatabaseFragment
import app.common.base.screens.exclusive.ExclusiveButtonObserver
import app.common.base.screens.exclusive.ExclusivePrefsObserver
import app.common.base.screens.exclusive.ExclusiveStateObserver
import app.common.base.screens.exclusive.ExclusiveSubscriptionObserver
import app.common.base.screens.exclusive.ExclusiveUpdateObserver
import app.common.base.screens.exclusive.SadhguruExclusiveViewModel
import com.zallator.isha.database.AppDatabase
import com.lorsalia.app.R
import unnamed.BooleanObserver
import unnamed.IndexedObserver

@Suppress("UNUSED_PARAMETER")
class SadhguruExclusiveFragment : BaseFragment2(), DatabaseFragment {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ssoPreferences: SharedPreferences

    private val viewModel: SadhguruExclusiveViewModel by lazy {
        ViewModelProvider(this).get(SadhguruExclusiveViewModel::class.java)
    }

    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume.
     */
    private lateinit var binding : FragmentSadhguruExclusiveBinding
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentSadhguruExclusiveBinding.inflate(inflater)
        binding.lifecycleOwner = this
        binding.model = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on each return to the foreground, and the first time only after onViewCreated, so the
     * observers registered there receive the refreshed values.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkSubscription(true)
        viewModel.refreshContent()
        viewModel.refreshPrices()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The IndexedObserver indices follow the field order: title media name 0, description 1,
        // reminder 2, learn-more link 3, event web URL 4.
        viewModel.titleMediaName.observe(viewLifecycleOwner, IndexedObserver(0, this))
        viewModel.description.observe(viewLifecycleOwner, IndexedObserver(1, this))
        viewModel.descriptionReminder.observe(viewLifecycleOwner, IndexedObserver(2, this))
        viewModel.learnMoreLink.observe(viewLifecycleOwner, IndexedObserver(3, this))
        // The image link uses ExclusiveStateObserver rather than an indexed observer.
        viewModel.imageLink2.observe(viewLifecycleOwner, ExclusiveStateObserver(this))
        viewModel.eventWebUrlLink.observe(viewLifecycleOwner, IndexedObserver(4, this))
        viewModel.eventButtonState.observe(viewLifecycleOwner, ExclusiveButtonObserver(this))
        viewModel.subscriptionStatus.observe(viewLifecycleOwner, ExclusiveSubscriptionObserver(this))
        // BooleanObserver index 1 receives rewind availability and index 0 receives watch-content
        // availability.
        viewModel.rewindAvailable.observe(viewLifecycleOwner, BooleanObserver(1, this))
        viewModel.watchContentAvailable.observe(viewLifecycleOwner, BooleanObserver(0, this))

        viewModel.responseMutableGoalUpdate.observe(viewLifecycleOwner,ExclusiveUpdateObserver(this))

        // A private "sso_preferences" file; requireContext is safe here because the fragment is
        // attached while its view is being created.
        ssoPreferences = requireContext().getSharedPreferences("sso_preferences", Context.MODE_PRIVATE)

        viewModel.statusMessage.observe(viewLifecycleOwner, ExclusivePrefsObserver(this))

        // Registered after every observer, passing the fragment both as the owner and as the
        // DatabaseFragment.
        DatabaseUtils.observeDatabase(this, this)
    }

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Restores full opacity and enables both subscription cards, the watch, subscribe and
         * login buttons and the already-subscribed text; it changes no visibility.
         */
        fun enableButtons(fragment: SadhguruExclusiveFragment) {
            fragment.requireView().findViewById<CardView>(R.id.cardview_subscribed).alpha = 1F
            fragment.requireView().findViewById<CardView>(R.id.cardview_not_subscribed).alpha = 1F
            fragment.requireView().findViewById<CardView>(R.id.cardview_subscribed).isEnabled = true
            fragment.requireView().findViewById<CardView>(R.id.cardview_not_subscribed).isEnabled = true
            fragment.requireView().findViewById<Button>(R.id.btn_sg_ex_watch_now).isEnabled = true
            fragment.requireView().findViewById<Button>(R.id.btn_sg_ex_subscribe).isEnabled = true
            fragment.requireView().findViewById<Button>(R.id.btn_sg_ex_login).isEnabled = true
            fragment.requireView().findViewById<TextView>(R.id.tv_already_subscribe).isEnabled = true
        }

        /**
         * Exactly one card is shown: true shows cardview_subscribed and hides
         * cardview_not_subscribed, and false does the reverse.
         */
        fun setSubscribedVisibility(fragment: SadhguruExclusiveFragment, subscribed: Boolean) {
            fragment.requireView().findViewById<CardView>(R.id.cardview_subscribed).visibility = if (subscribed) View.VISIBLE else View.GONE
            fragment.requireView().findViewById<CardView>(R.id.cardview_not_subscribed).visibility = if (subscribed) View.GONE else View.VISIBLE
            if (subscribed) {
                // The companion can reach the private viewModel because companion members may
                // access the enclosing class's private members; the sync runs only for the
                // subscribed case.
                fragment.viewModel.syncSubscription()
            }
        }
    }

    override fun onRefresh() {}
}
