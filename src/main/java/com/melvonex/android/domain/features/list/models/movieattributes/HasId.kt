package com.melvonex.android.domain.features.list.models.movieattributes

/**
 * An item with a string id.
 */
interface HasId {
    val id: String
}
