// Replaces ReactNativeBrownfield of react-native-brownfield, whose Android code only npm serves.
// It holds the React Native host built from the packages and main module the app passes in. No
// JavaScript bundle ships with the app and React Native's native engine can't load here, so
// starting it makes what the engine would: the application's React context, with the native
// modules of each package in it. ReactNativeActivity makes the activity on screen that context's
// current activity, and getNativeModule hands a module to whoever calls it as JavaScript would.
package com.callstack.reactnativebrownfield

import android.app.Application
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class ReactNativeBrownfield private constructor(
    private val application: Application,
    private val packages: List<ReactPackage>,
    private val mainModuleName: String
) {
    val reactNativeHost: ReactNativeHost = object : ReactNativeHost(application) {
        override fun getUseDeveloperSupport() = false
        override fun getPackages() = this@ReactNativeBrownfield.packages
        override fun getJSMainModuleName() = mainModuleName
    }

    /** The context the native modules run in; null until startReactNative. */
    var reactContext: ReactApplicationContext? = null
        private set

    private val nativeModules = ArrayList<NativeModule>()

    /** Starts once; the callback hears true when the context and its modules are ready. */
    fun startReactNative(callback: ((Boolean) -> Unit)?) {
        if (reactContext == null) {
            val context = ReactApplicationContext(application)
            for (reactPackage in packages) {
                // A TurboReactPackage makes a module only when JavaScript asks for it by name.
                if (reactPackage !is TurboReactPackage) {
                    nativeModules.addAll(reactPackage.createNativeModules(context))
                }
            }
            reactContext = context
        }
        callback?.invoke(true)
    }

    fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        nativeModules.firstOrNull { moduleClass.isInstance(it) }?.let { moduleClass.cast(it) }

    companion object {
        private var instance: ReactNativeBrownfield? = null

        @JvmStatic
        val shared: ReactNativeBrownfield
            get() = instance ?: throw IllegalStateException("ReactNativeBrownfield.initialize has not been called")

        /** options: "packages" (a list of ReactPackage) and "mainModuleName" ("index" if absent). */
        @JvmStatic
        fun initialize(application: Application, options: HashMap<String, Any>) {
            @Suppress("UNCHECKED_CAST")
            val packages = options["packages"] as? List<ReactPackage> ?: emptyList()
            val mainModuleName = options["mainModuleName"] as? String ?: "index"
            instance = ReactNativeBrownfield(application, packages, mainModuleName)
        }
    }
}
