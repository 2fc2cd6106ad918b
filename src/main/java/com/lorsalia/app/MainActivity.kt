/*
 * Hosts the React Native component registered as "Sadhguru" and ties Branch deep-link handling and
 * the in-app browser module to the activity lifecycle. Branch is set up in onCreate. Its session
 * is started in onStart with the launching intent's data, and intents that arrive while the
 * activity is alive are handed to Branch in onNewIntent.
 */
package com.lorsalia.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.proyecto26.inappbrowser.RNInAppBrowserModule
import io.branch.rnbranch.RNBranchModule

class MainActivity : ReactActivity() {

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    if (intent != null) {
      // Only non-null intents reach Branch, because the intent is passed to it directly.
      RNBranchModule.onNewIntent(intent)
    }
  }

  override fun onStart() {
    Log.d("React Native Activity :","onStart()")
    super.onStart()
    RNInAppBrowserModule.onStart(this);
    // Re-initialize Branch with the link the activity was started with
    RNBranchModule.initSession(intent.data, this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {


    // The saved bundle is not handed to the base class, so the activity starts with nothing
    // restored from an earlier instance.
    super.onCreate(null)
    supportActionBar?.hide()

    RNBranchModule.enableLogging()
    RNBranchModule.getAutoInstance(this)
  }
  override fun getMainComponentName(): String = "Sadhguru"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(
          this,
          mainComponentName,
          DefaultNewArchitectureEntryPoint.fabricEnabled,
          DefaultNewArchitectureEntryPoint.concurrentReactEnabled
      )

  companion object {
    // Only the URI goes on the intent, as its data, which onStart later passes to Branch.
    fun createReactActivityIntent(context: Context, initialProps: Bundle? = null, intentData: Uri? = null): Intent {
      val intent: Intent = Intent(context, MainActivity::class.java)
      intent.data = intentData
      return intent
    }
  }
}
