/*
 * Binds TweetWithMedia rows to data-bound view_tweet_item views. The layout's list expression
 * reaches the static setItems, which hands the list to submit. submit replaces the whole list and
 * redraws every row.
 */
package com.app.core.ui.tweetdetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zallator.isha.database.entity.TweetWithMedia
import isha.app.ui.databinding.ViewTweetItemBinding

/** The tweets (view_tweet_item). The layout fills it through setItems. */
class TweetsAdapter : RecyclerView.Adapter<TweetsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewTweetItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<TweetWithMedia> = emptyList()

    /**
     * A null list becomes empty, so the screen clears rather than keeping stale rows.
     * notifyDataSetChanged redraws all rows because no diff is computed.
     */
    fun submit(list: List<TweetWithMedia>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewTweetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.item = items[position]
        // Applies the new item right away, so a recycled row is drawn with its own tweet before it
        // is shown, not with the previous one.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size

    /**
     * setItems does nothing when the RecyclerView has no adapter yet or holds another adapter
     * type, because the as? cast yields null.
     */
    companion object {
        /** What the layout's list expression does: hands the list to the view's adapter. */
        @JvmStatic
        fun setItems(view: RecyclerView, list: List<TweetWithMedia>?) {
            (view.adapter as? TweetsAdapter)?.submit(list)
        }
    }
}
