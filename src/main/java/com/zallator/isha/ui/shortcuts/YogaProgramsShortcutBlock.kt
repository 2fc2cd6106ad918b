/*
 * Opens the main activity on the yoga upcoming programs. CLEAR_TOP removes any activities above an
 * existing main activity in the task.
 */
package com.zallator.isha.ui.shortcuts

import android.content.Context
import android.content.Intent
import com.zallator.isha.MainActivity

/** The yoga programs shortcut: the yoga tab's upcoming programs. */
@Suppress("FunctionName")
fun YogaProgramsShortcutBlock(context: Context) {
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("mediaType", "yoga_upcomingPrograms")
    intent.putExtra("source", "home_shortlinks")
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    context.startActivity(intent)
}
