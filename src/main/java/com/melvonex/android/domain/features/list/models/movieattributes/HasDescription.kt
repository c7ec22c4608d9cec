package com.melvonex.android.domain.features.list.models.movieattributes

/**
 * An item with a text description.
 */
interface HasDescription {
    val description: String
}
