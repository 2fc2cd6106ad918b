/*
 * Pushes each new article list into the ArticlesAdapter of the fragment's rv_latest_articles.
 */
package com.zallator.isha.screens.latestarticles

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorsalia.app.R
import com.zallator.isha.database.entity.ArticleEntity

/** Hands the latest articles to the fragment's list. */
class ArticlesObserver(private val fragment: Fragment) : Observer<List<ArticleEntity>> {
    override fun onChanged(value: List<ArticleEntity>) {
        // Before the fragment has a view, or after the view is gone, the update is dropped.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.rv_latest_articles) ?: return
        (list.adapter as? ArticlesAdapter)?.articles = value
    }
}
