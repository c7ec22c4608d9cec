/*
 * Binds the pay-subscription screen: setSubscriptionItem and setSteps store a value, set a dirty
 * bit and request a rebind, and executeBindings copies the item's texts and images into the views
 * and hands the first two steps to two included numbered-step layouts. Bits 0x4 (item), 0x8
 * (steps) and 0x10 (full invalidation) drive the pass, 0x1 and 0x2 record changes reported by the
 * included bindings, and executeBindings itself adds 0x20 to 0x100 to record which steps exist.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into both included bindings.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.melvonex.android.tv.R;
import com.melvonex.android.tv.features.paysubscription.Step;
import com.melvonex.android.tv.features.subscription.BuySubscriptionBindingAdaptersKt;
import com.melvonex.android.tv.features.subscription.SubscriptionItemUiModel;
import com.melvonex.android.tv.utils.BindingAdaptersKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class FragmentPaySubscriptionBindingImpl
        extends FragmentPaySubscriptionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdSparseArray;

    static {
        // Fourteen slots in all; slot 1, the content layout, contains two includes of
        // layout_numbered_step whose bindings land in slots 8 and 9.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"layout_numbered_step", "layout_numbered_step"}, new int[]{8, 9},
                new int[]{R.layout.layout_numbered_step, R.layout.layout_numbered_step});
        viewIdSparseArray = new SparseIntArray();
        // Views that carry no binding tag are found by ID and placed in slots 10 to 13.
        viewIdSparseArray.put(R.id.text_view_fragment_pay_subscription_title, 10);
        viewIdSparseArray.put(R.id.view_fragment_pay_subscription_divider_top, 11);
        viewIdSparseArray.put(R.id.view_fragment_pay_subscription_divider_bottom, 12);
        viewIdSparseArray.put(R.id.text_view_fragment_pay_subscription_alternative_method_title, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    // pending rebind flags; -1 marks everything dirty
    public long dirtyFlags = -1;

    public FragmentPaySubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, includedLayouts,
                        viewIdSparseArray));
    }

    public FragmentPaySubscriptionBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields: the two included step bindings, which onFieldChange receives as fields
        // 0 and 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (LayoutNumberedStepBinding) bindings[8]
                , (LayoutNumberedStepBinding) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (View) bindings[12]
                , (View) bindings[11]
        );
        this.icon.setTag(null);
        this.qrCode.setTag(null);
        // Links each included step binding to this one as its containing binding.
        setContainedBinding(this.stepFirst);
        setContainedBinding(this.stepSecond);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.alternativeMethod.setTag(null);
        this.discountPrice.setTag(null);
        this.originalPrice.setTag(null);
        this.subscriptionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the variable subscriptionItem.
     *
     * @param subscriptionItem the subscriptionItem for this binding
     */
    @Override
    public void setSubscriptionItem(@Nullable SubscriptionItemUiModel subscriptionItem) {
        this.mSubscriptionItem = subscriptionItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 12 is the id setVariable routes to this setter; setSteps uses 11.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets the variable steps.
     *
     * @param steps the steps for this binding
     */
    @Override
    public void setSteps(@Nullable List<Step> steps) {
        this.mSteps = steps;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets the lifecycle owner on this binding and on both included step layouts.
     *
     * @param lifecycleOwner the lifecycle owner, or {@code null} to remove the current one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts do not share this binding's owner on their own, so each is given
        // the same one here.
        this.stepFirst.setLifecycleOwner(lifecycleOwner);
        this.stepSecond.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onStepFirstChanged(LayoutNumberedStepBinding StepFirst, int fieldId) {
        // Only field id 0 from the first step binding sets bit 0x1; any other field is reported as
        // not handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStepSecondChanged(LayoutNumberedStepBinding StepSecond, int fieldId) {
        // Same rule as for the first step, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true while this binding or one of the included step layouts has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's flags; each included binding is asked about its
            // own afterward.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepFirst.hasPendingBindings()) {
            return true;
        }
        if (stepSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all the variables in the layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which lies in both masks 0x14 and 0x18, and also
            // invalidates the included layouts so their own views are rewritten.
            dirtyFlags = 0x10L;
        }
        stepFirst.invalidateAll();
        stepSecond.invalidateAll();
        requestRebind();
    }

    /**
     * Handles a change of one of the included step layouts.
     *
     * @param localFieldId 0 for the first step layout, 1 for the second.
     * @param obj          The changed step binding.
     * @param fieldId      The binding field ID being changed.
     * @return true if the update has been processed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onStepFirstChanged((LayoutNumberedStepBinding) obj, fieldId);
            }
            case 1: {
                return onStepSecondChanged((LayoutNumberedStepBinding) obj, fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Assign the variable.
     *
     * @param variableId the id of the variable.
     * @param variable   the variable value (may be null).
     * @return true if the variable field was found and able to be set to new value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setSubscriptionItem((SubscriptionItemUiModel) variable);
            return true;
        }
        if (11 == variableId) {
            setSteps((List<Step>) variable);
            return true;
        }
        // A null variable is passed through for both known ids and clears the stored value;
        // unknown ids return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters that run during this pass add bits for
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SubscriptionItemUiModel subscriptionItem = mSubscriptionItem;
        final List<Step> steps = mSteps;
        String subscriptionItemQrCodeUrl;
        String subscriptionItemTitle;
        String subscriptionItemIconUrl;
        String subscriptionItemDiscountPrice;
        String subscriptionItemOriginalPrice;
        String subscriptionItemPaymentUrl;

        // Item views depend on the item (0x4) or full invalidation (0x10), mask 0x14; a null item
        // leaves every string null, so setSubscriptionItem(null) clears the texts and passes null
        // to the image loaders.
        if ((dirtyFlags & 0x14L) != 0 && subscriptionItem != null) {
            subscriptionItemQrCodeUrl = subscriptionItem.getQrCodeUrl();
            subscriptionItemTitle = subscriptionItem.getTitle();
            subscriptionItemIconUrl = subscriptionItem.getIconUrl();
            subscriptionItemDiscountPrice = subscriptionItem.getDiscountPrice();
            subscriptionItemOriginalPrice = subscriptionItem.getOriginalPrice();
            subscriptionItemPaymentUrl = subscriptionItem.getPaymentLink();
        } else {
            subscriptionItemPaymentUrl = null;
            subscriptionItemQrCodeUrl = null;
            subscriptionItemTitle = null;
            subscriptionItemIconUrl = null;
            subscriptionItemDiscountPrice = null;
            subscriptionItemOriginalPrice = null;
        }

        final long stepsDirty = dirtyFlags & 0x18L;
        boolean firstStepMissing;
        boolean secondStepMissing;
        if (stepsDirty != 0) {
            // getOrNull yields null both for an index past the end and for a null element, so
            // either counts as missing; e.g. a one-step list marks the first step present and the
            // second missing.
            Object firstStepOrNull = steps != null ? CollectionsKt.getOrNull(steps, 0) : null;
            Object secondStepOrNull = steps != null ? CollectionsKt.getOrNull(steps, 1) : null;
            firstStepMissing = firstStepOrNull == null;
            secondStepMissing = secondStepOrNull == null;
            // mark which step values have to be read from the list
            if (stepsDirty != 0) {
                // These bits live only in the local copy and steer the reads below: 0x20 and 0x80
                // mean the element is fetched, 0x40 and 0x100 mean it is absent.
                if (firstStepMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Still true whenever stepsDirty was, since the local flags have only gained bits
            // since then.
            if ((dirtyFlags & 0x18L) != 0) {
                if (secondStepMissing) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            firstStepMissing = false;
            secondStepMissing = false;
        }

        // Trace for steps = [a]: bit 0x20 is set and 0x80 is not, so stepsZero is a and stepsOne
        // stays null without reading the list.
        Step stepsZero = (dirtyFlags & 0x20L) != 0 && steps != null ? ViewDataBinding.getFromList(steps, 0) : null;
        Step stepsOne = (dirtyFlags & 0x80L) != 0 && steps != null ? ViewDataBinding.getFromList(steps, 1) : null;

        // Same mask as stepsDirty, applied after the extra bits were added; 0x20 to 0x100 lie
        // outside it, so the result is unchanged.
        final long stepsBindDirty = 0x18L & dirtyFlags;
        Step stepSecondValue;
        Step stepFirstValue;
        if (stepsBindDirty != 0) {
            // a missing step binds null to its included layout
            stepSecondValue = secondStepMissing ? null : stepsOne;
            // With steps = [a], the first layout gets a and the second gets null.
            stepFirstValue = firstStepMissing ? null : stepsZero;
        } else {
            stepSecondValue = null;
            stepFirstValue = null;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // The image adapters take URLs, and the alternative-method text shows the payment
            // link.
            BindingAdaptersKt.bindLoad(this.icon, subscriptionItemIconUrl);
            BindingAdaptersKt.bindLoad(this.qrCode, subscriptionItemQrCodeUrl);
            TextViewBindingAdapter.setText(this.alternativeMethod, subscriptionItemPaymentUrl);
            TextViewBindingAdapter.setText(this.discountPrice, subscriptionItemDiscountPrice);
            // The discount price both fills its own view and is the value applyStrikeThrough
            // receives for the original price's view.
            BindingAdaptersKt.bindGoneIfEmptySource(this.discountPrice, subscriptionItemDiscountPrice);
            TextViewBindingAdapter.setText(this.originalPrice, subscriptionItemOriginalPrice);
            BuySubscriptionBindingAdaptersKt.applyStrikeThrough(this.originalPrice, subscriptionItemDiscountPrice);
            TextViewBindingAdapter.setText(this.subscriptionTitle, subscriptionItemTitle);
        }
        if (stepsBindDirty != 0) {
            // Both layouts are set together whenever the list or everything is dirty, so a shorter
            // list clears the second layout.
            this.stepFirst.setStep(stepFirstValue);
            this.stepSecond.setStep(stepSecondValue);
        }
        // Runs pending work in both included bindings on every pass, so the steps set above reach
        // their views within this pass.
        ViewDataBinding.executeBindingsOn(stepFirst);
        ViewDataBinding.executeBindingsOn(stepSecond);
    }
}
