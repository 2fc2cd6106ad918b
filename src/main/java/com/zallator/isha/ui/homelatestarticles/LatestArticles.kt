/*
 * Shows the latest-articles carousel on the home screen. Its RecyclerView and binding are driven
 * by LatestArticlesViewModel, and a tap on an article opens ArticleDetailActivity with that
 * article's details. The view model's openArticles LiveData is handed to an ArticlesObserver built
 * with this fragment, and database observation starts once the view exists.
 */
package com.zallator.isha.ui.homelatestarticles

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import com.zallator.isha.database.AppDatabase
import com.zallator.isha.screens.latestarticles.ArticlesAdapter
import com.zallator.isha.screens.latestarticles.ArticlesObserver
import com.zallator.isha.screens.latestarticles.LatestArticlesViewModel
import com.zallator.isha.ui.articledetails.ArticleDetailActivity
import isha.app.ui.databinding.LatestArticlesFragmentBinding

class LatestArticles : Fragment(), DatabaseFragment {

    private val viewModelLazy: Lazy<LatestArticlesViewModel> = lazy {
        ViewModelProviders.of(this).get(LatestArticlesViewModel::class.java)
    }

    /**
     * Fetched from DatabaseUtils on every read rather than kept in a field.
     */
    override val database: AppDatabase
        get() = DatabaseUtils.getAppDatabase()

    private val viewModel: LatestArticlesViewModel
        get() = viewModelLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: LatestArticlesFragmentBinding = LatestArticlesFragmentBinding.inflate(inflater)

        binding.apply {
            lifecycleOwner = this@LatestArticles
            viewModel = this@LatestArticles.viewModel
        }

        // The listener receives the tapped article; its share URL, content id and title go into
        // the intent along with a fixed source label.
        val adapter = ArticlesAdapter(ArticlesAdapter.Listener {
                // The context comes from the hosting activity's application context.
                val intent = Intent(activity?.getApplicationContext(), ArticleDetailActivity::class.java)
                with(intent) {
                    putExtra("article_url", it.shareUrl)
                    putExtra("article_id", it.contentId)
                    putExtra("article_title", it.title)
                    putExtra("source", "home screen latest videos carousel")
                }
                startActivity(intent)
        })
        // The adapter is attached before any items arrive, so the list starts empty and fills as
        // data comes in.
        binding.rvLatestArticles.adapter = adapter

        // ArticlesObserver receives this fragment and is active only while the fragment's
        // view lifecycle is.
        viewModel.openArticles.observe(viewLifecycleOwner, ArticlesObserver(this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the binding, adapter and openArticles observer are
        // already in place when database observation begins.
        DatabaseUtils.observeDatabase(this, this)
    }

    override fun onRefresh() {

    }

    companion object {
        const val defaultValue = 0
    }

}
