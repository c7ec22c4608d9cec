/*
 * Tells Hilt, in the app-wide singleton component, which class to supply when the data layer asks
 * for a network-to-domain list mapper for filter items or for filter attributes. Each binding is
 * keyed on its full generic type, so the two ListMapper requests stay distinct and each resolves
 * to one shared instance.
 */
package com.melvonex.android.data.core.di.filter

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.features.filter.mapper.FilterAttributesMapper
import com.melvonex.android.data.features.filter.mapper.FilterItemMapper
import com.melvonex.android.domain.features.filter.model.FilterAttributes
import com.melvonex.android.domain.features.filter.model.FilterItem
import com.talbevio.network.features.filter.model.NetworkFilterAttributes
import com.talbevio.network.features.filter.model.NetworkFilterItem
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal abstract class FilterMappersModule {
  @Binds
  @Singleton
  abstract fun bindFilterItemMapper(
    mapper: FilterItemMapper,
  ): ListMapper<NetworkFilterItem, FilterItem>

  @Binds
  @Singleton
  abstract fun bindFilterAttributesMapper(
    mapper: FilterAttributesMapper,
  ): ListMapper<NetworkFilterAttributes, FilterAttributes>
}
