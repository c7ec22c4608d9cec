/*
 * Binds a direct-pay screen: setInfo and setEnabled store a value, set a dirty bit and request a
 * rebind, and executeBindings later writes only the dirty parts into the views. The title, QR
 * image and info section follow the DirectPayInfo, while the progress bar follows the enabled
 * flag. Bit 0x1 stands for info, 0x2 for enabled and 0x4 for a full invalidation. The setters,
 * invalidateAll, hasPendingBindings and executeBindings touch the flags field only under the
 * instance lock.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melvonex.android.domain.features.directpay.model.DirectPayInfo;
import com.melvonex.android.tv.R;
import com.melvonex.android.tv.utils.BindingAdaptersKt;

public class FragmentDirectPayBindingImpl
        extends FragmentDirectPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdSparseArray = new SparseIntArray();

    static {
        // The two recycler views carry no binding tag, so they are found by ID and placed in slots
        // 5 and 6 of the seven-slot array that mapBindings fills.
        viewIdSparseArray.put(R.id.recycler_view_fragment_direct_pay_guide, 5);
        viewIdSparseArray.put(R.id.recycler_view_fragment_direct_pay_actions, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    // pending rebind flags; -1 marks everything dirty
    public long dirtyFlags = -1;
    public FragmentDirectPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, which
        // the second constructor then unpacks.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includedLayouts,
                        viewIdSparseArray));
    }

    public FragmentDirectPayBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (View) bindings[2]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
        );
        // Clears the slot tags that mapBindings read to locate each bound view.
        this.qrCode.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[4];
        this.loadingProgress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first rebind, so every view is written
        // on the first pass even before any variable is set.
        invalidateAll();
    }

    /**
     * Sets the variable info.
     *
     * @param info the info for this binding
     */
    @Override
    public void setInfo(@Nullable DirectPayInfo info) {
        this.mInfo = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets the loading state variable.
     *
     * @param enabled whether loading is in progress
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Returns true while bindings are pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while some change has not yet been written to the views by executeBindings.
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidates all the variables in the layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x4 alone falls inside both masks in executeBindings
            // (0x5 and 0x6), so it forces every view to be rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * This layout observes no fields, so changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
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
        if (5 == variableId) {
            setInfo((DirectPayInfo) variable);
            return true;
        }
        if (6 == variableId) {
            // The value is unboxed, so it must be a non-null Boolean; any other id is reported as
            // not handled by returning false.
            setEnabled((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the field under the lock, so a setter that runs during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Info views are rewritten when info changed or everything is invalid; e.g. once earlier
        // passes have cleared the flags, setEnabled(true) leaves 0x2, so 0x2 & 0x5 is 0 and only
        // the progress bar is touched.
        final long info = dirtyFlags & 0x5L;
        final DirectPayInfo directPayInfo = this.mInfo;
        boolean payInfoValueNotEmpty = false;
        final long enabledInfo = dirtyFlags & 0x6L;

        String titleValue;
        byte[] qrCodeValue = null;

        final boolean enabled = this.mEnabled;
        if (info != 0) {
            DirectPayInfo.PayInfo payInfoValue;
            DirectPayInfo.PayInfo payInfoValue1;
            if (directPayInfo != null) {
                titleValue = directPayInfo.getTitle();
                payInfoValue = directPayInfo.getPayInfo();
                payInfoValue1 = directPayInfo.getPayInfo();
            } else {
                payInfoValue1 = null;
                titleValue = null;
                payInfoValue = null;
            }
            // the info section is shown only for a non-empty pay info
            if (payInfoValue != DirectPayInfo.PayInfo.Companion.getEmpty()) {
                payInfoValueNotEmpty = true;
            }
            if (payInfoValue1 != null) {
                // Stays null when there is no info or no pay info, and that null is still handed
                // to the image adapter.
                qrCodeValue = payInfoValue1.getBase64EncodedImage();
            }
        } else {
            titleValue = null;
        }

        // Adapters run only for dirty groups, so an unchanged group keeps whatever its views last
        // showed.
        if (info != 0) {
            BindingAdaptersKt.bindLoadByteArray(this.qrCode, qrCodeValue);
            BindingAdaptersKt.bindGoneUnless(this.infoLayout, payInfoValueNotEmpty);
            TextViewBindingAdapter.setText(this.title, titleValue);
        }
        if (enabledInfo != 0) {
            BindingAdaptersKt.bindGoneUnless(this.loadingProgress, enabled);
        }
    }
}
