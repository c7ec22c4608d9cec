/*
 * Binds a Step onto the numbered-step layout. setStep, or setVariable with the step id, stores the
 * step, marks it dirty and requests a rebind. executeBindings later reads and clears the dirty
 * bits under this object's lock, then pushes the step's description and number into the two text
 * views and a null flag onto the root. The lock guards only mDirtyFlags; mStep is written and read
 * outside it.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonex.android.tv.features.paysubscription.Step;
import com.melvonex.android.tv.utils.BindingAdaptersKt;

public class LayoutNumberedStepBindingImpl extends LayoutNumberedStepBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // pending changes: 0x1 = step, 0x2 = invalidate all
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public LayoutNumberedStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three view slots: index 0 is the root container, 1 the number view and 2 the
    // description view, matching the casts in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public LayoutNumberedStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.description.setTag(null);
    this.number.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the initial -1 (every bit set) with 0x2 and requests the first
    // binding pass, so the views are filled even if setStep is never called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until a binding pass clears the flags, because mDirtyFlags starts
        // at -1.
        return mDirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 10 is the only id accepted, and it is the same id setStep passes to
      // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
      if (10 == variableId) {
        setStep((Step) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

      @Override
  public void setStep(@Nullable Step Step) {
    this.mStep = Step;
    synchronized(this) {
      // OR-ing keeps an earlier pending 0x2, so an invalidation and a step change can be flushed
      // by one pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during this pass set
      // fresh bits and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxStepNumber = null;
    boolean stepNull = false;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxStepDescription = null;
    Step step = mStep;
    int stepNumber = 0;

    // Either bit (0x1 step, 0x2 invalidate all) triggers the reads. For a null step the
    // description stays null, the number falls back to 0 so the number view shows "0", and
    // stepNull is true. A step numbered 3 yields "3".
    if ((dirtyFlags & 0x3L) != 0) {
            // read step == null
            stepNull = (step) == (null);
            if (step != null) {
                // read step.description
                androidXDatabindingViewDataBindingSafeUnboxStepDescription = step.getStepDescription();
                // read step.number
                stepNumber = step.getStepNumber();
            }
            androidXDatabindingViewDataBindingSafeUnboxStepNumber = java.lang.Integer.toString(stepNumber);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The null flag goes to the root container through bindVisibleUnless, while both texts are
        // still set even when the step is null.
        BindingAdaptersKt.bindVisibleUnless(this.mboundView0, stepNull);
        TextViewBindingAdapter.setText(this.description, androidXDatabindingViewDataBindingSafeUnboxStepDescription);
        TextViewBindingAdapter.setText(this.number, androidXDatabindingViewDataBindingSafeUnboxStepNumber);
    }
  }
}
