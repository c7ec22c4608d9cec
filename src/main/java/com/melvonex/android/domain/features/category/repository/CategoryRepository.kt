/*
 * Contract for fetching a profile's categories. Because forceFresh has a default and comes first,
 * callers that leave it out must pass profileId by name.
 */
package com.melvonex.android.domain.features.category.repository

import com.melvonex.android.domain.features.category.model.Category

interface CategoryRepository {
    suspend fun getCategories(forceFresh: Boolean = false, profileId: String): List<Category>
}
