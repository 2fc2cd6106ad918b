/*
 * Starts process-wide services before any activity runs: logging trees, the security provider, a
 * custom font, CleverTap, Branch, orientation tracking and the native loader, then Flipper on the
 * React host. mInstance is assigned first in onCreate, so helpers such as CleverTapEvents can
 * reach the CleverTap instance through the cleverTap getter. The React host loads its bundle from
 * the file CodePush reports and adds RNBridgePackage to the autolinked packages.
 */
package com.lorsalia.app

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.views.text.ReactFontManager
import com.facebook.soloader.SoLoader
import com.google.android.gms.security.ProviderInstaller
import com.lorsalia.app.utils.CrashReportingTree
import com.microsoft.codepush.react.CodePush
import io.branch.referral.Branch
import org.wonday.orientation.OrientationActivityLifecycle
import timber.log.Timber

class MainApplication : Application(), ReactApplication {

  companion object {
    /**
     * Assigned at the start of onCreate, and reading this lateinit value before then throws.
     */
    lateinit var mInstance: MainApplication
  }


  private lateinit var cleverTapAPI: CleverTapAPI

  val cleverTap: CleverTapAPI
    get() = cleverTapAPI

  private val mReactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
    override fun getPackages(): MutableList<ReactPackage> {
      val packages = PackageList(this).packages
      // Packages that cannot be autolinked yet can be added manually here
      packages.add(RNBridgePackage())
      return packages
    }

    // Returns the bundle path chosen by CodePush, so an update it has installed loads in place of
    // the bundled script.
    override fun getJSBundleFile(): String {
      return CodePush.getJSBundleFile()
    }

    override fun getJSMainModuleName(): String = "index"

    // Developer support is off, so the host uses the bundle file above and not a development
    // server.
    override fun getUseDeveloperSupport(): Boolean = false

    override val isNewArchEnabled: Boolean = false
  }

  override fun onCreate() {
    super.onCreate()

    mInstance = this

    // These three steps share one try block, so if one throws, the later steps in the block are
    // skipped and startup goes on.
    try {

      Timber.plant(CrashReportingTree())

      ProviderInstaller.installIfNeeded(this)

      ReactFontManager.getInstance().addCustomFont(this, "fedra_serif",
        R.font.fedra_serif
      );
    } catch (ex:Exception){

    }

    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

    try {
      // The !! turns a null default instance into an exception, which the catch below prints.
      cleverTapAPI = CleverTapAPI.getDefaultInstance(applicationContext)!!
    }catch (e:Exception){
      e.printStackTrace()
    }

    this.registerActivityLifecycleCallbacks(
      OrientationActivityLifecycle.getInstance());

    Branch.enableLogging()
    Branch.getAutoInstance(this)

    Timber.plant(Timber.DebugTree())

    ActivityLifecycleCallback.register(this)

    // SoLoader must be set up before React loads its native libraries, and reading the host's
    // reactInstanceManager creates the manager if it does not exist yet.
    SoLoader.init(this, false)
    ReactNativeFlipper.initializeFlipper(this, reactNativeHost.reactInstanceManager)
  }

  override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost
}
