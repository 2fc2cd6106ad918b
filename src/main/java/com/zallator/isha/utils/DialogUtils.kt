/*
 * Small UI helpers: a short toast, HTML turned into styled text, server titles with entities
 * decoded and edge whitespace trimmed, and a spinner dialog the user cannot dismiss.
 */
package com.zallator.isha.utils

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    fun showMessage(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /**
     * Legacy mode separates block elements with blank lines, as Html.fromHtml did before API 24.
     */
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /** A title as the content servers send it, with HTML entities such as &#8217; in it. */
    fun formatTitle(title: String): CharSequence = fromHtml(title).trim()

    /** A wait dialog, not yet shown: a spinner the user cannot dismiss. */
    fun createSimpleAlertDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).create()
}
