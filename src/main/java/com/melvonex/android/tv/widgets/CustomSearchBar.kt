package com.melvonex.android.tv.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.SearchBar

/**
 * The search bar of the search screen; the app's own keyboard types into its text editor, so
 * the system keyboard is not shown when the editor gains focus.
 */
class CustomSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SearchBar(context, attrs, defStyleAttr)
