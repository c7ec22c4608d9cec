/*
 * Declares the suspending source from which the profile menu is fetched.
 */
package com.melvonex.android.domain.features.profileMenu.repo

import com.melvonex.android.domain.features.profileMenu.models.ProfileMenu

interface ProfileMenuRepository {
    suspend fun fetchProfileMenu(): ProfileMenu
}
