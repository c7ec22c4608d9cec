/*
 * Fills BuySubscriptionFragment's two presenter fields and its language field with Lazy values
 * built from the three providers passed in at construction. injectMembers wraps each provider and
 * passes the result to a matching static setter. Each setter writes a single field of the fragment
 * directly. create is a static shortcut for the constructor with the same arguments in the same
 * order.
 */
package com.melvonex.android.tv.features.subscription;

import com.melvonex.android.tv.features.locale.LanguageProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BuySubscriptionFragment_MembersInjector implements MembersInjector<BuySubscriptionFragment> {
  /**
   * Supplies the fragment's list presenter; it is only wrapped here, never called.
   */
  public final Provider<BuySubscriptionPresenter> buySubscriptionPresenterProvider;

  /**
   * Supplies the presenter for subscription cards, kept separate from the list presenter above.
   */
  public final Provider<BuySubscriptionCardPresenter> buySubscriptionCardPresenterProvider;

  public final Provider<LanguageProvider> languageProvider;

  public BuySubscriptionFragment_MembersInjector(
      Provider<BuySubscriptionPresenter> buySubscriptionPresenterProvider,
      Provider<BuySubscriptionCardPresenter> buySubscriptionCardPresenterProvider,
      Provider<LanguageProvider> languageProvider) {
    // Providers are stored as given; nothing is checked for null at this point.
    this.buySubscriptionPresenterProvider = buySubscriptionPresenterProvider;
    this.buySubscriptionCardPresenterProvider = buySubscriptionCardPresenterProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<BuySubscriptionFragment> create(
      Provider<BuySubscriptionPresenter> buySubscriptionPresenterProvider,
      Provider<BuySubscriptionCardPresenter> buySubscriptionCardPresenterProvider,
      Provider<LanguageProvider> languageProvider) {
    // Argument order must match the constructor: list presenter, card presenter, then language
    // provider.
    return new BuySubscriptionFragment_MembersInjector(buySubscriptionPresenterProvider, buySubscriptionCardPresenterProvider, languageProvider);
  }

  @Override
  public void injectMembers(BuySubscriptionFragment instance) {
    // The three assignments do not depend on each other, so their order here has no effect on the
    // result.
    injectBuySubscriptionPresenter(instance, DoubleCheck.b(buySubscriptionPresenterProvider));
    injectBuySubscriptionCardPresenter(instance, DoubleCheck.b(buySubscriptionCardPresenterProvider));
    injectLanguageProvider(instance, DoubleCheck.b(languageProvider));
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.subscription.BuySubscriptionFragment.buySubscriptionPresenter")
  public static void injectBuySubscriptionPresenter(BuySubscriptionFragment instance,
      Lazy<BuySubscriptionPresenter> buySubscriptionPresenter) {
    // The field is written directly, so it must not be private; the annotation names the field
    // that is set.
    instance.buySubscriptionPresenter = buySubscriptionPresenter;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.subscription.BuySubscriptionFragment.buySubscriptionCardPresenter")
  public static void injectBuySubscriptionCardPresenter(BuySubscriptionFragment instance,
      Lazy<BuySubscriptionCardPresenter> buySubscriptionCardPresenter) {
    // Replaces whatever Lazy the field held before, so a second injection would swap in a new
    // handle.
    instance.buySubscriptionCardPresenter = buySubscriptionCardPresenter;
  }

  @InjectedFieldSignature("com.melvonex.android.tv.features.subscription.BuySubscriptionFragment.languageProvider")
  public static void injectLanguageProvider(BuySubscriptionFragment instance,
      Lazy<LanguageProvider> languageProvider) {
    // Stores the Lazy as is; resolving the language provider is left to the fragment.
    instance.languageProvider = languageProvider;
  }
}
