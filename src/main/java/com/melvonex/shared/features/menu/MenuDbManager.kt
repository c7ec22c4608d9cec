/*
 * Abstracts clearing all stored menus behind a suspending call.
 */
package com.melvonex.shared.features.menu

interface MenuDbManager {
    suspend fun clearMenus()
}
