/*
 * Declares the contract for loading one page of explorer data.
 */
package com.melvonex.android.domain.features.explorer.repository

import com.melvonex.android.domain.features.explorer.models.Explorer

interface ExplorerRepository {

    suspend fun getExplorer(pagIndex: Int, count: Int): Explorer
}
