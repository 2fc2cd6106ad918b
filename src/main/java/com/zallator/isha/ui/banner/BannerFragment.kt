/*
 * Shows a paged banner of slides that advances on its own every INTERVAL seconds, with a row of
 * dots marking the current page. Each new slide list from the view model rewinds to page 0,
 * restarts the timed advance, rebuilds one dot per slide and swaps in a fresh page-change
 * listener. The nested listener and auto-scroll task share the fragment's currentPage, dotCount,
 * slideCount and autoScrollHandler fields. Dragging pauses the advance, a settled page restarts
 * it, and destroying the view cancels it.
 */
package com.zallator.isha.ui.banner

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zallator.isha.base.DatabaseFragment
import com.zallator.isha.data.local.util.DatabaseUtils
import isha.app.ui.databinding.BannerFragmentBinding
import app.shared.core.ui.banner.BannerAdapter
import app.shared.core.ui.banner.BannerViewModel
import com.zallator.isha.database.AppDatabase
import com.lorsalia.app.R
import kotlinx.android.synthetic.main.banner_fragment.*

class BannerFragment : Fragment(), DatabaseFragment {

    private val viewModel: BannerViewModel by lazy {
            ViewModelProviders.of(this).get(BannerViewModel::class.java)
    }

    // Replaced on each restart, so pending callbacks must be cleared before the field is
    // overwritten, or the old chain keeps running.
    private var autoScrollHandler: Handler? = null
    private var currentPage: Int? = null
    private var dotCount: Int? = null
    private var slideCount: Int? = null
    private var scrollPaused = false
    // Kept so that the previous listener, which is bound to the old dots, can be removed when the
    // slides change.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override val database: AppDatabase get() = DatabaseUtils.getAppDatabase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = BannerFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = this@BannerFragment
            viewModel = this@BannerFragment.viewModel
            bannerViewPager.adapter = BannerAdapter()
        }

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DatabaseUtils.observeDatabase(this, this)
        currentPage = 0
        slideCount = 0
        viewModel.slides.observe(viewLifecycleOwner, Observer {

            currentPage = 0
            banner_view_pager?.setCurrentItem(currentPage as Int)
            // Clears the earlier chain before posting, so only one task runs; its first advance
            // comes 3 × 1000 = 3000 ms later.
            stopAutoScroll()
            autoScrollHandler = Handler()
            autoScrollHandler?.postDelayed(BannerAutoScrollTask(this), INTERVAL * 1000)

            if (!it.isNullOrEmpty()) {

                dotCount = it.size
                this.slideCount = it.size

                /** creating dots dynamically according to slides count on view pager image slider **/
                val dots = arrayOfNulls<ImageView>(dotCount!!)
                slider_dots_indicator.removeAllViews()
                for (i in it.indices) {
                    dots[i] = ImageView(context)
                    dots[i]!!.setImageDrawable(ContextCompat.getDrawable(requireContext(), if (i == 0) R.drawable.shape_active_dot else R.drawable.shape_white_dot))
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // These are raw pixel values: each dot is 12 by 12 px with 4 px on its left
                    // and right.
                    params.height = 12
                    params.width = 12
                    params.setMargins(4, 0, 4, 0)
                    slider_dots_indicator.addView(dots[i], params)
                }
// keep the dots in sync with the selected page
                pageChangeListener?.let { old -> banner_view_pager.removeOnPageChangeListener(old) }
                pageChangeListener = BannerPageChangeListener(this, dots)
                banner_view_pager.addOnPageChangeListener(pageChangeListener!!)
            }

        })
    }

    override fun onRefresh() {

    }

    override fun onDestroyView() {
        // Stops the self-repeating task once the view is gone.
        stopAutoScroll()
        super.onDestroyView()
    }

    private fun stopAutoScroll(){
        autoScrollHandler?.removeCallbacksAndMessages(null)
    }

    private class BannerPageChangeListener(private val fragment: BannerFragment,
                                           private val dots: Array<ImageView?>): ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            if(state == ViewPager.SCROLL_STATE_DRAGGING){
                fragment.stopAutoScroll()
            } else if(state == ViewPager.SCROLL_STATE_IDLE){
                fragment.stopAutoScroll()
                fragment.autoScrollHandler = Handler()
                fragment.autoScrollHandler?.postDelayed(BannerAutoScrollTask(fragment), INTERVAL * 1000)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        /**
         * Resets every dot and then highlights the one at position; dotCount comes from the same
         * list that built the dots array.
         */
        override fun onPageSelected(position: Int) {
            fragment.currentPage = position
            for (i in 0 until fragment.dotCount!!) {
                dots[i]?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_white_dot))
            }
            fragment.currentPage?.let {
                dots[it]?.setImageDrawable(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.shape_active_dot))
            }
        }
    }

    // With 3 slides, page 2 becomes 3, which equals slideCount, so it wraps to 0. The task then
    // re-posts itself until its callbacks are removed.
    private class BannerAutoScrollTask(private val fragment: BannerFragment): Runnable {
        override fun run() {
            fragment.currentPage?.let {
                fragment.currentPage = it.plus(1)

                if (fragment.currentPage == fragment.slideCount) {
                    fragment.currentPage = 0
                }

                // The call is null-safe because the synthetic view is gone once the view has been
                // destroyed.
                fragment.banner_view_pager?.setCurrentItem(fragment.currentPage!!)
                fragment.autoScrollHandler?.postDelayed(this, INTERVAL * 1000)
            }

        }
    }

    companion object {
        /**
         * Seconds between advances; each postDelayed multiplies it by 1000 to get milliseconds.
         */
        const val INTERVAL: Long = 3

    }
}
