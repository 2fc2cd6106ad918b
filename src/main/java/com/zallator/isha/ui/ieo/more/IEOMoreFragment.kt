/*
 * Shows the IEO "more" screen, a list of options that open the profile editor, a localized help
 * page, sign-out and exit confirmations, and two phone dialers. Each option view gets an
 * OptionClickListener whose integer index picks the action, so the indices set in onViewCreated
 * must match the branches of its when block. A Remote Config JSON entry decides whether the
 * update-profile option is shown. Sign-out can start from the sign-out dialog's listener or from a
 * result returned by UpdateProfileActivity; both reach signOut, which updates the view model's
 * LiveData, clears the IEO session and returns to MainActivity.
 */
package com.zallator.isha.ui.ieo.more

import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2 as BaseActivity
import com.zallator.isha.MainActivity
import com.zallator.isha.SadhguruApplication
import com.zallator.isha.model.IEOV2Config
import com.zallator.isha.ui.ieo.IeoSessionManager
import com.zallator.isha.ui.ieo.updateprofile.UpdateProfileActivity
import com.zallator.isha.utils.view.text.bindText
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.fragment_ieomore.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class IEOMoreFragment : Fragment() {
    /**
     * Created on first access and scoped to this fragment, so the same view model survives
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this).get(IEOMoreViewModel::class.java) }
    companion object {
        /**
         * Used as the request code when UpdateProfileActivity is started for a result.
         */
        const val DEFAULT_VALUE = 0
    }


    /**
     * Only a "MESSAGE" extra equal to "logout_ieo" triggers sign-out; a null intent or any other
     * value leaves the screen as it is, whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result =
            data?.getStringExtra("MESSAGE")
        if (result == "logout_ieo") {
            signOut()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would never run, so the help item would stay
        // visible and the toolbar title would not be set.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Nothing is inflated here, so the help item comes from a menu already built by the host
        // activity; the cast below requires the host to be BaseActivity2.
        menu.findItem(R.id.ieo_help).isVisible = false
        (activity as BaseActivity).setToolbarTitle(getString(R.string.str_ieo_more))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ieomore, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindText(tv_cs_contact, getString(R.string.str_customer_service_desc))
        bindText(tv_cs_contact_in, getString(R.string.str_customer_service_in_desc))

        (activity as BaseActivity).setBackButtonIcon(R.drawable.ic_exit_icon)

        // Update profile stays visible unless the remote config marks the new IEO version
        val configJson = Firebase.remoteConfig.getString("ieo_v2_config")
        // An empty string skips Gson entirely and yields null, which keeps the option visible
        // below.
        val storedConfig: IEOV2Config? = if (configJson.isNotEmpty()) {
            Gson().fromJson(configJson, object : TypeToken<IEOV2Config>() {}.type)
        } else {
            null
        }
        // The option is hidden only when the config parses and is_new_ieo_version is true; for
        // example, a config with is_new_ieo_version false, or no config at all, gives VISIBLE.
        tv_update_profile.visibility = if (storedConfig != null) {
            val latestJson = Firebase.remoteConfig.getString("ieo_v2_config")
            val ieoV2Config: IEOV2Config? = if (latestJson.isNotEmpty()) {
                Gson().fromJson(latestJson, object : TypeToken<IEOV2Config>() {}.type)
            } else {
                null
            }
            if (ieoV2Config!!.is_new_ieo_version) View.GONE else View.VISIBLE
        } else {
            View.VISIBLE
        }

        // Index 0 opens the profile editor, 1 the help page, 2 the sign-out dialog, 3 and 4 the
        // two dialers, 5 the exit dialog.
        tv_update_profile.setOnClickListener(
                OptionClickListener(
                        0,
                        this
                )
        )
        tv_faq.setOnClickListener(
                OptionClickListener(
                        1,
                        this
                )
        )
        tv_signout.setOnClickListener(
                OptionClickListener(
                        2,
                        this
                )
        )

        tv_cs_contact.setOnClickListener(
                OptionClickListener(
                        3,
                        this
                )
        )

        tv_cs_contact_in.setOnClickListener(
                OptionClickListener(
                        4,
                        this
                )
        )

        tv_exit.setOnClickListener(OptionClickListener(
            5,
            this
        )
        )

        // Registered with viewLifecycleOwner, so the observers stop when the view is destroyed
        // even if the fragment instance is kept.
        viewModel.isSignedIn.observe(viewLifecycleOwner, ViewModelObserver(0, this))
        viewModel.isError.observe(viewLifecycleOwner, ViewModelObserver(1, this))
        viewModel.isLoading.observe(viewLifecycleOwner, ViewModelObserver(2, this))

        // Back press asks for confirmation before leaving IEO
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Each back press builds a new non-cancelable dialog, so the user has to pick one
                // of its two buttons; both listeners receive the dialog instance.
                val builder = AlertDialog.Builder(requireContext(), R.style.TransparentBgDialog)
                val inflater = layoutInflater
                val dialogLayout = inflater.inflate(R.layout.layout_ieo_out_dialog, null)
                builder.setView(dialogLayout)
                builder.setCancelable(false)
                val dialog = builder.create()
                val confirm = dialogLayout.findViewById<TextView>(R.id.tv_dialog_ok)
                val cancel = dialogLayout.findViewById<Button>(R.id.btn_dialog_cancel)
                confirm.setOnClickListener(BackConfirmListener(this@IEOMoreFragment, dialog))
                cancel.setOnClickListener(BackDismissListener(dialog))
                dialog.show()
            }
        }
        // Tied to the view lifecycle, so the callback is removed with the view and does not
        // intercept back presses on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }



    /**
     * A nested class rather than an inner one, so it reaches the fragment only through owner;
     * every branch casts owner to IEOMoreFragment, and an index outside 0 to 5 does nothing.
     */
    class OptionClickListener(private val index: Int, private val owner: Any) :
            View.OnClickListener {
        override fun onClick(view: View?) {
            when (index) {
                0 -> {
                    val intent = Intent((owner as IEOMoreFragment).activity, UpdateProfileActivity::class.java)
                    // The result comes back to onActivityResult, which ignores the request code
                    // and checks only the returned extra.
                    owner.startActivityForResult(intent, DEFAULT_VALUE)
                    return
                }
                1 -> {
                    // The saved language becomes a path segment of the help URL; "en" is the one
                    // value replaced, by "en-us", and every other code, such as "fr", is used
                    // unchanged.
                    val lang = SadhguruApplication.getInstance().getSavedLanguage()
                    var helpURL = "https://helpdesk.example/hc/$lang/"
                    if (lang == "en") {
                        helpURL = "https://helpdesk.example/hc/en-us/"
                    }
                    val owner1: Context = (owner as IEOMoreFragment).requireContext()
                    // Custom Tabs intent assembled by hand, with a plain browser as fallback
                    val customTabsIntent = Intent(Intent.ACTION_VIEW)
                    // The OR sets the alpha byte, so the resource colour is always used fully
                    // opaque.
                    val toolbarColor: Int? =
                        0xFF000000.toInt() or ContextCompat.getColor(owner1, R.color.beige_dark)

                    val anim1 = ActivityOptions.makeCustomAnimation(
                        owner1,
                        R.anim.slide_in_right, R.anim.slide_out_left
                    )
                    anim1.toBundle()

                    val anim2 = ActivityOptions.makeCustomAnimation(
                        owner1,
                        R.anim.slide_in_left, R.anim.slide_out_right
                    )
                    // Animation the tab plays when the user closes it and returns to the app.
                    customTabsIntent.putExtra(
                        "android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        anim2.toBundle()
                    )

                    // The Custom Tabs protocol treats the presence of the session key as the
                    // signal for a custom tab, even with a null binder; the check avoids replacing
                    // a session that is already set.
                    if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        customTabsIntent
                                .putExtras(
                                        Bundle().apply {
                                            putBinder("android.support.customtabs.extra.SESSION", null)
                                        }
                                )
                    }

                    customTabsIntent
                            .putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)


                    val extras = Bundle()
                    if (toolbarColor != null) {
                        extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                    }
                    customTabsIntent.putExtras(extras)

                    val shareState = 0
                    customTabsIntent
                            .putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState)

                    // Both catches swallow the failure, so any exception from the first start
                    // falls through to a plain ACTION_VIEW retry; if that also fails, the
                    // exception is only printed.
                    var success: Boolean = false
                    try {
                        customTabsIntent.data = helpURL.toUri()
                        owner1.startActivity(customTabsIntent)
                        success = true
                    } catch (e: ActivityNotFoundException) {
                    } catch (e: Exception) {
                    }
                    if (!success) {
                        try {
                            val actionViewIntent = Intent(Intent.ACTION_VIEW)
                            actionViewIntent.data = helpURL.toUri()

                            owner1.startActivity(actionViewIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    return
                }
                2 -> {
                    // Not cancelable, so the dialog closes only through its own buttons; the
                    // confirm listener receives the fragment and the dialog.
                    val builder = AlertDialog.Builder((owner as IEOMoreFragment).requireContext(), R.style.TransparentBgDialog)
                    val inflater = owner.layoutInflater
                    val dialogLayout = inflater.inflate(R.layout.sign_out_dialog, null)
                    builder.setView(dialogLayout)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    val confirm = dialogLayout.findViewById<Button>(R.id.btn_dialog_signout)
                    val cancel = dialogLayout.findViewById<TextView>(R.id.tv_dialog_cancel)
                    cancel.setOnClickListener(SignOutDismissListener(dialog))
                    confirm.setOnClickListener(SignOutConfirmListener(owner, dialog))
                    dialog.show()
                    return
                }
                3 -> {
                    val owner1: Context = (owner as IEOMoreFragment).requireContext()
                    // ACTION_VIEW on a tel: URI opens the dialer with the number filled in and
                    // does not place the call, so no call permission is required; branch 4 differs
                    // only in the number.
                    val calldialIntent = Intent(Intent.ACTION_VIEW)
                    calldialIntent.data = "tel:18005550100".toUri()
                    owner1.startActivity(calldialIntent)
                    return
                }
                4 -> {
                    val owner1: Context = (owner as IEOMoreFragment).requireContext()
                    val calldialIntent = Intent(Intent.ACTION_VIEW)
                    calldialIntent.data = "tel:+912200000000".toUri()
                    owner1.startActivity(calldialIntent)
                    return
                }
                5 -> {
                    // Uses the same layout and view ids as the back-press dialog, but wires the
                    // Exit listeners instead of the Back ones.
                    val builder = AlertDialog.Builder((owner as IEOMoreFragment).requireContext(), R.style.TransparentBgDialog)
                    val inflater = owner.layoutInflater
                    val dialogLayout = inflater.inflate(R.layout.layout_ieo_out_dialog, null)
                    builder.setView(dialogLayout)
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    val confirm = dialogLayout.findViewById<TextView>(R.id.tv_dialog_ok)
                    val cancel = dialogLayout.findViewById<Button>(R.id.btn_dialog_cancel)
                    confirm.setOnClickListener(ExitConfirmListener(owner, dialog))
                    cancel.setOnClickListener(ExitDismissListener(dialog))
                    dialog.show()
                    return
                }

            }
        }
    }

    /**
     * Sets the LiveData flags first so the observers react at once, then launches the remote
     * sign-out on the view model's scope without waiting for it.
     */
    fun signOut() {
        viewModel.isLoading.value = true
        viewModel.isSignedIn.value = false
        try {
            viewModel.uiScope.launch {
                viewModel.performSignOut()
            }
        } catch (e: Exception) {
            viewModel.isLoading.value = false
            viewModel.isSignedIn.value = false
            viewModel.isError.value = false
            Log.d("SIGNOUT Error", e.message.toString())

        }
        // runBlocking returns only after its child launch finishes, so the local IEO logout
        // completes before MainActivity is started.
        runBlocking {
            launch { IeoSessionManager.logout(this@IEOMoreFragment.requireContext()) }
        }

        val intent = Intent(context, MainActivity::class.java)
        // If MainActivity is already in the task, every activity above it is finished, which
        // removes the IEO screens from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
