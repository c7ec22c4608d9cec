/*
 * Wraps one MovieResponse in a single non-null data property.
 */
package com.melvonex.android.tv.models.entities

data class MovieResponseWrapper(
    val data: MovieResponse,
)
