/*
 * Sets the given string as a TextView's text, replacing what it showed.
 */
package com.zallator.isha.utils.view.text

import android.widget.TextView

/** Shows [text] in [view]; the screens call it for messages they set from code. */
fun bindText(view: TextView, text: String) {
    view.text = text
}
