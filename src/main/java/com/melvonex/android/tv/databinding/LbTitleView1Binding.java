/*
 * Binds the title bar layout, which holds two SearchOrbView buttons, a badge image and a title
 * text. The root must be a ConstraintLayout, which is exposed as both rootView and
 * titleViewContainer. inflate creates the tree from R.layout.lb_title_view1 and passes the root to
 * bind. bind checks the four children in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.SearchOrbView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

/**
 * A view binding class for the layout {@code lb_title_view1}.
 */
public final class LbTitleView1Binding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final ConstraintLayout rootView;

    /** View of {@code filter_orb}. */
    @NonNull
    public final SearchOrbView filterOrb;

    /** The root view, bound as the title view container. */
    @NonNull
    public final ConstraintLayout titleViewContainer;

    /** View of {@code title_badge}. */
    @NonNull
    public final ImageView titleBadge;

    /** View of {@code title_orb}. */
    @NonNull
    public final SearchOrbView titleOrb;

    /** View of {@code title_text}. */
    @NonNull
    public final TextView titleText;

    /**
     * layoutTitleViewContainer is stored as titleViewContainer; bind passes the same root object
     * for it and for rootView.
     */
    public LbTitleView1Binding(@NonNull ConstraintLayout rootView,
                @NonNull SearchOrbView filterOrb,
                @NonNull ConstraintLayout layoutTitleViewContainer, @NonNull ImageView titleBadge,
                @NonNull SearchOrbView titleOrb, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.filterOrb = filterOrb;
        this.titleViewContainer = layoutTitleViewContainer;
        this.titleBadge = titleBadge;
        this.titleOrb = titleOrb;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LbTitleView1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbTitleView1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the returned view is the inflated root, not parent.
        // Attaching happens below, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.lb_title_view1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LbTitleView1Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, the code below the block
        // reports the view that was missing. The order is filter_orb, title_badge, title_orb,
        // title_text, and only the first missing one is named.
        missingId: {
            id = R.id.filter_orb;
            SearchOrbView filterOrb = ViewBindings.findChildViewById(rootView, id);
            if (filterOrb == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root of the wrong type throws
            // ClassCastException only after filter_orb has been found.
            ConstraintLayout layoutTitleViewContainer = (ConstraintLayout) rootView;

            id = R.id.title_badge;
            ImageView titleBadge = ViewBindings.findChildViewById(rootView, id);
            if (titleBadge == null) {
                break missingId;
            }

            id = R.id.title_orb;
            SearchOrbView titleOrb = ViewBindings.findChildViewById(rootView, id);
            if (titleOrb == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new LbTitleView1Binding((ConstraintLayout) rootView, filterOrb,
                    layoutTitleViewContainer, titleBadge, titleOrb, titleText);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
