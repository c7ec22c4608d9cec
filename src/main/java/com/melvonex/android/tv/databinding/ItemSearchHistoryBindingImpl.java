/*
 * Binds one search-history row: it shows the entry's query text and routes clicks on that text and
 * on the delete icon to the listener. Each setter records its value, sets a dirty bit, notifies
 * observers and requests a rebind. executeBindings later snapshots and clears those bits under the
 * lock and applies only the parts that changed. The two click listeners are created once and
 * funnel into onCallbackClick by source id. That method reads the current listener and history at
 * click time, so changing either variable takes effect without reattaching listeners.
 */
package com.melvonex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvonex.android.data.features.search.history.database.SearchHistory;
import com.melvonex.android.tv.features.search.history.OnSearchHistoryClickedListener;
import com.melvonex.android.tv.generated.callback.OnClickListener;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding  implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is registered by id alone; all three binding slots come from the layout's bound
        // views.
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a click-listener change, 0x2 a search-history change and 0x4 a full
     * invalidation. The initial -1 sets every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    public ItemSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root layout, 1 the query text and 2 the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.imageViewDelete.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewQuery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // The snapshot and reset happen under the lock, so a setter running at the same
                // time sets its bit for the next pass instead of losing it.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        String searchHistoryQueryText = null;
        SearchHistory searchHistory = mSearchHistory;

        // Mask 0x6 covers a history change (0x2) and a full invalidation (0x4). With a null
        // history, null text is passed to the view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (searchHistory != null) {
                    // read searchHistory.queryText
                    searchHistoryQueryText = searchHistory.getQueryText();
                }
        }
        // Listeners attach only on a full invalidation, because they read the variables at click
        // time. For example, setClickListener alone leaves dirtyFlags at 0x1, which matches
        // neither mask, so that pass only clears the flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageViewDelete.setOnClickListener(mCallback4);
            this.textViewQuery.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textViewQuery, searchHistoryQueryText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x4 alone is enough, since both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 9 are this layout's variable ids for clickListener and searchHistory; any
        // other id is reported back as not set.
        if (3 == variableId) {
            setClickListener((OnSearchHistoryClickedListener) variable);
        }
        else if (9 == variableId) {
            setSearchHistory((SearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnSearchHistoryClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 3 as setVariable, so observers of this property hear about the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSearchHistory(@Nullable SearchHistory SearchHistory) {
        this.mSearchHistory = SearchHistory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 9 matches the searchHistory branch of setVariable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Both cases read the fields at click time. With no listener the click is ignored, but a
        // null history is still passed on.
        switch(sourceId) {
            case 1: {
                // query text clicked
                OnSearchHistoryClickedListener clickListener = mClickListener;
                SearchHistory searchHistory = mSearchHistory;
                if (clickListener != null) {
                    clickListener.onHistoryClicked(searchHistory);
                }
                break;
            }
            case 2: {
                // delete icon clicked
                OnSearchHistoryClickedListener clickListener = mClickListener;
                SearchHistory searchHistory = mSearchHistory;
                if (clickListener != null) {
                    clickListener.onHistoryDeleteClicked(searchHistory);
                }
                break;
            }
        }
    }
}
