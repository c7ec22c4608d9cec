/*
 * Contract for running a text search that returns a single Vitrine.
 */
package com.melvonex.android.domain.features.search.repo

import com.melvonex.android.domain.features.list.models.Vitrine

interface SearchRepository {
    suspend fun search(query: String): Vitrine
}
