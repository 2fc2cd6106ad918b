/*
 * Starts a new CarouselPostsActivity for the tapped post, passing its share URL, content id and
 * title as extras. As a plain function type, it can serve directly as a click callback.
 */
package app.core.common.ui.carousel.posts

import android.content.Intent
import com.zallator.isha.database.entity.CarosalMahashivratriEntity
import com.zallator.isha.ui.carouselmahashivratridetail.posts.CarouselPostsActivity

/** Opens a related post. */
class CarouselPostsNavigator(private val activity: CarouselPostsActivity) : (CarosalMahashivratriEntity) -> Unit {
    override fun invoke(post: CarosalMahashivratriEntity) {
        activity.startActivity(Intent(activity, CarouselPostsActivity::class.java).apply {
            putExtra("carousel_share_url", post.share_url)
            putExtra("carousel_content_id", post.content_id)
            putExtra("carousel_title", post.title)
        })
    }
}
