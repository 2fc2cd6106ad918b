/*
 * Runs the profile-editing screen. It binds the layout to an UpdateProfileViewModel, attaches a
 * watcher to each input field and a listener to the submit button, and observes the view model's
 * password flag, country list, profile, address and loading LiveData. On submit, submitProfile
 * either marks the invalid fields and scrolls to the first one, or reads the field text and
 * launches updateProfile in the view model's scope. selectCountry moves the country spinner to the
 * entry whose code matches. The synthetic view references are usable only after onCreate has
 * called setContentView.
 */
package com.zallator.isha.ui.ieo.updateprofile

import android.os.Bundle
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2 as BaseActivity3
import isha.app.ui.databinding.ActivityUpdateProfileBinding as UpdateProfileBinding
import app.main.core.ui.ieo.updateprofile.AddressObserver
import app.main.core.ui.ieo.updateprofile.Address1Watcher
import app.main.core.ui.ieo.updateprofile.Address2Watcher
import app.main.core.ui.ieo.updateprofile.CityWatcher
import app.main.core.ui.ieo.updateprofile.CountriesObserver
import app.main.core.ui.ieo.updateprofile.FirstNameWatcher
import app.main.core.ui.ieo.updateprofile.HomeNumberWatcher
import app.main.core.ui.ieo.updateprofile.LastNameWatcher
import app.main.core.ui.ieo.updateprofile.MobileNumberWatcher
import app.main.core.ui.ieo.updateprofile.NewPasswordWatcher
import app.main.core.ui.ieo.updateprofile.OldPasswordWatcher
import app.main.core.ui.ieo.updateprofile.PasswordFlagObserver
import app.main.core.ui.ieo.updateprofile.ProfessionWatcher
import app.main.core.ui.ieo.updateprofile.ProfileObserver
import app.main.core.ui.ieo.updateprofile.ScrollToErrorRunnable
import app.main.core.ui.ieo.updateprofile.StateWatcher
import app.main.core.ui.ieo.updateprofile.StatusObserver
import app.main.core.ui.ieo.updateprofile.SubmitClickListener
import app.main.core.ui.ieo.updateprofile.UpdateProfileViewModel
import app.main.core.ui.ieo.updateprofile.ZipWatcher
import com.zallator.isha.database.entity.Countries
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.activity_update_profile.*
import kotlinx.coroutines.launch

/**
 * Extends BaseActivity3, the imported alias that supplies setBackButtonIcon, showBackButton and
 * setToolbarTitle used in onPostCreate.
 */
