/*
 * Puts an image into an ImageView: a URL through Glide, a drawable resource directly.
 */
package app.core.common.data.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {

    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun loadImage(view: ImageView, @DrawableRes resId: Int) = view.setImageResource(resId)
}
