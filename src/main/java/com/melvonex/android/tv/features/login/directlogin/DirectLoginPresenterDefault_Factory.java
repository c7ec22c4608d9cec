/*
 * Builds DirectLoginPresenterDefault instances for Hilt; its ScopeMetadata names the ViewModel
 * scope. The six providers are stored once, through the constructor or the static create. Each
 * get() reads the SavedStateHandle at once and wraps the other five providers in DoubleCheck Lazy
 * handles. It then passes all six, in constructor order, to newInstance. As a result the use
 * cases, the debug eligibility check and the error formatter are not built until the presenter
 * first asks for them.
 */
package com.melvonex.android.tv.features.login.directlogin;

import androidx.lifecycle.SavedStateHandle;

import com.melvonex.android.core.debug.DebugEligibility;
import com.melvonex.android.core.utils.ErrorFormatter;
import com.melvonex.android.domain.features.directLogin.usecases.GetVerifyCodeUseCase;
import com.melvonex.android.domain.features.directLogin.usecases.SendLoginBySmsUseCase;
import com.melvonex.android.domain.features.directLogin.usecases.SyncVerifyUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class DirectLoginPresenterDefault_Factory implements Factory<DirectLoginPresenterDefault> {
  /**
   * This provider is read eagerly on every get(), so a SavedStateHandle must be obtainable
   * whenever a presenter is built.
   */
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<DebugEligibility> debugEligibilityProvider;

  public final Provider<GetVerifyCodeUseCase> verifyCodeUseCaseProvider;

  public final Provider<ErrorFormatter> errorFormatterProvider;

  public final Provider<SyncVerifyUseCase> syncVerifyUseCaseProvider;

  public final Provider<SendLoginBySmsUseCase> sendLoginBySmsUseCaseProvider;

  public DirectLoginPresenterDefault_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<GetVerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<SyncVerifyUseCase> syncVerifyUseCaseProvider,
      Provider<SendLoginBySmsUseCase> sendLoginBySmsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.debugEligibilityProvider = debugEligibilityProvider;
    this.verifyCodeUseCaseProvider = verifyCodeUseCaseProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.syncVerifyUseCaseProvider = syncVerifyUseCaseProvider;
    this.sendLoginBySmsUseCaseProvider = sendLoginBySmsUseCaseProvider;
  }

  @Override
  public DirectLoginPresenterDefault get() {
    // Only the SavedStateHandle is resolved here. The other five dependencies become separate
    // DoubleCheck Lazy wrappers, each calling its provider at most once, on its first get(). A
    // fresh set of wrappers is made for each presenter.
    return newInstance(savedStateHandleProvider.get(), DoubleCheck.lazy(debugEligibilityProvider), DoubleCheck.lazy(verifyCodeUseCaseProvider), DoubleCheck.lazy(errorFormatterProvider), DoubleCheck.lazy(syncVerifyUseCaseProvider), DoubleCheck.lazy(sendLoginBySmsUseCaseProvider));
  }

  public static DirectLoginPresenterDefault_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DebugEligibility> debugEligibilityProvider,
      Provider<GetVerifyCodeUseCase> verifyCodeUseCaseProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<SyncVerifyUseCase> syncVerifyUseCaseProvider,
      Provider<SendLoginBySmsUseCase> sendLoginBySmsUseCaseProvider) {
    return new DirectLoginPresenterDefault_Factory(savedStateHandleProvider, debugEligibilityProvider, verifyCodeUseCaseProvider, errorFormatterProvider, syncVerifyUseCaseProvider, sendLoginBySmsUseCaseProvider);
  }

  /**
   * Static entry point that takes already-resolved arguments, so a presenter can be built from a
   * SavedStateHandle and Lazy handles without going through the providers. The argument order must
   * match the presenter constructor.
   */
  public static DirectLoginPresenterDefault newInstance(SavedStateHandle savedStateHandle,
      Lazy<DebugEligibility> debugEligibilityLazy,
      Lazy<GetVerifyCodeUseCase> verifyCodeUseCaseLazy, Lazy<ErrorFormatter> errorFormatterLazy,
      Lazy<SyncVerifyUseCase> syncVerifyUseCaseLazy,
      Lazy<SendLoginBySmsUseCase> sendLoginBySmsUseCaseLazy) {
    return new DirectLoginPresenterDefault(savedStateHandle, debugEligibilityLazy, verifyCodeUseCaseLazy, errorFormatterLazy, syncVerifyUseCaseLazy, sendLoginBySmsUseCaseLazy);
  }
}
