/*
 * Implements menu clearing by handing it directly to the menu DAO's deleteAll.
 */
package com.melvonex.shared.features.menu

import com.melvonex.android.data.features.menu.dao.MenuDao
import javax.inject.Inject

class MenuDbManagerImpl @Inject constructor(
    private val menuDao: MenuDao
) : MenuDbManager {
    override suspend fun clearMenus() {
        menuDao.deleteAll()
    }
}
