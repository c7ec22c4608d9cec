/*
 * Base class that connects the TV splash fragment to Hilt. On attach it wraps the host context and
 * injects the fragment's fields once through the fragment component. That component comes from a
 * component manager that is built on first use and shared by generatedComponent, injectIfNeeded
 * and the view-model factory. getContext and the inflater override both hand out wrapped contexts,
 * so lookups made through them reach this fragment's component. The wrapper can only be built from
 * a real host context, so attach normally comes first.
 */
package com.melvonex.android.tv.features.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TvSplashFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Stays null until initContext first runs; after that it is reused and never replaced in this
   * class.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper; when false, getContext reports null whenever the fragment has
   * no host context.
   */
  public boolean contextFixNeeded;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so a fragment attached through both paths is injected once.
   */
  public boolean injected = false;

  public Hilt_TvSplashFragment() {
    super();
  }

  public Hilt_TvSplashFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Get the FragmentComponentManager to provide implementations for TvSplashFragment. Uses Java
   * synchronization on 'componentManagerLock' to ensure that only one instance of
   * {@link FragmentComponentManager} is created.
   *
   * <p>Override {@link #createComponentManager()} to provide custom {@link
   * FragmentComponentManager}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    // Reached at most once per fragment, through componentManager; an override changes the
    // component used for injection and for the wrappers.
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    // Only the first call builds a wrapper, so a later attach to another host would keep the old
    // one; onAttach(Activity) checks for exactly that case.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass runs first so super.getContext() already returns the host when initContext
    // reads it.
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fresh fragment passes because its wrapper is still null; on a re-attach the existing
    // wrapper must resolve to the same activity that is now attaching.
    Preconditions.d(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested injectIfNeeded call during injection
      // returns without injecting again.
      injected = true;
      ((TvSplashFragment_GeneratedInjector) generatedComponent())
          .injectTvSplashFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater z4(Bundle savedInstanceState) {
    LayoutInflater inflater = super.z4(savedInstanceState);
    // The inflater is cloned over a context wrapped with this fragment, so views inflated from it
    // can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // A detached fragment with the flag false gets null, as a plain fragment would; otherwise the
    // wrapper built by initContext is returned.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager so the manager is created if no earlier call has done so.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to DefaultViewModelFactories, which returns the
    // factory this fragment uses for its view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
