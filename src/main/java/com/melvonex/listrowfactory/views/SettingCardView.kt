/*
 * Leanback image card for settings that becomes focusable on creation and sets its title text, if
 * present, in the helper's bold typeface.
 */
package com.melvonex.listrowfactory.views

import android.content.Context
import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.listrowfactory.R

class SettingCardView(
    context: Context, typefaceHelper: TypefaceHelper
) : ImageCardView(context) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        findViewById<TextView>(R.id.title_text)?.run {
            typeface = typefaceHelper.boldTypeface
        }
    }
}
