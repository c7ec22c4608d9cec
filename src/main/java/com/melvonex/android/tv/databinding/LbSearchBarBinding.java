/*
 * Binds the search-bar layout, which is inflated straight into a parent the caller supplies rather
 * than into a root of its own. inflate attaches the layout to that parent and then binds the
 * parent itself, so rootView is the parent. bind then locates the four required children by id and
 * throws on the first one that is missing.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.SpeechOrbView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonex.android.tv.R;

public final class LbSearchBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RelativeLayout items;

  @NonNull
  public final SpeechOrbView speechOrb;

  @NonNull
  public final SearchEditText searchTextEditor;

  public LbSearchBarBinding(@NonNull View rootView, @NonNull ImageView badge,
      @NonNull RelativeLayout items, @NonNull SpeechOrbView speechOrb,
      @NonNull SearchEditText searchTextEditor) {
    this.rootView = rootView;
    this.badge = badge;
    this.items = items;
    this.speechOrb = speechOrb;
    this.searchTextEditor = searchTextEditor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LbSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // A parent is mandatory because the layout is attached to it and the parent then becomes the
      // binding's root; null fails here with the message "parent".
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // The two-argument inflate attaches to the parent right away. Its return value is ignored,
      // and the parent is what gets bound.
      inflater.inflate(R.layout.lb_search_bar, parent);
      return bind(parent);
  }

  @NonNull
  public static LbSearchBarBinding bind(@NonNull View rootView) {
    // On an early break, id holds the first required view that is missing.
    int id;
    missingId: {
      // The lookup order of badge, items, speech orb and text editor decides which id is reported
      // when several are missing.
      id = R.id.lb_search_bar_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.lb_search_bar_items;
      RelativeLayout items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.lb_search_bar_speech_orb;
      SpeechOrbView speechOrb = ViewBindings.findChildViewById(rootView, id);
      if (speechOrb == null) {
        break missingId;
      }

      id = R.id.lb_search_text_editor;
      SearchEditText searchTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchTextEditor == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new LbSearchBarBinding(rootView, badge, items, speechOrb, searchTextEditor);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