class UpdateProfileActivity : BaseActivity3() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
        /*
         * submitProfile()
         * This method submit the user input profile data to save it
         */
        @JvmStatic
        fun submitProfile(activity: UpdateProfileActivity) {
            // scrollView keeps only the first invalid field in check order, because each branch
            // assigns it only while it is still null; isScroll records whether any field failed.
            // Example: if last name and zip are both invalid, scrollView ends as the last-name
            // field.
            var scrollView: EditText? = null
            var isScroll: Boolean = false
            // The comparison with true also sends a null LiveData value down the error branch, so
            // a form with no validity value yet is never submitted.
            if (activity.getViewModel().isFormValid.value != true) {
                // Each valid field gets the normal background again, which clears the error
                // background left by an earlier failed submit.
                if (activity.getViewModel().isFirstNameValid) {
                    activity.et_update_first_name.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_first_name!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_first_name)
                    }
                    isScroll = true
                }

                if (activity.getViewModel().isLastNameValid) {
                    activity.et_update_last_name.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_last_name!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_last_name)
                    }
                    isScroll = true
                }

                if (activity.getViewModel().isAddress1Valid) {
                    activity.et_update_address_1.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_address_1!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_address_1)
                    }
                    isScroll = true
                }
                if (activity.getViewModel().isAddress2Valid) {
                    activity.et_update_address_2.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_address_2!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_address_2)
                    }
                    isScroll = true
                }

                if (activity.getViewModel().isStateValid) {
                    activity.et_update_state.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_state!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_state)
                    }
                    isScroll = true
                }
                if (activity.getViewModel().isCityValid) {
                    activity.et_update_city.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_city!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_city)
                    }
                    isScroll = true
                }
                if (activity.getViewModel().isZipValid) {
                    activity.et_update_zip.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_zip!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_zip)
                    }
                    isScroll = true
                }

                if (activity.getViewModel().isHomeNumberValid) {
                    activity.et_update_home_number.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_home_number!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_home_number)
                    }
                    isScroll = true
                }

                if (activity.getViewModel().isMobileNumberValid) {
                    activity.et_update_mobile_number.setBackgroundResource(R.drawable.shape_input_text_background)
                } else {
                    activity.et_update_mobile_number!!.setBackgroundResource(R.drawable.edittext_error_background)
                    if (scrollView == null) {
                        scrollView = activity.findViewById(R.id.et_update_mobile_number)
                    }
                    isScroll = true
                }

                // scrollView is non-null here because it is set together with the first isScroll =
                // true. post queues the runnable on the view's message queue, so it runs only
                // after this click handler returns and the new backgrounds are applied.
                if (isScroll) {
                    scrollView!!.post(ScrollToErrorRunnable(activity, scrollView))
                }
            } else {
                // Country and city come from the view model rather than from text fields, because
                // they are not read from an EditText here.
                val first_name = activity.et_update_first_name.text.toString()
                val last_name = activity.et_update_last_name.text.toString()
                val old_password = activity.et_update_old_password.text.toString()
                val addr_line_1 = activity.et_update_address_1.text.toString()
                val addr_line_2 = activity.et_update_address_2.text.toString()
                val state = activity.et_update_state.text.toString()
                val postal_code = activity.et_update_zip.text.toString()
                // The same phoneCode is used for both the home and the mobile number.
                val phone_code_1 = activity.getViewModel().phoneCode
                val phone_code_2 = activity.getViewModel().phoneCode
                val home_phone = activity.et_update_home_number.text.toString()
                val mobile_phone = activity.et_update_mobile_number.text.toString()
                val profession = activity.et_update_profession.text.toString()

                // When new-password entry is off, the stored loginConfig password is sent instead,
                // so updateProfile always receives a password. Both non-null assertions throw if
                // isNewPasswordEnabled or loginConfig has no value yet.
                val new_password = if (activity.getViewModel().isNewPasswordEnabled.value!!) {
                    activity.et_update_new_password.text.toString()
                } else {
                    activity.getViewModel().loginConfig.value!!.passwordString
                }
                val profile = activity.getViewModel()
                // isLoading is set before the coroutine starts, so StatusObserver (registered in
                // onCreate) sees the loading state before the request runs.
                profile.isLoading.value = true
                // All field values are captured on the UI thread before the launch. Only the
                // updateProfile call runs inside the view model's coroutine scope.
                profile.scope.launch {
                    profile.updateProfile(
                        first_name,
                        last_name,
                        activity.getViewModel().country,
                        phone_code_1,
                        home_phone,
                        phone_code_2,
                        mobile_phone,
                        addr_line_1,
                        addr_line_2,
                        activity.getViewModel().city,
                        state,
                        postal_code,
                        new_password,
                        profession,
                        ""
                    )
                }
            }
        }
    }

    /**
     * A private delegated property still gets a JVM getter named getViewModel. Renaming it avoids
     * a signature clash with the public getViewModel() below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: UpdateProfileViewModel by lazy {
        // The view model is created on first access, scoped to this activity, so it survives
        // configuration changes. Its first access is in onCreate.
        ViewModelProvider(this).get(UpdateProfileViewModel::class.java)
    }

    /**
     * submitProfile uses this public accessor to reach the private lazy property from the
     * companion object.
     */
    fun getViewModel(): UpdateProfileViewModel = viewModel

    /*
     * onCreate()
     * This method is responsible for initializing the controls and variables of the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before any synthetic et_ or btn_ reference is used. Otherwise
        // those lookups find no views.
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<UpdateProfileBinding>(this, R.layout.activity_update_profile)
        // With this lifecycle owner set, LiveData bound in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this)
        // Passing the same lazy instance means the layout and the code-behind share one view
        // model.
        binding.setViewModel(viewModel)

        // Each watcher receives this activity, giving it access to getViewModel and the views.
        et_update_first_name.addTextChangedListener(FirstNameWatcher(this))
        et_update_last_name.addTextChangedListener(LastNameWatcher(this))
        et_update_old_password.addTextChangedListener(OldPasswordWatcher(this))
        et_update_new_password.addTextChangedListener(NewPasswordWatcher(this))
        et_update_address_1.addTextChangedListener(Address1Watcher(this))
        et_update_address_2.addTextChangedListener(Address2Watcher(this))
        et_update_state.addTextChangedListener(StateWatcher(this))
        et_update_city.addTextChangedListener(CityWatcher(this))
        et_update_zip.addTextChangedListener(ZipWatcher(this))
        et_update_home_number.addTextChangedListener(HomeNumberWatcher(this))
        et_update_mobile_number.addTextChangedListener(MobileNumberWatcher(this))
        et_update_profession.addTextChangedListener(ProfessionWatcher(this))
        btn_user_profile_submit.setOnClickListener(SubmitClickListener(this))

        // The observers are tied to this activity's lifecycle: they receive updates only while it
        // is started and are removed when it is destroyed.
        viewModel.isNewPasswordEnabled.observe(this, PasswordFlagObserver(this))
        viewModel.countries.observe(this, CountriesObserver(this))
        viewModel.profileData.observe(this,ProfileObserver(this))
        viewModel.addressData.observe(this,AddressObserver(this))
        viewModel.isLoading.observe(this,StatusObserver(this))
    }

    // Selects the spinner entry whose country code matches, falling back to the first entry.
    fun selectCountry(country: String?) {
        try {
            // If the country list has not loaded, the non-null assertion throws and the catch
            // below leaves the spinner selection unchanged.
            val countries: List<Countries> = viewModel.countries.value!!
            // indexOfFirst returns the position of the first matching countryCode, or -1 when none
            // matches. Example: with codes [US, IN, GB], "IN" gives 1, while "XX" gives -1.
            val location = countries.indexOfFirst {
                if (country == it.countryCode) {
                    it.countryCode
                    true
                } else {
                    false
                }
            }
            // A code that is not found, including null when no entry has a null code, selects
            // position 0 instead of leaving the previous choice.
            if (location >= 0) {
                spinner_update_country.setSelection(location)
            } else {
                spinner_update_country.setSelection(0)
            }
        } catch (e: Exception) {
            val message = "Exception $e"
        }
    }


    /**
     * onPostCreate runs after onCreate and state restoration, so the toolbar set up in the base
     * class exists before its icon, back button and title are changed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setBackButtonIcon(R.drawable.ic_back_btn)
        showBackButton(true)

        // The call uses a safe call, so it is skipped when the activity has no action bar. The
        // base-class back button is still enabled.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val title = getString(R.string.title_activity_ieo_update_profile)
        setToolbarTitle(title)
    }
}
