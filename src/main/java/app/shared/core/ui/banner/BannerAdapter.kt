/*
 * Feeds a ViewPager one full-size, centre-cropped image per banner slide. Setting slides redraws
 * the pager. The static setSlides lets a binding push a possibly null list into the pager.
 */
package app.shared.core.ui.banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.common.data.image.ImageLoader
import com.zallator.isha.model.BannerInfoData

/** One page per banner slide, showing its image. */
class BannerAdapter : PagerAdapter() {
    var slides: List<BannerInfoData> = emptyList()
        set(value) {
            field = value
            // Tells the pager that the page count and pages changed, so it builds them again.
            notifyDataSetChanged()
        }

    override fun getCount(): Int = slides.size

    /**
     * Each page is keyed by its ImageView itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // The banner text becomes the description that accessibility services read aloud.
        image.contentDescription = slides[position].banner_text
        ImageLoader.loadImage(image, slides[position].banner_image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * A pager with no adapter, or with another kind of adapter, is left as it is. A null list
     * becomes an empty one.
     */
    companion object {
        /** The banner layout's binding hands the view model's slides to the pager's adapter. */
        @JvmStatic
        fun setSlides(pager: ViewPager, slides: List<BannerInfoData>?) {
            (pager.adapter as? BannerAdapter)?.slides = slides.orEmpty()
        }
    }
}
