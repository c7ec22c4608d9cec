/*
 * Builds CrewBioViewModel instances for Dagger. The seven providers are stored at construction.
 * get() pulls one value from each and passes them in a fixed order to newInstance, which calls the
 * view model's constructor, so every get() yields a new view model. The qualifier metadata marks
 * the two CoroutineDispatcher inputs as IoDispatcher and DefaultDispatcher.
 */
package com.melvonex.android.tv.features.crewbio;

import androidx.lifecycle.SavedStateHandle;

import com.melvonex.android.core.utils.ErrorFormatter;
import com.melvonex.android.domain.features.crewbio.usecases.GetCrewBioUseCase;
import com.melvonex.android.domain.features.search.usecases.GetSearchUseCase;
import com.melvonex.android.tv.features.locale.LanguageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"com.melvonex.android.core.di.IoDispatcher", "com.melvonex.android.core.di.DefaultDispatcher"})
@DaggerGenerated
public final class CrewBioViewModel_Factory implements Factory<CrewBioViewModel> {
  public final Provider<GetCrewBioUseCase> getCrewBioUseCaseProvider;

  public final Provider<GetSearchUseCase> getSearchUseCaseProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<LanguageProvider> languageProviderProvider;

  public final Provider<ErrorFormatter> errorFormatterProvider;

  // Both dispatcher providers have the same type, so only their position tells them apart. The I/O
  // dispatcher comes sixth and the default dispatcher seventh in the constructor, create,
  // newInstance and the view model's constructor. Swapping the two would still compile.
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public CrewBioViewModel_Factory(Provider<GetCrewBioUseCase> getCrewBioUseCaseProvider,
      Provider<GetSearchUseCase> getSearchUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.getCrewBioUseCaseProvider = getCrewBioUseCaseProvider;
    this.getSearchUseCaseProvider = getSearchUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.languageProviderProvider = languageProviderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public CrewBioViewModel get() {
    // Providers are resolved in parameter order. If any of them throws, no view model is built and
    // the providers after it are not called.
    return newInstance(getCrewBioUseCaseProvider.get(), getSearchUseCaseProvider.get(), savedStateHandleProvider.get(), languageProviderProvider.get(), errorFormatterProvider.get(), ioDispatcherProvider.get(), defaultDispatcherProvider.get());
  }

  // A static entry point that only forwards to the constructor. It takes the providers in the same
  // order.
  public static CrewBioViewModel_Factory create(
      Provider<GetCrewBioUseCase> getCrewBioUseCaseProvider,
      Provider<GetSearchUseCase> getSearchUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new CrewBioViewModel_Factory(getCrewBioUseCaseProvider, getSearchUseCaseProvider, savedStateHandleProvider, languageProviderProvider, errorFormatterProvider, ioDispatcherProvider, defaultDispatcherProvider);
  }

  // Builds the view model from ready values without any providers. get() also routes through here,
  // so both paths call the same constructor.
  public static CrewBioViewModel newInstance(GetCrewBioUseCase getCrewBioUseCase,
      GetSearchUseCase getSearchUseCase, SavedStateHandle savedStateHandle,
      LanguageProvider languageProvider, ErrorFormatter errorFormatter,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher defaultDispatcher) {
    return new CrewBioViewModel(getCrewBioUseCase, getSearchUseCase, savedStateHandle, languageProvider, errorFormatter, ioDispatcher, defaultDispatcher);
  }
}
