/*
 * Abstract binding for the item_search_history layout. It exposes a delete ImageView and a query
 * TextView, and it holds two bindable variables: a click listener and a SearchHistory entry. Both
 * setters are abstract; the concrete subclass stores the value, marks it dirty and requests a
 * rebind. The getters return the stored fields directly. As with the other item bindings, every
 * inflate and bind overload goes through ViewDataBinding with this layout id, using the default
 * component when none is given.
 */
package com.melvonex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvonex.android.data.features.search.history.database.SearchHistory;
import com.melvonex.android.tv.R;
import com.melvonex.android.tv.features.search.history.OnSearchHistoryClickedListener;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final TextView textViewQuery;

  /**
   * The subclass's click callbacks read this at click time; while it is null, clicks do nothing.
   */
  @Bindable
  public OnSearchHistoryClickedListener mClickListener;

  /**
   * Supplies the query text shown in textViewQuery and the entry passed to the listener on either
   * click.
   */
  @Bindable
  public SearchHistory mSearchHistory;

  public ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewItemSearchHistoryDelete, TextView textViewItemSearchHistoryQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDelete = imageViewItemSearchHistoryDelete;
    this.textViewQuery = textViewItemSearchHistoryQuery;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so assign through this setter; writing
   * the field directly skips both steps.
   */
  public abstract void setClickListener(@Nullable OnSearchHistoryClickedListener clickListener);

  @Nullable
  public OnSearchHistoryClickedListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations mark the query text dirty and schedule a rebind that refreshes textViewQuery.
   */
  public abstract void setSearchHistory(@Nullable SearchHistory searchHistory);

  @Nullable
  public SearchHistory getSearchHistory() {
    return mSearchHistory;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the inflater together with this layout id.
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchHistoryBinding>inflateInternal(inflater, R.layout.item_search_history, null, false, component);
  }

  public static ItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_history.
    return (ItemSearchHistoryBinding) ViewDataBinding.bind(component, view, R.layout.item_search_history);
  }
}
