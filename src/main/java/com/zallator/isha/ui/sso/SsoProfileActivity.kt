/*
 * Shows the signed-in user's subscription profile and its dialogs, with the data held in a shared
 * SsoProfileViewModel. onCreate binds the layout to the view model, observes seven of its LiveData
 * streams and gives each observer this activity, then attaches one click-listener class to three
 * views. onResume reloads the profile on every return to the screen. The public methods take their
 * data as arguments, so any caller holding the activity can switch the subscription cards, fill
 * the expiry date or open a modal dialog. untilDate is shared state: it must be set before
 * showThankYouDialog runs.
 */
package com.zallator.isha.ui.sso

import SsoProfileClickListener
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2
import isha.app.ui.databinding.ActivitySsoProfileBinding
import app.shared.core.ui.sso.ApiFailureObserver
import app.shared.core.ui.sso.EntitlementFailureObserver
import app.shared.core.ui.sso.ErrorMessageObserver
import app.shared.core.ui.sso.FailureDialogCloseListener
import app.shared.core.ui.sso.LoggedOutObserver
import app.shared.core.ui.sso.SsoProfileViewModel
import app.shared.core.ui.sso.SubscriptionFailureObserver
import app.shared.core.ui.sso.SubscriptionSuccessObserver
import app.shared.core.ui.sso.SuccessObserver
import app.shared.core.ui.sso.ThankYouDialogCloseListener
import com.lorsalia.app.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class SsoProfileActivity : BaseActivity2() {

    /**
     * Set in onCreate. showNotSubscribedState and bindSubscribedState read it, so they can only
     * run after onCreate.
     */
    lateinit var binding: ActivitySsoProfileBinding
    /**
     * Built on first access through ViewModelProvider, which returns the same instance across
     * configuration changes of this activity.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(SsoProfileViewModel::class.java)
    }
    private lateinit var ssoPreferences: SharedPreferences
    private lateinit var paymentErrorPreferences: SharedPreferences
    /**
     * Expected as dd-MM-yyyy. showThankYouDialog reads it, and hides its date and description when
     * it is null or empty.
     */
    var untilDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sso_profile)
        // Giving the binding a lifecycle owner lets layout expressions bound to the view model's
        // LiveData update on their own.
        binding.`let` {
            it.apply {
                viewModel = this@SsoProfileActivity.viewModel
                lifecycleOwner = this@SsoProfileActivity
            }
        }
        ssoPreferences = application.getSharedPreferences("sso_preferences",Context.MODE_PRIVATE)
        paymentErrorPreferences =  application.getSharedPreferences(
                "PaymentError",
                Context.MODE_PRIVATE
            )

        // Each stream is observed with this activity as lifecycle owner, so updates arrive only
        // while it is started and stop when it is destroyed.
        viewModel.success.observe(this, SuccessObserver(this))
        viewModel.loggedout.observe(this,LoggedOutObserver(this))
        viewModel.apiFailure.observe(this,ApiFailureObserver(this))
        viewModel.entitlementFailure.observe(this,EntitlementFailureObserver(this))
        viewModel.subscriptionFailure.observe(this,SubscriptionFailureObserver(this))
        viewModel.subscriptionSuccess.observe(this,SubscriptionSuccessObserver(this))
        viewModel.errorMsg.observe(this,ErrorMessageObserver(this))
        // The integer lets one listener class tell the views apart: 0 for tvPaypal, 1 for
        // tvGooglePlay and 2 for the header close icon.
        binding.tvPaypal.setOnClickListener(SsoProfileClickListener(0,this))
        binding.tvGooglePlay.setOnClickListener(SsoProfileClickListener(1,this))
        binding.ivHeaderClose.setOnClickListener(SsoProfileClickListener(2,this))
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_app_bar_title_option)
            .setText(getString(R.string.sso_profile_en))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        super.onPostCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first start, so the profile is fetched again
        // after the user comes back from another screen.
        viewModel.uiScope.launch { viewModel.loadProfile(true) }
    }
    fun showNotSubscribedState() {
        binding.txtYourSubscription.text =
            getString(R.string.str_subscribe_to_sg_ex)

        // Only the not-subscribed card stays visible; the subscribed and trial cards are removed
        // from the layout.
        binding.cardViewUserNotSubscribed.visibility = View.VISIBLE
        binding.cardSgExSubscribed.visibility = View.GONE
        binding.cardviewSubscriptionTrial.visibility = View.GONE
    }
    /**
     * Hides the trial radio button. The date line is left to showSubscriptionDate, which hides it
     * when subscribeExpiryDate is null or empty.
     */
    fun bindSubscribedState(
        isSubscribedVisible: Boolean,
        subscriptionState: String?,
        subscribeExpiryDate: String?,
        expiryDateRes: Int,
        subscriptionDuration: String?
    ) {
        binding.rvSgExSubscriptionState.isChecked = isSubscribedVisible
        binding.rvSgExSubscriptionState.text = subscriptionState

        binding.rbtnSgExTrailState.visibility = View.GONE

        findViewById<TextView>(R.id.tv_subscription_duration).text = subscriptionDuration

        showSubscriptionDate(
            subscribeExpiryDate,
            expiryDateRes
        )
    }
    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing. It closes only
     * through FailureDialogCloseListener, which is given the dialog.
     */
    fun showFailureDialog(error: String?) {
        val builder = AlertDialog.Builder(this, R.style.TransparentBgDialog)
        val view = layoutInflater.inflate(R.layout.layout_failure_dialog, null)
        builder.setView(view)
        builder.setCancelable(false)

        // The dialog has to exist before the close listener is built, because the listener holds a
        // reference to it.
        val dialog = builder.create()
        view.findViewById<TextView>(R.id.tv_failure_message).text = error
        view.findViewById<Button>(R.id.btn_close).setOnClickListener(FailureDialogCloseListener(this,dialog))

        dialog.show()
    }

    /**
     * expiryDateRes must be a format string with one argument, which receives the reformatted
     * date.
     */
    fun showSubscriptionDate(
        subscribeExpiryDate: String?,
        expiryDateRes: Int
    ) {
        if (subscribeExpiryDate.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_subscription_date).visibility = View.GONE
        } else {
            // The input has to be in dd-MM-yyyy form, otherwise parse throws. For example,
            // "05-03-2024" is shown as "05 Mar 2024". Locale.ENGLISH keeps the month names in
            // English whatever the device language.
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(subscribeExpiryDate)

            val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            val mobileExpiryDate = outputFormat.format(date!!)

            findViewById<TextView>(R.id.tv_subscription_date).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_subscription_date).text =
                getString(expiryDateRes, mobileExpiryDate)
        }
    }

    fun showThankYouDialog() {

        val builder = AlertDialog.Builder(this, R.style.TransparentBgDialog)
        val view = layoutInflater.inflate(R.layout.layout_thankyou_dialog, null)
        builder.setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        val tvUntilDate = view.findViewById<TextView>(R.id.tv_until_date)
        val tvDesc = view.findViewById<TextView>(R.id.tv_thankyou_desc)
        // For untilDate "05-03-2024" the text becomes "05-Mar-2024", with hyphens, unlike the
        // spaced form on the profile's date line.
        if (!untilDate.isNullOrEmpty()) {
            val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(untilDate!!)

            val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            val lastExpiryDate = outputFormat.format(date!!)

            tvUntilDate.text = resources.getString(
                R.string.str_subscription_until,
                lastExpiryDate
            )
        } else {
            // INVISIBLE rather than GONE keeps the space of both views, so the dialog layout does
            // not shrink.
            tvUntilDate.visibility = View.INVISIBLE
            tvDesc.visibility = View.INVISIBLE

        }

        view.findViewById<Button>(R.id.btn_close).setOnClickListener(ThankYouDialogCloseListener(this,dialog))
        dialog.show()
    }



}
