/*
 * Each call to createNativeModules builds a fresh RNBridgeModule bound to the React context passed
 * in. No custom native views are offered, so createViewManagers returns an empty list.
 */
package app.common.core

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.zallator.isha.RNBridgeModule

/** The app's own React Native package: it hands the JavaScript side the RNBridge module. */
class AppReactPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(RNBridgeModule(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
