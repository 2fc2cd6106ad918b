/*
 * Inflates the Read page, gives the layout its ReadViewModel and the view's lifecycle owner so
 * bound LiveData reaches the list, and sets a RelatedArticlesAdapter on that list.
 */
package com.zallator.isha.ui.wisdom.read

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.main.common.ui.articledetails.related.RelatedArticlesAdapter
import com.zallator.isha.BaseFragment2
import com.zallator.isha.ui.articledetails.ArticleDetailActivity
import isha.app.ui.databinding.FragmentReadBinding

/** The Read page of the wisdom tab: the articles; a tap opens the article. */
class ReadFragment : BaseFragment2() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReadBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ViewModelProvider(this).get(ReadViewModel::class.java)
        // A tap starts ArticleDetailActivity with the article's contentId, shareUrl and title and
        // the fixed source wisdom-tab; requireContext throws if the fragment is no longer attached
        // when the tap is handled.
        binding.rvRead.adapter = RelatedArticlesAdapter(RelatedArticlesAdapter.OnItemClick { article ->
            startActivity(Intent(requireContext(), ArticleDetailActivity::class.java)
                .putExtra("article_id", article.contentId)
                .putExtra("article_url", article.shareUrl)
                .putExtra("article_title", article.title)
                .putExtra("source", "wisdom-tab"))
        })
        return binding.root
    }
}
