/*
 * Draws a TextView's text turned a quarter-turn. onMeasure measures with the width and height
 * specs swapped, then swaps the result back, so the text layout is built along the long axis.
 * onDraw rotates the canvas to match. The turn direction is fixed once in init from the gravity
 * set at construction: bottom vertical gravity gives bottom-to-top text and is rewritten to top,
 * and any other gravity gives top-to-bottom text.
 */
package com.zallator.isha.ui.ishakriya.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lorsalia.app.R

class VerticalTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val isRotated: Boolean

    /**
     * The stored layout is drawn directly instead of through TextView's own drawing, so the
     * current color and drawable state are copied to the paint first.
     */
    override fun onDraw(canvas: Canvas) {
        val p = paint
        p.color = currentTextColor
        p.drawableState = drawableState

        canvas.save()
        // Clockwise case: shift right by the width, then rotate 90 degrees so the text's top edge
        // sits on the view's right edge. Otherwise shift down by the height and rotate -90
        // degrees, so the text reads bottom to top.
        if (isRotated) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        // Padding is applied after rotation, so it is measured in the rotated frame.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's width limit becomes the text's height limit and the reverse, so the final
        // dimensions must be swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    init {
        var mIsRotated = false
        // The font is set only when attributes are passed, for example when the view is inflated
        // from XML.
        if (attrs != null){
            val font = ResourcesCompat.getFont(this.context, R.font.fedra_sans_std_demi)

            // Apply the demi font to this view
            if (font != null) {
                setTypeface(font, Typeface.NORMAL)
            }
        }
        val gravity = gravity

        // Check that we're not being drawn upside-down
        mIsRotated = if (Gravity.isVertical(gravity) && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) {
            // Keeps the horizontal gravity bits and replaces bottom with top. This way the text
            // hugs the correct edge once it is rotated -90 degrees.
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            false
        } else {
            true
        }
        isRotated = mIsRotated
    }
}
