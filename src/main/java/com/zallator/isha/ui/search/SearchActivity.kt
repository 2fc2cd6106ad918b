/*
 * Hosts the search screen by running the base activity's setup and then inflating the
 * activity_search layout.
 */
package com.zallator.isha.ui.search

import android.os.Bundle
import com.zallator.isha.BaseActivity2 as BaseSearchActivity
import com.lorsalia.app.R

class SearchActivity : BaseSearchActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }
}
