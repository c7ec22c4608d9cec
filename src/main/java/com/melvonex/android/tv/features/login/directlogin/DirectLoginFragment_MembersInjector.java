/*
 * Fills the Lazy TypefaceHelper field of a DirectLoginFragment from a stored Provider. The
 * constructor or create saves the provider, and injectMembers wraps it in a DoubleCheck Lazy and
 * hands that to the static injectTypefaceHelper, which writes the field directly.
 */
package com.melvonex.android.tv.features.login.directlogin;

import com.melvonex.android.core.utils.TypefaceHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DirectLoginFragment_MembersInjector implements MembersInjector<DirectLoginFragment> {
  public final Provider<TypefaceHelper> typefaceHelperProvider;

  public DirectLoginFragment_MembersInjector(Provider<TypefaceHelper> typefaceHelperProvider) {
    this.typefaceHelperProvider = typefaceHelperProvider;
  }

  public static MembersInjector<DirectLoginFragment> create(
      Provider<TypefaceHelper> typefaceHelperProvider) {
    return new DirectLoginFragment_MembersInjector(typefaceHelperProvider);
  }

  @Override
  public void injectMembers(DirectLoginFragment instance) {
    // A new Lazy is built on every call, so each injected fragment gets its own wrapper. The
    // provider is only queried on that wrapper's first get(), not during injection.
    injectTypefaceHelper(instance, DoubleCheck.lazy(typefaceHelperProvider));
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.login.directlogin.DirectLoginFragment.typefaceHelper")
  public static void injectTypefaceHelper(DirectLoginFragment instance,
      Lazy<TypefaceHelper> typefaceHelper) {
    instance.typefaceHelper = typefaceHelper;
  }
}
