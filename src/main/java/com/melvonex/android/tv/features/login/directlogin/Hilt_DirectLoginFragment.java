/*
 * Base fragment that wires DirectLoginFragment into Hilt. On attach it wraps the host context,
 * then injects the fragment once through the component obtained from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater both hand out Hilt-aware context
 * wrappers, so lookups and inflated views reach the fragment's component.
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory.
 * The wrapper, the injected flag and the component manager are per-instance state set during the
 * first attach.
 */
package com.melvonex.android.tv.features.login.directlogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DirectLoginFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is made. While it is true, getContext keeps
   * returning the old wrapper even after super.getContext() has become null.
   */
  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injectFragment so that the two onAttach overloads, which can both run for one attach,
   * inject only once.
   */
  public boolean injected = false;

  public Hilt_DirectLoginFragment() {
  }

  public Hilt_DirectLoginFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  /**
   * Called when the Fragment is attached to its parent Activity.
   *
   * @param activity the parent Activity
   */
  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects re-attaching to a different Activity: an existing wrapper must resolve to this same
    // activity, or checkState fails with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  /**
   * Called when the Fragment is attached to its parent Context.
   *
   * @param context the parent Context
   */
  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so an attach that re-enters during injection does not
      // inject a second time.
      injected = true;
      ((DirectLoginFragment_GeneratedInjector) this.generatedComponent()).injectDirectLoginFragment((DirectLoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Gets the default {@link FragmentComponentManager} for this fragment. Override
   * {@link #createComponentManager()} if a {@link FragmentComponentManager} requires custom
   * creation.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check under componentManagerLock keeps two threads from each creating a manager.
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
   * Creates the component manager. Subclasses can override to return a custom
   * {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context that wraps it, so views inflated for this fragment can
    // resolve the fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
