/*
 * Dagger factory for WatchAlertsDataMapper, which needs two NullableInputMapper dependencies: one
 * taking NetworkWatchServerMessage and one taking NetworkWatchIspMessage, both producing
 * WatchAlerts.Alert. create() wraps the two providers. Each get() fetches one mapper from each
 * provider and passes them to newInstance, which constructs a new WatchAlertsDataMapper, so the
 * factory caches nothing.
 */
package com.melvonex.android.data.features.watch.mappers;

import com.melvonex.android.data.core.utils.mappers.NullableInputMapper;
import com.melvonex.android.domain.features.watch.models.WatchAlerts;
import com.talbevio.network.features.watch.NetworkWatchIspMessage;
import com.talbevio.network.features.watch.NetworkWatchServerMessage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WatchAlertsDataMapper_Factory implements Factory<WatchAlertsDataMapper> {
  // This provider supplies the mapper for NetworkWatchServerMessage input; it is read in get(),
  // not at construction.
  public final Provider<NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert>> serverMessageMapperProvider;

  public final Provider<NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert>> ispMessageMapperProvider;

  public WatchAlertsDataMapper_Factory(
      Provider<NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert>> serverMessageMapperProvider,
      Provider<NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert>> ispMessageMapperProvider) {
    this.serverMessageMapperProvider = serverMessageMapperProvider;
    this.ispMessageMapperProvider = ispMessageMapperProvider;
  }

  @Override
  public WatchAlertsDataMapper get() {
    // Both providers are read on every call, server first and ISP second, matching the parameter
    // order of newInstance.
    return newInstance(serverMessageMapperProvider.get(), ispMessageMapperProvider.get());
  }

  public static WatchAlertsDataMapper_Factory create(
      Provider<NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert>> serverMessageMapperProvider,
      Provider<NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert>> ispMessageMapperProvider) {
    return new WatchAlertsDataMapper_Factory(serverMessageMapperProvider, ispMessageMapperProvider);
  }

  // Takes already-resolved mappers rather than providers, so it can be called without a factory
  // instance; get() is one such caller.
  public static WatchAlertsDataMapper newInstance(
      NullableInputMapper<NetworkWatchServerMessage, WatchAlerts.Alert> serverMessageMapper,
      NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert> ispMessageMapper) {
    return new WatchAlertsDataMapper(serverMessageMapper, ispMessageMapper);
  }
}
