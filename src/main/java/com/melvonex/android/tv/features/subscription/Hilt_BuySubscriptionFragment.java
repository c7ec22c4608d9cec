/*
 * Base class that connects BuySubscriptionFragment, a leanback vertical grid fragment, to Hilt.
 * Attaching wraps the host context and triggers a one-time field injection through the fragment
 * component. The component manager behind that component is created lazily and shared by
 * injection, generatedComponent and the view-model factory. getContext and the inflater override
 * both return contexts wrapped with this fragment, so lookups made through them see its component.
 */
package com.melvonex.android.tv.features.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BuySubscriptionFragment extends VerticalGridSupportFragment implements GeneratedComponentManagerHolder {

  /**
   * Null until initContext first runs, then kept for the fragment's lifetime in this class.
   */
  public ContextWrapper contextWrapper;

  /**
   * Recorded alongside the wrapper; when false, getContext returns null while the fragment has no
   * host context.
   */
  public boolean contextFixNeeded;

  /**
   * Volatile so a thread taking the unlocked fast path in componentManager never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection across both onAttach overloads so the fields are filled once.
   */
  public boolean injected = false;

  public Hilt_BuySubscriptionFragment() {
    super();
  }

  /**
   * Get the FragmentComponentManager to provide implementations for BuySubscriptionFragment. Uses
   * Java synchronization on 'componentManagerLock' to ensure that only one instance of
   * {@link FragmentComponentManager} is created.
   *
   * <p>Override {@link #createComponentManager()} to provide custom {@link
   * FragmentComponentManager}.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking after creation, and the second check inside the lock keeps
    // two threads from each creating a manager.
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
    // Called once per fragment via componentManager; overriding it changes the component behind
    // injection and the context wrappers.
    return new FragmentComponentManager(this);
  }

  private void initContext() {
    // Later calls keep the first wrapper even after a new host attaches, which is why
    // onAttach(Activity) compares activities.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass attaches first so super.getContext() is the new host by the time initContext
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
    // A null wrapper means a first attach and passes; otherwise the wrapper's activity must equal
    // the attaching one.
    Preconditions.d(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so a nested injectIfNeeded call during injection does
      // nothing.
      injected = true;
      ((BuySubscriptionFragment_GeneratedInjector) generatedComponent())
          .injectBuySubscriptionFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater z4(Bundle savedInstanceState) {
    LayoutInflater inflater = super.z4(savedInstanceState);
    // The inflater is rebuilt on a context wrapped with this fragment, so inflated views can
    // resolve its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null for a detached fragment with the flag false; in every other case it returns the
    // wrapper, building it first if needed.
    if (super.getContext() == null && !contextFixNeeded) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // Calls componentManager rather than the field, so the manager is created if it is still
    // missing.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to DefaultViewModelFactories, which returns the
    // factory used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
