/*
 * Wires the category feature's repository, mappers and cache into the singleton graph, each under
 * its generic interface. CategoryCache injects the two entity mappers bound here. The cache is in
 * turn exposed as a Cache through the nested Provided module rather than through @Binds.
 */
package com.melvonex.android.data.features.category

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.features.category.cache.CategoryCache
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import com.melvonex.android.data.features.category.mappers.CategoryDtoToCategoryEntityMapper
import com.melvonex.android.data.features.category.mappers.CategoryEntityToCategoryMapper
import com.melvonex.android.data.features.category.mappers.CategoryMapper
import com.melvonex.android.data.features.category.mappers.CategoryToTagMapper
import com.melvonex.android.data.features.category.repository.CategoryRepositoryDefault
import com.melvonex.android.data.features.list.di.CategoryLoadKey
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.category.repository.CategoryRepository
import com.melvonex.android.domain.features.list.models.Tag
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.category.CategoryResponse
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CategoryModule {

    /**
     * Scoped, so every caller of CategoryRepository shares one CategoryRepositoryDefault.
     */
    @Binds
    @Singleton
    abstract fun bindCategoryRepository(impl: CategoryRepositoryDefault): CategoryRepository


    /**
     * Unscoped like the other mappers here, so each injection gets a new instance. The nullable
     * result lets CategoryCache drop any DTO that maps to null, since its write uses mapNotNull.
     */
    @Binds
    abstract fun bindDtoToEntityMapper(
        impl: CategoryDtoToCategoryEntityMapper,
    ): Mapper2<CategoryDto, CategoryLoadKey, CategoryEntity?>

    @Binds
    abstract fun bindEntityToCategoryMapper(
        impl: CategoryEntityToCategoryMapper,
    ): Mapper<CategoryEntity, Category>

    @Binds
    abstract fun bindCategoryMapper(impl: CategoryMapper): Mapper<CategoryDto, Category>

    @Binds
    abstract fun bindCategoryToTagMapper(impl: CategoryToTagMapper): ListMapper<Category, Tag>

    /**
     * Provided rather than bound: kapt's stubs give the implementation's supertype a
     * wildcard that this type lacks, which @Binds rejects.
     */
    @Module
    @InstallIn(SingletonComponent::class)
    object Provided {
        // @Singleton on this method caches the returned object only for the Cache type.
        // CategoryCache has no scope of its own, so injecting the class directly gives a separate
        // instance.
        @Provides
        @Singleton
        fun bindCategoryCache(impl: CategoryCache,): Cache<CategoryLoadKey, CategoryResponse, List<Category>> = impl
    }
}
