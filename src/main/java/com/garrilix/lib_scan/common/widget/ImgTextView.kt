/*
 * Builds a compound view that shows one image and one text label inside a ConstraintLayout,
 * configured from XML attributes. The init block reads the styled attributes once, creates both
 * children with freshly generated ids and applies the text and image to them. It then calls
 * layoutChildren, which links the two views to each other by those ids according to
 * drawablePosition and attaches them. Both ids must therefore exist before layoutChildren runs.
 */
package com.garrilix.lib_scan.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.garrilix.lib_scan.R

/**
 * When attr is null, obtainStyledAttributes returns no values, so every field falls back to the
 * default given in init.
 */
class ImgTextView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {


    val drawableResourceId: Int
    val drawableWidth: Int
    val drawableHeight: Int
    /**
     * These vars are read only in init and layoutChildren, so assigning them later does not change
     * textView or the layout.
     */
    var text: String
    var textColor: Int
    var textSize: Int
    var drawablePosition: Int
    val drawablePadding: Int

    val imgId: Int
    val textId: Int

    val imageView: ImageView
    val textView: TextView

    init {
        val array: TypedArray = context.obtainStyledAttributes(attr, R.styleable.ImgTextView)
        drawableResourceId = array.getResourceId(R.styleable.ImgTextView_imgtxt_drawable, 0)
        // The defaults are raw pixels, so an unset size gives a 50 by 50 px image whatever the
        // screen density.
        drawableWidth = array.getDimensionPixelSize(R.styleable.ImgTextView_imgtxt_width, 50)
        drawableHeight = array.getDimensionPixelSize(R.styleable.ImgTextView_imgtxt_height, 50)
        text = array.getString(R.styleable.ImgTextView_imgtxt_text) ?: ""
        // A default of 0 as an ARGB int is fully transparent, so text without imgtxt_text_color is
        // drawn invisible.
        textColor = array.getColor(R.styleable.ImgTextView_imgtxt_text_color, 0)
        textSize = array.getDimensionPixelSize(R.styleable.ImgTextView_imgtxt_text_size, 0)
        drawablePosition = array.getInt(R.styleable.ImgTextView_imgtxt_drawable_position, 0)
        drawablePadding = array.getDimensionPixelSize(R.styleable.ImgTextView_imgtxt_drawable_padding, 0)
        // recycle must come after the last read, because the TypedArray cannot be used once it is
        // returned to the pool.
        array.recycle()

        // Unique ids are needed because the constraints in layoutChildren refer to the siblings by
        // id; a missing id would leave the links unresolved.
        imgId = View.generateViewId()
        textId = View.generateViewId()

        imageView = ImageView(context).apply {
            id = imgId
        }

        textView = TextView(context).apply {
            id = textId
        }

        textView.setTextColor(textColor)
        textView.text = text
        // A size of 0 means the attribute was unset, so the TextView keeps its own default size;
        // the PX unit is used because getDimensionPixelSize has already converted the value.
        if (textSize > 0) textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        imageView.setImageResource(drawableResourceId)
        layoutChildren()
    }


    // Position: 0 = image above text, 1 = image right of text, 2 = image below text, otherwise image left of text
    fun layoutChildren() {
        // The image keeps the fixed drawable size, while the text wraps its content.
        var img = LayoutParams(drawableWidth, drawableHeight)
        var txt = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        // Each branch pins the image to one side of the parent and the text to the opposite side,
        // and links each view to the other so the pair forms a two-way chain. The padding becomes
        // the text's margin on the side facing the image. For example, position 1 puts the text on
        // the left with rightMargin equal to the padding and the image on the right.
        when(drawablePosition) {
            0 -> {
                img.topToTop = ConstraintSet.PARENT_ID
                img.leftToLeft = ConstraintSet.PARENT_ID
                img.rightToRight = ConstraintSet.PARENT_ID
                img.bottomToTop = textId

                txt.topMargin = drawablePadding
                txt.leftToLeft = ConstraintSet.PARENT_ID
                txt.rightToRight = ConstraintSet.PARENT_ID
                txt.bottomToBottom = ConstraintSet.PARENT_ID
                txt.topToBottom = imgId
            }
            1 -> {
                img.rightToRight = ConstraintSet.PARENT_ID
                img.topToTop = ConstraintSet.PARENT_ID
                img.bottomToBottom = ConstraintSet.PARENT_ID
                img.leftToRight = textId

                txt.rightMargin = drawablePadding
                txt.topToTop = ConstraintSet.PARENT_ID
                txt.leftToLeft = ConstraintSet.PARENT_ID
                txt.rightToLeft = imgId
                txt.bottomToBottom = ConstraintSet.PARENT_ID
            }
            2 -> {
                img.leftToLeft = ConstraintSet.PARENT_ID
                img.rightToRight = ConstraintSet.PARENT_ID
                img.bottomToBottom = ConstraintSet.PARENT_ID
                img.topToBottom = textId

                txt.bottomMargin = drawablePadding
                txt.topToTop = ConstraintSet.PARENT_ID
                txt.leftToLeft = ConstraintSet.PARENT_ID
                txt.rightToRight = ConstraintSet.PARENT_ID
                txt.bottomToTop = imgId
            }
            else -> {
                img.leftToLeft = ConstraintSet.PARENT_ID
                img.topToTop = ConstraintSet.PARENT_ID
                img.bottomToBottom = ConstraintSet.PARENT_ID
                img.rightToLeft = textId

                txt.leftMargin = drawablePadding
                txt.topToTop = ConstraintSet.PARENT_ID
                txt.rightToRight = ConstraintSet.PARENT_ID
                txt.leftToRight = imgId
                txt.bottomToBottom = ConstraintSet.PARENT_ID
            }
        }

        // The two views are added only here, each with the params built above.
        addView(imageView, img)
        addView(textView, txt)
    }

}
