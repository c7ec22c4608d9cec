/*
 * Sets three fields of a CrewBioFragment from providers held since construction: the movie-click
 * listener, the LanguageProvider and the TypefaceHelper. injectMembers calls each provider once
 * and passes the value to the matching static setter.
 */
package com.melvonex.android.tv.features.crewbio;

import com.melvonex.android.core.utils.TypefaceHelper;
import com.melvonex.android.tv.features.locale.LanguageProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CrewBioFragment_MembersInjector implements MembersInjector<CrewBioFragment> {
  /**
   * create only forwards to the constructor, so both take the three providers in this same order.
   */
  public final Provider<MovieClickListener> onMovieItemClickedListenerProvider;

  public final Provider<LanguageProvider> languageProviderProvider;

  public final Provider<TypefaceHelper> typefaceHelperProvider;

  public CrewBioFragment_MembersInjector(
      Provider<MovieClickListener> onMovieItemClickedListenerProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<TypefaceHelper> typefaceHelperProvider) {
    this.onMovieItemClickedListenerProvider = onMovieItemClickedListenerProvider;
    this.languageProviderProvider = languageProviderProvider;
    this.typefaceHelperProvider = typefaceHelperProvider;
  }

  public static MembersInjector<CrewBioFragment> create(
      Provider<MovieClickListener> onMovieItemClickedListenerProvider,
      Provider<LanguageProvider> languageProviderProvider,
      Provider<TypefaceHelper> typefaceHelperProvider) {
    return new CrewBioFragment_MembersInjector(onMovieItemClickedListenerProvider, languageProviderProvider, typefaceHelperProvider);
  }

  /**
   * Fields are filled in declaration order: listener, then language provider, then typeface
   * helper. If one provider's get() throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(CrewBioFragment instance) {
    injectOnMovieItemClickedListener(instance, onMovieItemClickedListenerProvider.get());
    injectLanguageProvider(instance, languageProviderProvider.get());
    injectTypefaceHelper(instance, typefaceHelperProvider.get());
  }

  /**
   * Each static setter can inject one field on its own, without building the whole injector.
   */
  @InjectedFieldSignature("com.melvonex.android.tv.features.crewbio.CrewBioFragment.onMovieItemClickedListener")
  public static void injectOnMovieItemClickedListener(CrewBioFragment instance,
      MovieClickListener onMovieItemClickedListener) {
    instance.onMovieItemClickedListener = onMovieItemClickedListener;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.crewbio.CrewBioFragment.languageProvider")
  public static void injectLanguageProvider(CrewBioFragment instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.crewbio.CrewBioFragment.typefaceHelper")
  public static void injectTypefaceHelper(CrewBioFragment instance, TypefaceHelper typefaceHelper) {
    // This is a plain field write, so typefaceHelper must be visible from this package and not
    // final.
    instance.typefaceHelper = typefaceHelper;
  }
}
