/*
 * Holds an article list for a RecyclerView and binds each row through data binding. The list comes
 * either from a layout expression through setItems, which reaches submit only when the view's
 * adapter is this type, or from a direct call to submit. Each submit redraws every row.
 */
package app.main.common.ui.articledetails.related

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.ArticleEntity
import isha.app.ui.databinding.ArticleViewItemBinding

/**
 * A list of articles (article_view_item); a tap hands the article to onItemClick. The layouts fill
 * it through setItems.
 */
class RelatedArticlesAdapter(private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<RelatedArticlesAdapter.ViewHolder>() {

    fun interface OnItemClick {
        fun onClick(article: ArticleEntity)
    }

    class ViewHolder(val binding: ArticleViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ArticleEntity> = emptyList()

    fun submit(list: List<ArticleEntity>?) {
        /**
         * A null list clears the rows instead of failing.
         */
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ArticleViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = items[position]
        holder.binding.item = article
        // Binds now rather than on the next frame, so a recycled row never shows the previous
        // article.
        holder.binding.executePendingBindings()
        // The listener captures this row's article, so a tap reports the item that is currently
        // bound.
        holder.itemView.setOnClickListener { onItemClick.onClick(article) }
    }

    override fun getItemCount() = items.size

    companion object {
        /** What a layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<ArticleEntity>?) {
            (view.adapter as? RelatedArticlesAdapter)?.submit(list)
        }
    }
}
