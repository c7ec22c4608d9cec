/*
 * Card that inflates the thumbnail-more layout with a caller-chosen style and can switch its title
 * to the helper's bold typeface. The typeface is applied only when applyTypeface is called, not
 * during init.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.leanback.widget.BaseCardView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.R

open class ThumbnailMoreCardView(
    context: Context, @StyleRes val cardStyle: Int = R.style.Base_CardView,
    private val typefaceHelper: TypefaceHelper
) : BaseCardView(context, null, cardStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.thumbnail_more_card, this)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Throws if the layout has no primary_text view.
     */
    private val primaryText: TextView
        get() = findViewById(R.id.primary_text)!!


    fun applyTypeface() {
        primaryText.typeface = typefaceHelper.boldTypeface
    }
}
