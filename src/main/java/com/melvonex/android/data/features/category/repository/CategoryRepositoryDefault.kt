/*
 * Builds a cache key from the current locale, the injected device type and the caller's profile
 * id, then reads categories through a Store4 store. The caller chooses between cached data and a
 * forced network reload.
 */
package com.melvonex.android.data.features.category.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.features.list.di.CategoryLoadKey
import com.melvonex.android.domain.features.category.model.Category
import com.melvonex.android.domain.features.category.repository.CategoryRepository
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.talbevio.network.core.di.annotations.DeviceType
import javax.inject.Inject

class CategoryRepositoryDefault @Inject constructor(
  private val localeProvider: LocaleProvider,
  @DeviceType private val deviceType: String,
  private val categoryStore: Store<CategoryLoadKey, List<Category>>,
) : CategoryRepository {
  override suspend fun getCategories(
    forceFresh: Boolean,
    profileId: String,
  ): List<Category> {
    // Locale, device type and profile id all form the key, so a change in any of them reads or
    // fills a separate cache entry instead of reusing another profile's or language's categories.
    val key = CategoryLoadKey(
      language = localeProvider.getLocale(),
      deviceType = deviceType,
      profileId = profileId,
    )
    // fresh bypasses the caches, fetches again and stores the result, while get returns a cached
    // value when one exists and only fetches otherwise.
    return if (forceFresh) {
      categoryStore.fresh(key)
    } else {
      categoryStore.get(key)
    }
  }
}
