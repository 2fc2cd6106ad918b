// Replaces DokiActivity of Doki (dev.doubledot.doki), which no registry serves. The real screen
// explains how this phone's maker stops apps in the background; this one names the maker, the
// one fact it is built on, with no explanations to fetch.
package dev.doubledot.doki.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView

class DokiActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = Build.MANUFACTURER })
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, DokiActivity::class.java)
    }
}
