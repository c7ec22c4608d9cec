/*
 * Category list response, with the items under the data key; the list may be null.
 */
package com.talbevio.network.features.category

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "data")
    val items: List<CategoryDto>?,
)
