/*
 * Shows the notification settings screen. onCreate sets the data-bound layout, binds an
 * activity-scoped NotificationSettingsViewModel and makes this activity the lifecycle owner so
 * bound data updates the views. onPostCreate runs after onCreate and onStart; it enables the up
 * button and writes the title into the layout's own app bar text view.
 */
package com.zallator.isha.ui.notification

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zallator.isha.BaseActivity2 as BaseActivity
import isha.app.ui.databinding.ActivityNotificationBinding2 as ActivityNotificationBinding
import com.zallator.isha.viewmodel.notification.NotificationSettingsViewModel
import com.lorsalia.app.R

class NotificationActivity : BaseActivity(){

    private lateinit var viewModel: NotificationSettingsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityNotificationBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_notification
        )
        viewModel = ViewModelProvider(this)
            .get(NotificationSettingsViewModel::class.java)

        binding.viewModel=viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not be observed and the
        // views would not refresh.
        binding.lifecycleOwner=this
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The safe call means a layout without this id leaves the title unset instead of throwing.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.setText(getString(R.string.str_notifications))
    }
}
