package com.melvonex.android.tv.features.category

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.list.models.BaseRow
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Mappers of the categories screen.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface CategoriesModule {

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(ViewModelComponent::class)
    object Provided {
        @Provides
        fun bindCategoryListToTagRowMapper(mapper: CategoryListToTagRowMapper): Mapper<List<Category>, BaseRow.Tags> = mapper
    }
}
