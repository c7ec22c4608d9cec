/*
 * Declares the binding for the vitrine title layout: a header with a logo, search orb, profile
 * button and title text, an info area, and a wallet section showing an address, a QR code image
 * and a balance. The inflate and bind overloads that take no component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.vitrine_title_view. The
 * constructor fills the view fields once, and a subclass supplies the binding logic.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.SearchOrbView;

import com.melvonex.android.tv.R;

public abstract class VitrineTitleViewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final Button profileButton;

    @NonNull
    public final SearchOrbView searchOrb;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView walletAddressQrcodeImageView;

    @NonNull
    public final TextView walletAddressTextView;

    @NonNull
    public final ImageView walletBalanceIconImageView;

    @NonNull
    public final TextView walletBalanceTextView;

    @NonNull
    public final ConstraintLayout walletLayout;

    /**
     * Hands the component, root and local field count to ViewDataBinding and stores the ten views
     * in parameter order; the caller decides which view goes into which slot.
     */
    public VitrineTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout infoLayout, ImageView logo, Button profileButton,
                                   SearchOrbView searchOrb, TextView titleTextView,
                                   ImageView walletAddressQrcodeImageView,
                                   TextView walletAddressTextView, ImageView walletBalanceIconImageView,
                                   TextView walletBalanceTextView, ConstraintLayout walletLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.logo = logo;
        this.profileButton = profileButton;
        this.searchOrb = searchOrb;
        this.titleTextView = titleTextView;
        this.walletAddressQrcodeImageView = walletAddressQrcodeImageView;
        this.walletAddressTextView = walletAddressTextView;
        this.walletBalanceIconImageView = walletBalanceIconImageView;
        this.walletBalanceTextView = walletBalanceTextView;
        this.walletLayout = walletLayout;
    }

    @NonNull
    public static VitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the cast result of ViewDataBinding.bind for this layout id, so the view must come
     * from vitrine_title_view.
     */
    public static VitrineTitleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to vitrine_title_view; root and attachToRoot are passed
        // through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vitrine_title_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VitrineTitleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates with no parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.vitrine_title_view, null, false, component);
    }

    @Deprecated
    public static VitrineTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for the view is of another
        // type.
        return (VitrineTitleViewBinding) ViewDataBinding.bind(component, view, R.layout.vitrine_title_view);
    }
}
