package com.melvonex.android.domain.features.list.models.movieattributes

import com.melvonex.android.domain.features.list.models.Title

/**
 * An item with a two-language title.
 */
interface HasTitle {
    val title: Title
}
