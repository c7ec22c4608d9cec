/*
 * Binds the search screen layout to typed view references. inflate builds the tree from
 * R.layout.lb_search_fragment, attaches it if asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding never holds a null view. The root must be a
 * ConstraintLayout and is exposed as both rootView and searchFrame. Eight views are also reachable
 * under a second, id-derived field name; both fields of each pair hold the same object.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;
import com.melvonex.android.tv.widgets.CustomSearchBar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * A view binding class for the layout {@code lb_search_fragment}.
 */
public final class LbSearchFragmentBinding implements ViewBinding {
    /** The root view of this binding. */
    @NonNull
    public final ConstraintLayout rootView;

    /** View of {@code fragment_search_actions_fl}. */
    @NonNull
    public final LinearLayout fragmentSearchActions;

    /** View of {@code fragment_search_backspace_ib}. */
    @NonNull
    public final ImageButton fragmentSearchBackspace;

    /** View of {@code fragment_search_hide_keyboard_ib}. */
    @NonNull
    public final ImageButton fragmentSearchHideKeyboard;

    /** View of {@code fragment_search_keyboard_ll}. */
    @NonNull
    public final LinearLayout fragmentSearchKeyboard;

    /** View of {@code fragment_search_language_ib}. */
    @NonNull
    public final ImageButton fragmentSearchLanguage;

    /** View of {@code fragment_search_latin_alphabet_fl}. */
    @NonNull
    public final FlexboxLayout fragmentSearchLatinAlphabet;

    /** View of {@code fragment_search_latin_numbers_fl}. */
    @NonNull
    public final FlexboxLayout fragmentSearchLatinNumbers;

    /** View of {@code fragment_search_persian_alphabet_fl}. */
    @NonNull
    public final FlexboxLayout fragmentSearchPersianAlphabet;

    /** View of {@code fragment_search_persian_numbers_fl}. */
    @NonNull
    public final FlexboxLayout fragmentSearchPersianNumbers;

    /** View of {@code fragment_search_space_ib}. */
    @NonNull
    public final ImageButton fragmentSearchSpace;

    /** View of {@code lb_results_frame}. */
    @NonNull
    public final FrameLayout resultsFrame;

    /** View of {@code lb_search_bar}. */
    @NonNull
    public final CustomSearchBar searchBar;

    /** The root view, bound as the search frame. */
    @NonNull
    public final ConstraintLayout searchFrame;

    /** View of {@code recycler_view_search_history}. */
    @NonNull
    public final RecyclerView searchHistoryRecycler;

    /** View of {@code text_view_search_history_header}. */
    @NonNull
    public final TextView searchHistoryHeader;

    /** Same view as {@code fragmentSearchKeyboard}, under the name its id gives. */
    @NonNull
    public final LinearLayout fragmentSearchKeyboardLl;

    /** Same view as {@code fragmentSearchLatinAlphabet}, under the name its id gives. */
    @NonNull
    public final FlexboxLayout fragmentSearchLatinAlphabetFl;

    /** Same view as {@code fragmentSearchLatinNumbers}, under the name its id gives. */
    @NonNull
    public final FlexboxLayout fragmentSearchLatinNumbersFl;

    /** Same view as {@code fragmentSearchPersianAlphabet}, under the name its id gives. */
    @NonNull
    public final FlexboxLayout fragmentSearchPersianAlphabetFl;

    /** Same view as {@code fragmentSearchPersianNumbers}, under the name its id gives. */
    @NonNull
    public final FlexboxLayout fragmentSearchPersianNumbersFl;

    /** Same view as {@code resultsFrame}, under the name its id gives. */
    @NonNull
    public final FrameLayout lbResultsFrame;

    /** Same view as {@code searchHistoryRecycler}, under the name its id gives. */
    @NonNull
    public final RecyclerView recyclerViewSearchHistory;

    /** Same view as {@code searchHistoryHeader}, under the name its id gives. */
    @NonNull
    public final TextView textViewSearchHistoryHeader;

