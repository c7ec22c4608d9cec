/*
 * Assigns a LanguageProvider to the languageProvider field of a ChangeLangConfirmationFragment.
 * injectMembers takes one value from the stored provider and passes it to the static setter.
 */
package com.melvonex.android.tv.features.confirmation;

import com.melvonex.android.tv.features.locale.LanguageProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ChangeLangConfirmationFragment_MembersInjector implements MembersInjector<ChangeLangConfirmationFragment> {
  public final Provider<LanguageProvider> languageProviderProvider;

  public ChangeLangConfirmationFragment_MembersInjector(Provider<LanguageProvider> languageProviderProvider) {
    this.languageProviderProvider = languageProviderProvider;
  }

  public static MembersInjector<ChangeLangConfirmationFragment> create(
      Provider<LanguageProvider> languageProviderProvider) {
    return new ChangeLangConfirmationFragment_MembersInjector(languageProviderProvider);
  }

  @Override
  public void injectMembers(ChangeLangConfirmationFragment instance) {
    // get() runs on every injectMembers call, so whether two fragments share one LanguageProvider
    // depends on how that binding is scoped.
    injectLanguageProvider(instance, languageProviderProvider.get());
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.confirmation.ChangeLangConfirmationFragment.languageProvider")
  public static void injectLanguageProvider(ChangeLangConfirmationFragment instance,
      LanguageProvider languageProvider) {
    // This is a plain field write, so languageProvider must be non-private and reachable from this
    // package.
    instance.languageProvider = languageProvider;
  }
}
