/*
 * Leanback image card for movies whose text uses the bold typeface from a helper. The
 * XML-inflation constructor only makes the card focusable. The programmatic constructor also
 * restyles the title and content text through applyTypeface.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ImageCardView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.R

class MovieCardView : ImageCardView {

    /**
     * Looked up on every access, and null when the card's layout has no badge view.
     */
    val badgeImageView: ImageView?
        get() = findViewById(R.id.extra_badge)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    constructor (context: Context, typefaceHelper: TypefaceHelper) : super(context) {
        applyTypeface(typefaceHelper)
    }

    /**
     * Also sets focusability, so the programmatic constructor ends with the same focus flags as
     * the XML one.
     */
    fun applyTypeface(typefaceHelper: TypefaceHelper) {
        isFocusable = true
        isFocusableInTouchMode = true
        val primaryText = findViewById<TextView>(R.id.title_text)
        primaryText?.typeface = typefaceHelper.boldTypeface

        val extraText = findViewById<TextView>(R.id.content_text)
        extraText?.typeface = typefaceHelper.boldTypeface
    }

    fun applyTextColor() {
        ContextCompat.getColor(context, R.color.text_primary)
    }
}
