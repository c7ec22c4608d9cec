/*
 * Binds the empty-state layout R.layout.view_empty, whose FrameLayout root holds a button, an
 * image and a message. inflate creates the tree, attaches it if asked and calls bind. bind checks
 * the three children by id in order and throws a NullPointerException naming the first that is
 * missing. The root is exposed as both rootView and emptyFrame. LbVerticalGridFragmentBinding
 * reaches this class through bind on an included view.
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
 * A view binding class for the layout {@code view_empty}.
 */
public final class ViewEmptyBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final FrameLayout rootView;

    /** View of {@code empty_button}. */
    @NonNull
    public final Button emptyButton;

    /** The root view, bound as the empty frame. */
    @NonNull
    public final FrameLayout emptyFrame;

    /** View of {@code empty_image}. */
    @NonNull
    public final ImageView emptyImage;

    /** View of {@code empty_message}. */
    @NonNull
    public final TextView emptyMessage;

    /**
     * bind passes the same root object as rootView and emptyFrame; the constructor itself does not
     * check this.
     */
    public ViewEmptyBinding(@NonNull FrameLayout rootView, @NonNull Button emptyButton,
            @NonNull FrameLayout emptyFrame, @NonNull ImageView emptyImage,
            @NonNull TextView emptyMessage) {
        this.rootView = rootView;
        this.emptyButton = emptyButton;
        this.emptyFrame = emptyFrame;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.view_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        // id holds the id currently being looked up, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.empty_button;
            Button emptyButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyButton == null) {
                break missingId;
            }

            // The cast comes after the empty_button check, so a root that lacks that button is
            // reported as missing before its type is checked.
            FrameLayout emptyFrame = (FrameLayout) rootView;

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            // Reached only when empty_button, empty_image and empty_message were all found.
            return new ViewEmptyBinding((FrameLayout) rootView, emptyButton, emptyFrame, emptyImage,
                    emptyMessage);
        }
        // Turns the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
