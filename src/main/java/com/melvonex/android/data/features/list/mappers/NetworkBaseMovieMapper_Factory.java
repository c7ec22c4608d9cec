/*
 * Builds NetworkBaseMovieMapper objects from three dependencies: a Moshi instance, a badge mapper
 * that accepts nullable network badges, and a NetworkLinkMapper. The constructor stores one
 * provider per dependency. Each get() call asks every provider for a value and passes the three
 * values to newInstance, so whether mappers share dependencies depends on the providers passed in.
 * create and newInstance are static entry points: the first wraps providers and the second takes
 * ready-made values.
 */
package com.melvonex.android.data.features.list.mappers;

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper;
import com.melvonex.android.domain.features.list.models.Badge;
import com.talbevio.network.features.vitrine.NetworkMovie;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkBaseMovieMapper_Factory implements Factory<NetworkBaseMovieMapper> {
  /**
   * Each provider is read only inside get(), never in the constructor, so a provider may be unable
   * to supply a value until the first get().
   */
  public final Provider<Moshi> moshiProvider;

  public final Provider<NullableInputMapper<NetworkMovie.Badge, Badge>> badgeMapperProvider;

  public final Provider<NetworkLinkMapper> networkLinkMapperProvider;

  public NetworkBaseMovieMapper_Factory(Provider<Moshi> moshiProvider,
      Provider<NullableInputMapper<NetworkMovie.Badge, Badge>> badgeMapperProvider,
      Provider<NetworkLinkMapper> networkLinkMapperProvider) {
    this.moshiProvider = moshiProvider;
    this.badgeMapperProvider = badgeMapperProvider;
    this.networkLinkMapperProvider = networkLinkMapperProvider;
  }

  @Override
  public NetworkBaseMovieMapper get() {
    // Arguments go in the same order as the NetworkBaseMovieMapper constructor (Moshi, badge
    // mapper, link mapper). Reordering the parameters there requires the same change here.
    return newInstance(moshiProvider.get(), badgeMapperProvider.get(), networkLinkMapperProvider.get());
  }

  public static NetworkBaseMovieMapper_Factory create(Provider<Moshi> moshiProvider,
      Provider<NullableInputMapper<NetworkMovie.Badge, Badge>> badgeMapperProvider,
      Provider<NetworkLinkMapper> networkLinkMapperProvider) {
    return new NetworkBaseMovieMapper_Factory(moshiProvider, badgeMapperProvider, networkLinkMapperProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the mapper directly, without
   * wrapping them in providers.
   */
  public static NetworkBaseMovieMapper newInstance(Moshi moshi,
      NullableInputMapper<NetworkMovie.Badge, Badge> badgeMapper,
      NetworkLinkMapper networkLinkMapper) {
    return new NetworkBaseMovieMapper(moshi, badgeMapper, networkLinkMapper);
  }
}
