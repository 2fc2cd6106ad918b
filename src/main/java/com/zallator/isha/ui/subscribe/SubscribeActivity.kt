/*
 * Shows a name-and-email subscribe form backed by SubscribeViewModel. Each keystroke copies the
 * field's text into the view model, reruns validateInput and sets that field's background to its
 * valid or error look. The uiResource, networkError and isMessageSentSuccessfully streams go to
 * observers that are given this activity. performSubscribe starts the request only when the view
 * model reports the input as valid.
 */
package com.zallator.isha.ui.subscribe

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2
import app.shared.core.data.source.util.isValidEmail
import isha.app.ui.databinding.ActivitySubscribeBinding
import app.shared.core.ui.state.LoadingState
import app.shared.core.ui.subscribe.MessageSentObserver
import app.shared.core.ui.subscribe.NetworkErrorObserver
import app.shared.core.ui.subscribe.SubscribeViewModel
import app.shared.core.ui.subscribe.UiResourceObserver
import com.lorsalia.app.R
import kotlinx.coroutines.launch

class SubscribeActivity : BaseActivity2() {

    val viewModel by lazy {
        ViewModelProvider(this).get(SubscribeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscribe)
        val binding =
            DataBindingUtil.setContentView<ActivitySubscribeBinding>(this, R.layout.activity_subscribe)
        binding.`let` {
            it.apply {
                lifecycleOwner = this@SubscribeActivity
                viewModel = this@SubscribeActivity.viewModel
            }
        }
        // Observed with this activity as lifecycle owner, so delivery stops once the activity is
        // destroyed.
        viewModel.uiResource.observe(this, UiResourceObserver(this))
        viewModel.networkError.observe(this, NetworkErrorObserver(this))
        viewModel.isMessageSentSuccessfully.observe(this, MessageSentObserver(this))
        setupToolbar()
        val eTName = findViewById<EditText>(R.id.et_subscribe_name)
        eTName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // name has just been set from a non-null String, so the check below passes after
                // every edit, even when the field is empty.
                viewModel.name = s!!.toString()
                viewModel.validateInput()
                setNameValid(viewModel.name != null)
            }
        })

        val eTEmail = findViewById<EditText>(R.id.et_subscribe_email)
        eTEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.email = s!!.toString()
                viewModel.validateInput()
                // The background depends only on this field's own check, not on the view model's
                // combined isInputValid.
                setEmailValid(viewModel.email != null && viewModel.email!!.isValidEmail())
            }
        })

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }

        val title = getString(R.string.str_subscribe)
        setToolbarTitle(title)
    }

    /**
     * Marks both fields again first, so a field never edited (still null in the view model) shows
     * the error background on submit.
     */
    fun performSubscribe(view: View) {
        setEmailValid(viewModel.email != null && viewModel.email!!.isValidEmail())
        setNameValid(viewModel.name != null)
        // Expects isInputValid to hold a value. When it is true, the fields return to the normal
        // background and loadingState becomes LOADING before subscribe is launched in uiScope.
        if (viewModel.isInputValid.value!!) {
            setEmailValid(true)
            setNameValid(true)
            viewModel.loadingState.value = LoadingState.LOADING
            viewModel.uiScope.launch { viewModel.subscribe() }
        }
    }

    /**
     * Only the background drawable changes; no error text is shown.
     */
    fun setEmailValid(isValid: Boolean) {
        if (isValid) {
            findViewById<EditText>(R.id.et_subscribe_email).setBackgroundResource(R.drawable.shape_input_text_background)
        } else {
            findViewById<EditText>(R.id.et_subscribe_email).setBackgroundResource(R.drawable.edittext_error_background)
        }
    }

    fun setNameValid(isValid: Boolean) {
        if (isValid) {
            findViewById<EditText>(R.id.et_subscribe_name).setBackgroundResource(R.drawable.shape_input_text_background)
        } else {
            findViewById<EditText>(R.id.et_subscribe_name).setBackgroundResource(R.drawable.edittext_error_background)
        }
    }


}
