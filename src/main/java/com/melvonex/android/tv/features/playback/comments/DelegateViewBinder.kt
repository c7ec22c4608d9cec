package com.melvonex.android.tv.features.playback.comments

import android.view.View
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.TypefaceHelper

/**
 * A screen whose error and empty states are drawn by [ErrorBinderDelegate] and
 * [EmptyBinderDelegate]: it tells where those states go and how to word and style them.
 */
interface DelegateViewBinder {
    val errorFormatter: ErrorFormatter
    val typefaceHelper: TypefaceHelper

    /** The view holding the error layout (view_error), or null while there is no view. */
    fun provideErrorContainer(): View?

    /** The view holding the empty layout (view_empty), or null while there is no view. */
    fun provideEmptyContainer(): View?
}
