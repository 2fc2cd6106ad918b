/*
 * Holds the article list in a property whose setter redraws every row. Each row is bound through
 * data binding, with a click that passes its article to the Listener.
 */
package com.zallator.isha.screens.latestarticles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.ArticleEntity
import isha.app.ui.databinding.LatestArticleViewItemBinding

/** The cards of the latest articles; a tap hands the article to the listener. */
class ArticlesAdapter(private val listener: Listener) : RecyclerView.Adapter<ArticlesAdapter.ViewHolder>() {

    fun interface Listener {
        fun onArticleClick(article: ArticleEntity)
    }

    var articles: List<ArticleEntity> = emptyList()
        set(value) {
            field = value
            // There is no diffing: every set rebinds all rows, even for an equal list.
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: LatestArticleViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LatestArticleViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = articles[position]
        holder.binding.item = article
        // Applies the binding now instead of at the next frame, so the row has its data before it
        // is measured.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { listener.onArticleClick(article) }
    }
}
