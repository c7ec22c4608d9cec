/*
 * Holds the logout layout's root and its cancel and logout buttons. The inflate methods inflate
 * the layout and hand the root to bind, which looks up each button by ID in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class FragmentLogoutLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button logoutButton;

    public FragmentLogoutLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cancel,
            @NonNull Button logout) {
        this.rootView = rootView;
        this.cancelButton = cancel;
        this.logoutButton = logout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentLogoutLayoutBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterward, so when attachToParent is true the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_logout_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoutLayoutBinding bind(@NonNull View rootView) {
        // id of the first required view that is missing
        int id;
        // Each failed lookup stores its ID and breaks out of the labeled block, skipping the
        // constructor and reaching the throw below.
        missingId:
        {
            Button cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                id = R.id.cancel;
                break missingId;
            }

            Button logout = ViewBindings.findChildViewById(rootView, R.id.logout);
            if (logout == null) {
                id = R.id.logout;
                break missingId;
            }

            // The root itself is cast to ConstraintLayout, so a layout with a different root type
            // fails here with a ClassCastException.
            return new FragmentLogoutLayoutBinding((ConstraintLayout) rootView, cancel, logout
            );
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