    /**
     * Stores each view under its main name and then again under its id-derived alias. The
     * constructor does not check that rootView and searchFrame are the same object, but bind
     * passes the one root for both.
     */
    public LbSearchFragmentBinding(@NonNull ConstraintLayout rootView,
                @NonNull LinearLayout fragmentSearchActions,
                @NonNull ImageButton fragmentSearchBackspace,
                @NonNull ImageButton fragmentSearchHideKeyboard,
                @NonNull LinearLayout fragmentSearchKeyboard,
                @NonNull ImageButton fragmentSearchLanguage,
                @NonNull FlexboxLayout fragmentSearchLatinAlphabet,
                @NonNull FlexboxLayout fragmentSearchLatinNumbers,
                @NonNull FlexboxLayout fragmentSearchPersianAlphabet,
                @NonNull FlexboxLayout fragmentSearchPersianNumbers,
                @NonNull ImageButton fragmentSearchSpace, @NonNull FrameLayout resultsFrame,
                @NonNull CustomSearchBar searchBar, @NonNull ConstraintLayout searchFrame,
                @NonNull RecyclerView searchHistoryRecycler, @NonNull TextView searchHistoryHeader) {
        this.rootView = rootView;
        this.fragmentSearchActions = fragmentSearchActions;
        this.fragmentSearchBackspace = fragmentSearchBackspace;
        this.fragmentSearchHideKeyboard = fragmentSearchHideKeyboard;
        this.fragmentSearchKeyboard = fragmentSearchKeyboard;
        this.fragmentSearchLanguage = fragmentSearchLanguage;
        this.fragmentSearchLatinAlphabet = fragmentSearchLatinAlphabet;
        this.fragmentSearchLatinNumbers = fragmentSearchLatinNumbers;
        this.fragmentSearchPersianAlphabet = fragmentSearchPersianAlphabet;
        this.fragmentSearchPersianNumbers = fragmentSearchPersianNumbers;
        this.fragmentSearchSpace = fragmentSearchSpace;
        this.resultsFrame = resultsFrame;
        this.searchBar = searchBar;
        this.searchFrame = searchFrame;
        this.searchHistoryRecycler = searchHistoryRecycler;
        this.searchHistoryHeader = searchHistoryHeader;
        // The alias assignments reuse the parameters assigned above, so fragmentSearchKeyboardLl
        // == fragmentSearchKeyboard holds, and likewise for the other seven pairs. Editing one
        // assignment of a pair without the other would make the two names refer to different
        // views.
        this.fragmentSearchKeyboardLl = fragmentSearchKeyboard;
        this.fragmentSearchLatinAlphabetFl = fragmentSearchLatinAlphabet;
        this.fragmentSearchLatinNumbersFl = fragmentSearchLatinNumbers;
        this.fragmentSearchPersianAlphabetFl = fragmentSearchPersianAlphabet;
        this.fragmentSearchPersianNumbersFl = fragmentSearchPersianNumbers;
        this.lbResultsFrame = resultsFrame;
        this.recyclerViewSearchHistory = searchHistoryRecycler;
        this.textViewSearchHistoryHeader = searchHistoryHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned with the narrower ConstraintLayout type, so callers get the root without a
        // cast.
        return rootView;
    }

    @NonNull
    public static LbSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LbSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can build layout parameters for the root.
        // attachToRoot stays false so that the call returns the inflated root rather than the
        // parent, and attaching is done separately below.
        View root = inflater.inflate(R.layout.lb_search_fragment, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so if a child view is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LbSearchFragmentBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break out of the labelled block it still holds
        // the id of the view that was not found.
        int id;
        // Each check breaks out on the first null. If both the backspace and space buttons were
        // absent, the error would name fragment_search_backspace_ib, because that id is looked up
        // first.
        missingId: {
            id = R.id.fragment_search_actions_fl;
            LinearLayout fragmentSearchActions = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchActions == null) {
                break missingId;
            }

            id = R.id.fragment_search_backspace_ib;
            ImageButton fragmentSearchBackspace = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchBackspace == null) {
                break missingId;
            }

            id = R.id.fragment_search_hide_keyboard_ib;
            ImageButton fragmentSearchHideKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchHideKeyboard == null) {
                break missingId;
            }

            id = R.id.fragment_search_keyboard_ll;
            LinearLayout fragmentSearchKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchKeyboard == null) {
                break missingId;
            }

            id = R.id.fragment_search_language_ib;
            ImageButton fragmentSearchLanguage = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchLanguage == null) {
                break missingId;
            }

            id = R.id.fragment_search_latin_alphabet_fl;
            FlexboxLayout fragmentSearchLatinAlphabet = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchLatinAlphabet == null) {
                break missingId;
            }

            id = R.id.fragment_search_latin_numbers_fl;
            FlexboxLayout fragmentSearchLatinNumbers = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchLatinNumbers == null) {
                break missingId;
            }

            id = R.id.fragment_search_persian_alphabet_fl;
            FlexboxLayout fragmentSearchPersianAlphabet = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchPersianAlphabet == null) {
                break missingId;
            }

            id = R.id.fragment_search_persian_numbers_fl;
            FlexboxLayout fragmentSearchPersianNumbers = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchPersianNumbers == null) {
                break missingId;
            }

            id = R.id.fragment_search_space_ib;
            ImageButton fragmentSearchSpace = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSearchSpace == null) {
                break missingId;
            }

            id = R.id.lb_results_frame;
            FrameLayout resultsFrame = ViewBindings.findChildViewById(rootView, id);
            if (resultsFrame == null) {
                break missingId;
            }

            id = R.id.lb_search_bar;
            CustomSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // The root is not looked up by id but cast directly. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException rather than with the
            // missing-view message.
            ConstraintLayout searchFrame = (ConstraintLayout) rootView;

            id = R.id.recycler_view_search_history;
            RecyclerView searchHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryRecycler == null) {
                break missingId;
            }

            id = R.id.text_view_search_history_header;
            TextView searchHistoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchHistoryHeader == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found their views. The same root object is
            // passed as both rootView and searchFrame.
            return new LbSearchFragmentBinding((ConstraintLayout) rootView, fragmentSearchActions,
                    fragmentSearchBackspace, fragmentSearchHideKeyboard, fragmentSearchKeyboard,
                    fragmentSearchLanguage, fragmentSearchLatinAlphabet, fragmentSearchLatinNumbers,
                    fragmentSearchPersianAlphabet, fragmentSearchPersianNumbers,
                    fragmentSearchSpace, resultsFrame, searchBar, searchFrame, searchHistoryRecycler,
                    searchHistoryHeader);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
