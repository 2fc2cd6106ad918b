// Replaces ReactNativeActivity of react-native-brownfield, whose Android code only npm serves: the
// screen that shows a React Native component. No JavaScript bundle ships with the app, so it shows
// the component's name and the initial properties it was given. While it is in front it is the
// current activity of the React context that ReactNativeBrownfield started.
package com.callstack.reactnativebrownfield

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

class ReactNativeActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val props = intent.getBundleExtra(INITIAL_PROPS)
        val shown = props?.keySet()?.sorted()?.joinToString(", ") { "$it=${props.get(it)}" }
        setContentView(TextView(this).apply {
            text = listOfNotNull(intent.getStringExtra(MODULE_NAME), shown).joinToString("\n")
        })
    }

    override fun onResume() {
        super.onResume()
        ReactNativeBrownfield.shared.reactContext?.onHostResume(this)
    }

    override fun onPause() {
        ReactNativeBrownfield.shared.reactContext?.let { if (it.currentActivity === this) it.onHostPause() }
        super.onPause()
    }

    override fun onDestroy() {
        // Another React screen may be in front by now; only this one's own place is given up.
        ReactNativeBrownfield.shared.reactContext?.let { if (it.currentActivity === this) it.onHostDestroy() }
        super.onDestroy()
    }

    companion object {
        private const val MODULE_NAME = "com.callstack.reactnativebrownfield.ACTIVITY_MODULE_NAME"
        private const val INITIAL_PROPS = "com.callstack.reactnativebrownfield.ACTIVITY_INITIAL_PROPS"

        @JvmStatic
        fun createReactActivityIntent(context: Context, moduleName: String, initialProps: Bundle? = null): Intent =
            Intent(context, ReactNativeActivity::class.java)
                .putExtra(MODULE_NAME, moduleName)
                .putExtra(INITIAL_PROPS, initialProps)
    }
}
