/*
 * Exposes the language picker screen's views as Activity extension properties: a radio button per
 * language, the apply button, a note card with its text, and the app bar title. Every read calls
 * findViewById on the activity again, so the lookup is repeated rather than kept.
 */
package kotlinx.android.synthetic.main.activity_language

import android.app.Activity
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_language.xml: its views, by id, on
// the activity that shows the layout. tv_app_bar_title_option is the title in the action bar's
// view (layout_search_view), which BaseActivity2 puts there.

val Activity.cardview_language_note: CardView
    get() = findViewById(R.id.cardview_language_note)

val Activity.btn_apply_language: Button
    get() = findViewById(R.id.btn_apply_language)

val Activity.rb_english: RadioButton
    get() = findViewById(R.id.rb_english)

val Activity.rb_gujrati: RadioButton
    get() = findViewById(R.id.rb_gujrati)

val Activity.rb_hindi: RadioButton
    get() = findViewById(R.id.rb_hindi)

val Activity.rb_tamil: RadioButton
    get() = findViewById(R.id.rb_tamil)

val Activity.rb_telgu: RadioButton
    get() = findViewById(R.id.rb_telgu)

val Activity.rb_kannada: RadioButton
    get() = findViewById(R.id.rb_kannada)

val Activity.rb_malayalam: RadioButton
    get() = findViewById(R.id.rb_malayalam)

val Activity.rb_marathi: RadioButton
    get() = findViewById(R.id.rb_marathi)

/**
 * Other screens' files declare this same id as nullable, but it is typed non-null here, so code
 * shared across screens should not assume one type for it.
 */
val Activity.tv_app_bar_title_option: TextView
    get() = findViewById(R.id.tv_app_bar_title_option)

val Activity.tv_note: TextView
    get() = findViewById(R.id.tv_note)
