/*
 * Feeds a ViewPager the onboarding cards. instantiateItem inflates one page per card, fills its
 * image, title and text, and adds the page to the container. destroyItem later removes that same
 * view. The page view is itself the key object, which isViewFromObject compares by identity.
 */
package app.shared.base.screens.intro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.lorsalia.app.R

/**
 * Shows each card as a page of layout_intro_card, in the list's order.
 */
class IntroPagerAdapter(private val context: Context, private val cards: List<IntroCard>) : PagerAdapter() {

    override fun getCount(): Int = cards.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = cards[position]
        // attachToRoot is false because the page is added by hand below, as PagerAdapter expects
        // instantiateItem to do.
        val page = LayoutInflater.from(context).inflate(R.layout.layout_intro_card, container, false)
        page.findViewById<ImageView>(R.id.iv_intro_card).setImageResource(card.image)
        page.findViewById<TextView>(R.id.tv_intro_title).text = card.title
        page.findViewById<TextView>(R.id.tv_intro_desc).text = card.description
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the page view returned by instantiateItem, so the cast always holds.
        container.removeView(`object` as View)
    }
}
