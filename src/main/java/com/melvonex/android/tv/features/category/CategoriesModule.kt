package com.melvonex.android.tv.features.category

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.BaseRow
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Mappers of the categories screen.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface CategoriesModule {
    @Binds
    fun bindCategoryListToTagRowMapper(mapper: CategoryListToTagRowMapper): Mapper<List<Category>, BaseRow.Tags>
}
