/*
 * Declares a suspending source of header menu items, selected by an optional profile and language.
 */
package com.melvonex.android.domain.features.menu.repository

import com.melvonex.android.domain.features.menu.models.HeaderMenuItem
import kotlinx.coroutines.flow.Flow

interface MenuListRepository {
    /**
     * The result is nullable at two levels: the Flow itself may be null, and so may each list it
     * emits.
     */
    suspend fun getMenuItems(
        profileId: String?,
        language: String?,
        forceFresh: Boolean
    ): Flow<List<HeaderMenuItem>?>?
}
