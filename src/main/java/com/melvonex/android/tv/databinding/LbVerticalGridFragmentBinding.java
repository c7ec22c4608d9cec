/*
 * Binds the vertical grid layout, whose FrameLayout root holds a dock, a BrowseFrameLayout grid
 * frame, a progress bar and two included sub-layouts for the empty and error states. bind finds
 * each child by id in order and wraps the two included roots in their own bindings through
 * ViewEmptyBinding.bind and ViewErrorBinding.bind. A missing child ends the lookups with a
 * NullPointerException naming its id. The root is exposed as both rootView and browseDummy.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * A view binding class for the layout {@code lb_vertical_grid_fragment}.
 */
public final class LbVerticalGridFragmentBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final FrameLayout rootView;

    /** The root view, bound as the browse dummy. */
    @NonNull
    public final FrameLayout browseDummy;

    /** View of {@code browse_grid_dock}. */
    @NonNull
    public final FrameLayout browseGridDock;

    /** View of {@code grid_frame}. */
    @NonNull
    public final BrowseFrameLayout gridFrame;

    /** View of {@code vertical_grid_fragment_empty_container}. */
    @NonNull
    public final ViewEmptyBinding emptyContainer;

    /** View of {@code vertical_grid_fragment_error_container}. */
    @NonNull
    public final ViewErrorBinding errorContainer;

    /** View of {@code vertical_grid_fragment_loading_pb}. */
    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * The parameter names follow the ids while the fields use shorter names; emptyContainer and
     * errorContainer hold whole bindings rather than views.
     */
    public LbVerticalGridFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout browseDummy, @NonNull FrameLayout browseGridDock,
            @NonNull BrowseFrameLayout gridFrame,
            @NonNull ViewEmptyBinding verticalGridFragmentEmptyContainer,
            @NonNull ViewErrorBinding verticalGridFragmentErrorContainer,
            @NonNull ProgressBar verticalGridFragmentLoadingPb) {
        this.rootView = rootView;
        this.browseDummy = browseDummy;
        this.browseGridDock = browseGridDock;
        this.gridFrame = gridFrame;
        this.emptyContainer = verticalGridFragmentEmptyContainer;
        this.errorContainer = verticalGridFragmentErrorContainer;
        this.loadingProgress = verticalGridFragmentLoadingPb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbVerticalGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the return value is the root; parent, when given, only
        // supplies layout parameters, and attaching below needs it to be non-null.
        View root = inflater.inflate(R.layout.lb_vertical_grid_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbVerticalGridFragmentBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any child is checked.
        FrameLayout browseDummy = (FrameLayout) rootView;

        int id;
        missingId: {
            // id is set before each lookup so that the code after the labelled block can name
            // whichever view broke out of it.
            id = R.id.browse_grid_dock;
            FrameLayout browseGridDock = ViewBindings.findChildViewById(rootView, id);
            if (browseGridDock == null) {
                break missingId;
            }

            id = R.id.grid_frame;
            BrowseFrameLayout gridFrame = ViewBindings.findChildViewById(rootView, id);
            if (gridFrame == null) {
                break missingId;
            }

            id = R.id.vertical_grid_fragment_empty_container;
            View verticalGridFragmentEmptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridFragmentEmptyContainer == null) {
                break missingId;
            }
            // The included root is first checked for null here and then bound as a
            // ViewEmptyBinding. That bind casts it to FrameLayout and checks its own three
            // children, so a missing inner view throws with the inner id, for example
            // empty_message, rather than one of this layout's ids.
            ViewEmptyBinding binding_verticalGridFragmentEmptyContainer = ViewEmptyBinding.bind(verticalGridFragmentEmptyContainer);

            id = R.id.vertical_grid_fragment_error_container;
            View verticalGridFragmentErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridFragmentErrorContainer == null) {
                break missingId;
            }
            // Same two-step binding as the empty container, now for the error sub-layout, whose
            // own bind reports any of error_button, error_image or error_message that is missing.
            ViewErrorBinding binding_verticalGridFragmentErrorContainer = ViewErrorBinding.bind(verticalGridFragmentErrorContainer);

            id = R.id.vertical_grid_fragment_loading_pb;
            ProgressBar verticalGridFragmentLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (verticalGridFragmentLoadingPb == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed and both included bindings were built.
            return new LbVerticalGridFragmentBinding((FrameLayout) rootView, browseDummy,
                    browseGridDock, gridFrame, binding_verticalGridFragmentEmptyContainer,
                    binding_verticalGridFragmentErrorContainer, verticalGridFragmentLoadingPb);
        }
        // Reached only through a break; the id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
