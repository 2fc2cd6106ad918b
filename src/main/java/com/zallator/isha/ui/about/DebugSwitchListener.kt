/*
 * Sends the debug switch's checked state to CleverTap as the is_debug_enabled_android profile
 * property, through the application's shared instance, on each toggle.
 */
package com.zallator.isha.ui.about

import android.widget.CompoundButton
import com.zallator.isha.SadhguruApplication

object DebugSwitchListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val objects = HashMap<String, Any>()
        objects["is_debug_enabled_android"] = isChecked
        SadhguruApplication.getInstance().getCleverTapAPI().pushProfile(objects)
    }
}
