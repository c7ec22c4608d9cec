/*
 * Binds the error-state layout R.layout.view_error, whose FrameLayout root holds a button, an
 * image and a message. inflate builds the tree, optionally attaches it and passes the root to
 * bind. bind finds the three children by id in order and throws a NullPointerException naming the
 * first id it cannot find. The root is exposed as both rootView and errorFrame.
 * LbVerticalGridFragmentBinding wraps its included error container with this class.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * A view binding class for the layout {@code view_error}.
 */
public final class ViewErrorBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final FrameLayout rootView;

    /** View of {@code error_button}. */
    @NonNull
    public final Button errorButton;

    /** The root view, bound as the error frame. */
    @NonNull
    public final FrameLayout errorFrame;

    /** View of {@code error_image}. */
    @NonNull
    public final ImageView errorImage;

    /** View of {@code error_message}. */
    @NonNull
    public final TextView errorMessage;

    /**
     * bind supplies the same root for rootView and errorFrame; the constructor stores both without
     * comparing them.
     */
    public ViewErrorBinding(@NonNull FrameLayout rootView, @NonNull Button errorButton,
            @NonNull FrameLayout errorFrame, @NonNull ImageView errorImage,
            @NonNull TextView errorMessage) {
        this.rootView = rootView;
        this.errorButton = errorButton;
        this.errorFrame = errorFrame;
        this.errorImage = errorImage;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the root; parent only supplies layout
        // parameters and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewErrorBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so a break leaves it holding the id of the missing
        // view.
        int id;
        missingId: {
            id = R.id.error_button;
            Button errorButton = ViewBindings.findChildViewById(rootView, id);
            if (errorButton == null) {
                break missingId;
            }

            // This cast follows the error_button check, so a root with neither that button nor the
            // FrameLayout type is reported as a missing view.
            FrameLayout errorFrame = (FrameLayout) rootView;

            id = R.id.error_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            // Reached only after error_button, error_image and error_message were all found.
            return new ViewErrorBinding((FrameLayout) rootView, errorButton, errorFrame, errorImage,
                    errorMessage);
        }
        // Converts the failed id into its resource name so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
