/*
 * Builds MainViewModel instances for Hilt from six stored providers. Each get() resolves four
 * values right away: the SavedStateHandle, the IoDispatcher-qualified CoroutineDispatcher, the
 * MenuListRepository and the LanguageProvider. ProfileManager and MoviesDao are instead wrapped in
 * DoubleCheck Lazy handles, so those two are only created when the view model first reads them.
 * Every get() constructs a new MainViewModel.
 */
package com.melvonex.android.tv.features.main;

import androidx.lifecycle.SavedStateHandle;

import com.melvonex.android.data.features.list.daos.MoviesDao;
import com.melvonex.android.domain.features.menu.repository.MenuListRepository;
import com.melvonex.android.tv.features.locale.LanguageProvider;
import com.melvonex.shared.features.profile.ProfileManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata({
    "com.melvonex.android.core.di.IoDispatcher"
})
@DaggerGenerated
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // Must supply the dispatcher bound under the IoDispatcher qualifier listed in the
  // QualifierMetadata.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<ProfileManager> profileManagerProvider;

  public final Provider<MoviesDao> moviesDaoProvider;

  public final Provider<MenuListRepository> menuListRepositoryProvider;

  public final Provider<LanguageProvider> languageProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<MoviesDao> moviesDaoProvider,
      Provider<MenuListRepository> menuListRepositoryProvider,
      Provider<LanguageProvider> languageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.moviesDaoProvider = moviesDaoProvider;
    this.menuListRepositoryProvider = menuListRepositoryProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public MainViewModel get() {
    // The argument order mirrors the MainViewModel constructor. Four values are resolved
    // immediately, so a failure in any of their providers surfaces here. The two Lazy wrappers
    // defer any ProfileManager or MoviesDao failure to their first get().
    return newInstance(savedStateHandleProvider.get(), ioDispatcherProvider.get(), DoubleCheck.lazy(profileManagerProvider), DoubleCheck.lazy(moviesDaoProvider), menuListRepositoryProvider.get(), languageProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<MoviesDao> moviesDaoProvider,
      Provider<MenuListRepository> menuListRepositoryProvider,
      Provider<LanguageProvider> languageProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, ioDispatcherProvider, profileManagerProvider, moviesDaoProvider, menuListRepositoryProvider, languageProvider);
  }

  // Builds directly from already-resolved values and Lazy handles, without touching any provider.
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle,
      CoroutineDispatcher ioDispatcher, Lazy<ProfileManager> profileManagerLazy,
      Lazy<MoviesDao> moviesDaoLazy, MenuListRepository menuListRepository,
      LanguageProvider languageProvider) {
    return new MainViewModel(savedStateHandle, ioDispatcher, profileManagerLazy, moviesDaoLazy, menuListRepository, languageProvider);
  }
}
