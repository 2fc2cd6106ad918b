/*
 * Contact screen. onCreate sets the layout and gives each of seven text views a
 * ContactUsClickListener with its own index. onPostCreate runs after onCreate; it enables the up
 * button, sets the app-bar title and underlines the two website links.
 */
package com.zallator.isha.ui.contactus

import android.graphics.Paint
import android.os.Bundle
import android.widget.TextView
import com.lorsalia.app.R
import com.zallator.isha.BaseActivity2

class ContactUsActivity : BaseActivity2(){

    /**
     * Public so ContactUsClickListener can open it for index 0; the query parameters tag where the
     * visit came from.
     */
    val url = "https://centers.example/center/local-center/?utm_source=android&utm_medium=globalcenters&utm_content=contactus&utm_campaign=app"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)

        //ContactUs Links handle on OnClick

        findViewById<TextView>(R.id.tv_find_isha_center).setOnClickListener (ContactUsClickListener(0, this))
        // Indices 1 to 6 select the branch in ContactUsClickListener.onClick; the email and phone
        // branches later read the text of these same views.
        findViewById<TextView>(R.id.tv_iyc_usa_website).setOnClickListener (ContactUsClickListener(1, this))
        findViewById<TextView>(R.id.tv_iyc_india_website).setOnClickListener (ContactUsClickListener(2, this))
        findViewById<TextView>(R.id.tv_iyc_usa_email).setOnClickListener (ContactUsClickListener(3, this))
        findViewById<TextView>(R.id.tv_iyc_india_email).setOnClickListener (ContactUsClickListener(4, this))
        findViewById<TextView>(R.id.tv_iyc_usa_phone).setOnClickListener (ContactUsClickListener(5, this))
        findViewById<TextView>(R.id.tv_iyc_india_phone).setOnClickListener (ContactUsClickListener(6, this))


    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The ?. call leaves the title unset when no view with this id is found.
        findViewById<TextView>(R.id.tv_app_bar_title_option)?.text = getString(R.string.str_contact_us)

        val usaWebsite = findViewById<TextView>(R.id.tv_iyc_usa_website)
        // Using or keeps the view's existing paint flags and only adds the underline bit.
        usaWebsite.paintFlags = usaWebsite.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val indiaWebsite = findViewById<TextView>(R.id.tv_iyc_india_website)
        indiaWebsite.paintFlags = indiaWebsite.paintFlags or Paint.UNDERLINE_TEXT_FLAG

    }
}
