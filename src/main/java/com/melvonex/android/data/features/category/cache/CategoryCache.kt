package com.melvonex.android.data.features.category.cache

import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.Mapper2
import com.melvonex.android.data.features.cache.CategoryLastRequestStore
import com.melvonex.android.data.features.category.cache.dao.CategoryDao
import com.melvonex.android.data.features.category.cache.entities.CategoryEntity
import com.melvonex.android.data.features.list.di.CategoryLoadKey
import com.melvonex.android.domain.features.category.model.Category
import com.talbevio.network.features.category.CategoryDto
import com.talbevio.network.features.category.CategoryResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Duration
import timber.log.Timber

/**
 * The category list of one profile, kept in the movies database. A list that was never requested
 * for the key's language and profile, or is older than six hours, reads as null so the store
 * fetches it again.
 */
class CategoryCache @Inject constructor(
    private val categoryDao: CategoryDao,
    private val dtoToEntityMapper: Mapper2<CategoryDto, CategoryLoadKey, CategoryEntity?>,
    private val entityToCategoryMapper: Mapper<CategoryEntity, Category>,
    private val lastRequestStore: CategoryLastRequestStore,
) : Cache<CategoryLoadKey, CategoryResponse, List<Category>> {

    override fun read(key: CategoryLoadKey): Flow<List<Category>?> {
        Timber.d("CategoryCache.read(), key=[%s]", key)
        return categoryDao.observeByProfileId(key.profileId)
            .map { entities ->
                val isFresh = !lastRequestStore.isExpiredOrNotRequested(
                    key.languageProfileKey,
                    Duration.ofHours(6),
                )
                if (isFresh && entities != null) {
                    entities.map(entityToCategoryMapper::map)
                } else {
                    null
                }
            }
    }

    override suspend fun write(key: CategoryLoadKey, response: CategoryResponse) {
        // Marked first, so the emission the insert causes already counts as fresh.
        lastRequestStore.markRequested(key.languageProfileKey)
        val entities = response.items.orEmpty().mapNotNull { dtoToEntityMapper.map(it, key) }
        Timber.d("CategoryCache.write(), key=[%s], size=[%s]", key, entities.size)
        categoryDao.insertAll(entities)
    }

    override suspend fun delete(key: CategoryLoadKey) {
        lastRequestStore.forget(key.languageProfileKey)
    }

    override suspend fun deleteAll() {
        categoryDao.deleteAll()
    }
}
