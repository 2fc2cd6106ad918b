/*
 * Shows the about screen with three link rows, the app version and a developer switch. Tapping the
 * version text counts taps. Every fifth tap shows a debug group and copies the Firebase messaging
 * token to the clipboard, and any other tap hides the group. A delayed handler message clears the
 * count.
 */
package com.zallator.isha.ui.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.firebase.messaging.FirebaseMessaging
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2
import com.zallator.isha.utils.DialogUtils

class AboutActivity : BaseActivity2() {

    /**
     * Counts taps on the version text since the last reset, which happens on a fifth tap or when
     * the handler fires.
     */
    private var tapCount = 0

    /**
     * Message 1 clears the tap count, and no other message code has any effect.
     */
    private val hideDebugHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> tapCount = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        //Open the links
        findViewById<ConstraintLayout>(R.id.layout_official_website).setOnClickListener(
            AboutLinkClickListener(
                0,
                this
            )
        )
        findViewById<ConstraintLayout>(R.id.layout_download_store).setOnClickListener(
            AboutLinkClickListener(
                1,
                this
            )
        )
        findViewById<ConstraintLayout>(R.id.layout_privacy_policy).setOnClickListener(
            AboutLinkClickListener(
                2,
                this
            )
        )

        // If the package lookup fails, null is passed and the version text shows empty.
        findViewById<TextView>(R.id.tv_app_version).setText(try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        })

        findViewById<TextView>(R.id.tv_app_version).setOnClickListener {
            // The count is reset here, so taps 5, 10 and 15 after opening each show the group
            // again.
            if (++tapCount % 5 == 0) {
                tapCount = 0
                findViewById<Group>(R.id.group_debug).visibility = View.VISIBLE
                DialogUtils.showMessage(this, resources.getString(R.string.debug_mode))
                // The token is copied to the clipboard only when the task succeeded.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val token: String = it.result
                        val clipboard =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", token)
                        clipboard.setPrimaryClip(clip)
                    }
                }
            } else {
                // A tap such as the sixth, right after the group appeared, hides it again.
                findViewById<Group>(R.id.group_debug).visibility = View.GONE
            }
            // Each tap queues another reset after 180000 ms and none of them is removed, so the
            // count clears three minutes after any earlier tap, not only the last one.
            hideDebugHandler.sendEmptyMessageDelayed(1, 3 * 60 * 1000)
        }

        // Each toggle pushes the new state to the user profile.
        findViewById<Switch>(R.id.switch_dev).setOnCheckedChangeListener(DebugSwitchListener)
    }

    /**
     * The back arrow and title are set after onCreate, once the action bar is in place.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_about)
    }
}
