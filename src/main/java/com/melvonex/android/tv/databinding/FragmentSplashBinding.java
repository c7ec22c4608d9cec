/*
 * Holds the splash layout's root and six child views: a logo, a progress bar, a guideline, and an
 * error group with a failure text and a retry button. inflate and inflateWithParent inflate the
 * layout and pass its root to bind, which looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one missing, so bind returns only once all six were found.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class FragmentSplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Group is ConstraintLayout's helper for changing the visibility of its referenced views
     * together.
     */
    @NonNull
    public final Group configErrorGroup;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextView loadFailureText;

    @NonNull
    public final Guideline splashGuideline;

    @NonNull
    public final ImageView splashLogo;

    @NonNull
    public final ProgressBar splashProgressBar;

    /**
     * Parameters follow the layout IDs while fields use shorter names: configLoadFailureRetryBtn
     * becomes retryButton, configLoadFailureTv becomes loadFailureText and splashLogoIv becomes
     * splashLogo.
     */
    public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group configErrorGroup,
            @NonNull Button configLoadFailureRetryBtn,
            @NonNull TextView configLoadFailureTv,
            @NonNull Guideline splashGuideline,
            @NonNull ImageView splashLogoIv,
            @NonNull ProgressBar splashProgressbar) {
        this.rootView = rootView;
        this.configErrorGroup = configErrorGroup;
        this.retryButton = configLoadFailureRetryBtn;
        this.loadFailureText = configLoadFailureTv;
        this.splashGuideline = splashGuideline;
        this.splashLogo = splashLogoIv;
        this.splashProgressBar = splashProgressbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentSplashBinding inflateWithParent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root afterward, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // id of the first required view that is missing
        int id;
        // Lookups run in the order of the constructor's parameters; e.g. if both the retry button
        // and the logo are absent, the message names the retry button's ID, because it is checked
        // first.
        missingId:
        {
            Group configErrorGroup = ViewBindings.findChildViewById(rootView, R.id.config_error_group);
            if (configErrorGroup == null) {
                id = R.id.config_error_group;
                break missingId;
            }

            Button configLoadFailureRetryBtn = ViewBindings.findChildViewById(rootView, R.id.config_load_failure_retry_btn);
            if (configLoadFailureRetryBtn == null) {
                id = R.id.config_load_failure_retry_btn;
                break missingId;
            }

            TextView configLoadFailureTv = ViewBindings.findChildViewById(rootView, R.id.config_load_failure_tv);
            if (configLoadFailureTv == null) {
                id = R.id.config_load_failure_tv;
                break missingId;
            }

            Guideline splashGuideline = ViewBindings.findChildViewById(rootView, R.id.splash_guideline);
            if (splashGuideline == null) {
                id = R.id.splash_guideline;
                break missingId;
            }

            ImageView splashLogoIv = ViewBindings.findChildViewById(rootView, R.id.splash_logo_iv);
            if (splashLogoIv == null) {
                id = R.id.splash_logo_iv;
                break missingId;
            }

            ProgressBar splashProgressbar = ViewBindings.findChildViewById(rootView, R.id.splash_progressbar);
            if (splashProgressbar == null) {
                id = R.id.splash_progressbar;
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with a ClassCastException.
            return new FragmentSplashBinding((ConstraintLayout) rootView, configErrorGroup,
                    configLoadFailureRetryBtn, configLoadFailureTv, splashGuideline, splashLogoIv,
                    splashProgressbar);
        }
        // getResourceName converts the numeric ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
