/*
 * Defines the Room database that holds cached items, row items, rows, posters, menu items,
 * categories, badges and last-request records. It is exposed to other code through the
 * MoviesDatabase interface it implements, and Room generates the concrete class.
 */
package com.melvonex.android.data.features.list

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvonex.android.data.core.utils.DataTypeConverters
import com.melvonex.android.data.features.cache.LastRequestEntity
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import com.melvonex.android.data.features.list.entities.BadgeEntity
import com.melvonex.android.data.features.list.entities.CachedItemEntity
import com.melvonex.android.data.features.list.entities.ClickActionConverter
import com.melvonex.android.data.features.list.entities.PosterEntity
import com.melvonex.android.data.features.list.entities.RowEntity
import com.melvonex.android.data.features.list.entities.RowItems
import com.melvonex.android.data.features.menu.entities.MenuItemEntity

/**
 * Any change to these entities' schema needs the version raised above 16, or Room refuses to open
 * an existing database whose stored schema differs.
 */
@Database(
    entities = [
        CachedItemEntity::class,
        RowItems::class,
        RowEntity::class,
        LastRequestEntity::class,
        PosterEntity::class,
        MenuItemEntity::class,
        CategoryEntity::class,
        BadgeEntity::class
    ],
    version = 16
)
@TypeConverters(ClickActionConverter::class, DataTypeConverters::class)
abstract class MoviesRoomDatabase : RoomDatabase(), MoviesDatabase
