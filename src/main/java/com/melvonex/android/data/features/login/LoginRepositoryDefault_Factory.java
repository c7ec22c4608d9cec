/*
 * Builds LoginRepositoryDefault objects from a LoginApi provider and a LocaleProvider provider.
 * Each get() call reads both providers and hands the values to newInstance. create wraps the
 * providers, and newInstance constructs the repository from values a caller already holds.
 */
package com.melvonex.android.data.features.login;

import com.melvonex.android.core.language.LocaleProvider;
import com.talbevio.network.features.login.LoginApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginRepositoryDefault_Factory implements Factory<LoginRepositoryDefault> {
  public final Provider<LoginApi> apiProvider;

  public final Provider<LocaleProvider> localeProvider;

  public LoginRepositoryDefault_Factory(Provider<LoginApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.apiProvider = apiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public LoginRepositoryDefault get() {
    // Both providers are read on every call, so each repository gets whatever api and locale
    // source the providers return at that moment.
    return newInstance(apiProvider.get(), localeProvider.get());
  }

  public static LoginRepositoryDefault_Factory create(Provider<LoginApi> apiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new LoginRepositoryDefault_Factory(apiProvider, localeProvider);
  }

  /**
   * Argument order matches the LoginRepositoryDefault constructor: api first, then locale
   * provider.
   */
  public static LoginRepositoryDefault newInstance(LoginApi api, LocaleProvider localeProvider) {
    return new LoginRepositoryDefault(api, localeProvider);
  }
}
