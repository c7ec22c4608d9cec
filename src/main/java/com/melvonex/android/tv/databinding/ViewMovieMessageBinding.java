/*
 * Wraps the inflated movie message layout, a constraint layout holding a button, an icon image and
 * a text view, and exposes those three children plus the root as final fields. Both inflate
 * overloads end in bind, which can also be called on a view the caller already has. bind looks up
 * each child by id in turn and either builds the binding or throws an exception that names the
 * first id it could not find.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class ViewMovieMessageBinding implements ViewBinding {
    /** The root view of this binding object. */
    @NonNull
    public final ConstraintLayout root;

    /** The binding for the {@code R.id.movie_message_view_bt} view. */
    @NonNull
    public final Button messageButton;

    /** The binding for the {@code R.id.movie_message_view_icon_iv} view. */
    @NonNull
    public final ImageView messageIcon;

    /** The binding for the {@code R.id.movie_message_view_tv} view. */
    @NonNull
    public final TextView messageText;

    /**
     * Stores the views exactly as given, with no checks; bind is the path that makes sure they are
     * non-null children of the root.
     */
    public ViewMovieMessageBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Button movieMessageViewBt,
                                   @NonNull ImageView movieMessageViewIconIv,
                                   @NonNull TextView movieMessageViewTv) {
        this.root = rootView;
        this.messageButton = movieMessageViewBt;
        this.messageIcon = movieMessageViewIconIv;
        this.messageText = movieMessageViewTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewMovieMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMovieMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always passes false here, so the parent only supplies layout params; attaching happens
        // afterwards through addView when asked, and the binding is returned either way.
        View root = inflater.inflate(R.layout.view_movie_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMovieMessageBinding bind(@NonNull View rootView) {
        // Tracks the id currently looked up so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block with id still holding the id that
        // failed. For example, if the icon is missing, id is the icon id and the button lookup has
        // already succeeded.
        missingId: {
            id = R.id.movie_message_view_bt;
            Button movieMessageViewBt = ViewBindings.findChildViewById(rootView, id);
            if (movieMessageViewBt == null) {
                break missingId;
            }

            id = R.id.movie_message_view_icon_iv;
            ImageView movieMessageViewIconIv = ViewBindings.findChildViewById(rootView, id);
            if (movieMessageViewIconIv == null) {
                break missingId;
            }

            id = R.id.movie_message_view_tv;
            TextView movieMessageViewTv = ViewBindings.findChildViewById(rootView, id);
            if (movieMessageViewTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ViewMovieMessageBinding((ConstraintLayout) rootView, movieMessageViewBt,
                    movieMessageViewIconIv, movieMessageViewTv);
        }
        // Reached only through a break; the failing id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
