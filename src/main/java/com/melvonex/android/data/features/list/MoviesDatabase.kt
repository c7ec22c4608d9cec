/*
 * Lists the data-access objects of the movies cache database, giving callers one type through
 * which to reach cached movies, rows, posters, badges, menus, categories and request times.
 */
package com.melvonex.android.data.features.list

import com.melvonex.android.data.features.cache.LastRequestDao
import com.melvonex.android.data.features.category.cache.dao.CategoryDao
import com.melvonex.android.data.features.list.daos.BadgeDao
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.daos.PosterItemsDao
import com.melvonex.android.data.features.list.daos.RowItemsDao
import com.melvonex.android.data.features.list.daos.RowsDao
import com.melvonex.android.data.features.menu.dao.MenuDao

/**
 * The DAOs of the movies cache database. MoviesRoomDatabase implements it; Room generates each
 * getter.
 */
interface MoviesDatabase {
    val moviesDao: MoviesDao
    val posterItemsDao: PosterItemsDao
    val rowsDao: RowsDao
    val rowItemsDao: RowItemsDao
    val badgeDao: BadgeDao
    /**
     * Every LastRequestStore subclass reads and writes through a LastRequestDao, with its rows
     * kept apart only by the Request column, one row per kind and key.
     */
    val lastRequestDao: LastRequestDao
    val categoryDao: CategoryDao
    val menuDao: MenuDao
}
