/*
 * Exposes the profile editing form as Activity extension properties: name fields, old and new
 * password, two address lines, state, city, zip, home and mobile numbers, profession, a country
 * spinner and the submit button. Every read calls findViewById on the activity again, so a handler
 * that reads many fields at submit time does one view-tree search per field.
 */
package kotlinx.android.synthetic.main.activity_update_profile

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.lorsalia.app.R

// What the Kotlin Android Extensions plugin made for activity_update_profile.xml: its views, by id,
// on the activity that shows the layout.

val Activity.et_update_first_name: EditText
    get() = findViewById(R.id.et_update_first_name)

val Activity.et_update_last_name: EditText
    get() = findViewById(R.id.et_update_last_name)

val Activity.et_update_old_password: EditText
    get() = findViewById(R.id.et_update_old_password)

val Activity.et_update_new_password: EditText
    get() = findViewById(R.id.et_update_new_password)

val Activity.et_update_address_1: EditText
    get() = findViewById(R.id.et_update_address_1)

val Activity.et_update_address_2: EditText
    get() = findViewById(R.id.et_update_address_2)

val Activity.et_update_state: EditText
    get() = findViewById(R.id.et_update_state)

val Activity.et_update_city: EditText
    get() = findViewById(R.id.et_update_city)

val Activity.et_update_zip: EditText
    get() = findViewById(R.id.et_update_zip)

val Activity.et_update_home_number: EditText
    get() = findViewById(R.id.et_update_home_number)

val Activity.et_update_mobile_number: EditText
    get() = findViewById(R.id.et_update_mobile_number)

val Activity.et_update_profession: EditText
    get() = findViewById(R.id.et_update_profession)

/**
 * The country is a Spinner rather than an EditText, so its value comes from the selected item, not
 * from typed text.
 */
val Activity.spinner_update_country: Spinner
    get() = findViewById(R.id.spinner_update_country)

val Activity.btn_user_profile_submit: Button
    get() = findViewById(R.id.btn_user_profile_submit)
