/*
 * Turns an inflated data-binding layout into its generated binding object. The layout id picks the
 * binding class, and the tag on the root view must then match that layout. The single-view
 * getDataBinder handles ordinary layouts and passes any other id to the array overload. That
 * overload covers the three merge-root title views and returns null for an id it does not know.
 * getLayoutId goes the other way, from a root tag to a layout id through LAYOUT_IDS, and
 * convertBrIdToString names a bindable property id through BR_NAMES; both tables are filled once
 * in static blocks and only read afterwards.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.melvonex.android.tv.R;
import com.melvonex.android.tv.databinding.*;
import com.melvonex.listrowfactory.databinding.ItemMovieBadgeBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout of the app (and of the row factory) to its binding class, by
 * layout id and by the root tag the layout carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a root tag to a layout id and is read only by getLayoutId. Each key has a matching
     * branch in one of the two getDataBinder methods, so a new layout needs both an entry here and
     * a branch there, using the same tag string.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/fragment_direct_pay_0", R.layout.fragment_direct_pay);
        LAYOUT_IDS.put("layout/fragment_pay_subscription_0", R.layout.fragment_pay_subscription);
        LAYOUT_IDS.put("layout/item_buy_subscription_layout_0", R.layout.item_buy_subscription_layout);
        LAYOUT_IDS.put("layout/item_direct_pay_action_0", R.layout.item_direct_pay_action);
        LAYOUT_IDS.put("layout/item_direct_pay_purchase_step_0", R.layout.item_direct_pay_purchase_step);
        LAYOUT_IDS.put("layout/item_direct_pay_purchase_way_0", R.layout.item_direct_pay_purchase_way);
        LAYOUT_IDS.put("layout/item_empty_subscription_list_0", R.layout.item_empty_subscription_list);
        LAYOUT_IDS.put("layout/item_filimo_banner_view_0", R.layout.item_filimo_banner_view);
        LAYOUT_IDS.put("layout/item_search_history_0", R.layout.item_search_history);
        LAYOUT_IDS.put("layout/item_tax_view_0", R.layout.item_tax_view);
        LAYOUT_IDS.put("layout/layout_numbered_step_0", R.layout.layout_numbered_step);
        LAYOUT_IDS.put("layout/buy_subscription_title_view_0", R.layout.buy_subscription_title_view);
        LAYOUT_IDS.put("layout/profile_selection_title_view_0", R.layout.profile_selection_title_view);
        LAYOUT_IDS.put("layout/vitrine_title_view_0", R.layout.vitrine_title_view);
        // This is the one layout from the row-factory library, so its id comes from that library's
        // R class rather than the app's, and its binding class is imported from the library's
        // package.
        LAYOUT_IDS.put("layout/item_movie_badge_0", com.melvonex.listrowfactory.R.layout.item_movie_badge);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A root with no tag fails here, before any layout is matched, even when the id is one
        // this mapper does not know.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every branch follows the same two-step rule: the layout id chooses the branch, and the
        // tag must then equal that layout's tag exactly. Suppose a view tagged
        // "layout/item_tax_view_0" is passed with the id of fragment_direct_pay. It enters this
        // branch, fails equals and throws IllegalArgumentException instead of trying the other
        // layouts.
        if (layoutId == R.layout.fragment_direct_pay) {
            if ("layout/fragment_direct_pay_0".equals(tag)) {
                return new FragmentDirectPayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_direct_pay is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_pay_subscription) {
            if ("layout/fragment_pay_subscription_0".equals(tag)) {
                return new FragmentPaySubscriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pay_subscription is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_buy_subscription_layout) {
            if ("layout/item_buy_subscription_layout_0".equals(tag)) {
                return new ItemBuySubscriptionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_buy_subscription_layout is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_direct_pay_action) {
            if ("layout/item_direct_pay_action_0".equals(tag)) {
                return new ItemDirectPayActionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_direct_pay_action is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_direct_pay_purchase_step) {
            if ("layout/item_direct_pay_purchase_step_0".equals(tag)) {
                return new ItemDirectPayPurchaseStepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_direct_pay_purchase_step is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_direct_pay_purchase_way) {
            if ("layout/item_direct_pay_purchase_way_0".equals(tag)) {
                return new ItemDirectPayPurchaseWayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_direct_pay_purchase_way is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_empty_subscription_list) {
            if ("layout/item_empty_subscription_list_0".equals(tag)) {
                return new ItemEmptySubscriptionListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_empty_subscription_list is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_filimo_banner_view) {
            if ("layout/item_filimo_banner_view_0".equals(tag)) {
                return new ItemFilimoBannerViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_filimo_banner_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_search_history) {
            if ("layout/item_search_history_0".equals(tag)) {
                return new ItemSearchHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_tax_view) {
            if ("layout/item_tax_view_0".equals(tag)) {
                return new ItemTaxViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_tax_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_numbered_step) {
            if ("layout/layout_numbered_step_0".equals(tag)) {
                return new LayoutNumberedStepBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_numbered_step is invalid. Received: " + tag);
        }
        if (layoutId == com.melvonex.listrowfactory.R.layout.item_movie_badge) {
            if ("layout/item_movie_badge_0".equals(tag)) {
                return new ItemMovieBadgeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_movie_badge is invalid. Received: " + tag);
        }
        // A <merge> layout that added a single view is bound through this method too.
        return getDataBinder(component, new View[] {view}, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null rather than an exception, unlike a missing tag just
        // below.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is read, and the rest of the array goes to the binding
        // constructor unchecked.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // These three layouts have a merge root, so their bindings are built from the whole array
        // of top-level views. When the single-view method falls through to here, the array holds
        // only that one view.
        if (layoutId == R.layout.buy_subscription_title_view) {
            if ("layout/buy_subscription_title_view_0".equals(tag)) {
                return new BuySubscriptionTitleViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for buy_subscription_title_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.profile_selection_title_view) {
            if ("layout/profile_selection_title_view_0".equals(tag)) {
                return new ProfileSelectionTitleViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for profile_selection_title_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.vitrine_title_view) {
            if ("layout/vitrine_title_view_0".equals(tag)) {
                return new VitrineTitleViewBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for vitrine_title_view is invalid. Received: " + tag);
        }
        // An id that matched no branch in either method ends up here as null, and the single-view
        // method returns that same null to its caller.
        return null;
    }

    /**
     * For example, "layout/vitrine_title_view_0" gives R.layout.vitrine_title_view. A null tag and
     * a tag missing from the table both give 0, which is never a valid Android resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Looks the id up in BR_NAMES; an id that was never registered gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    /**
     * Maps a bindable property id to its name and is filled by the static block below. It is
     * declared after the method that reads it, which works because class initialization finishes
     * before any instance method can run.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>();

    static {
        // In data binding, key 0 stands for all properties at once, so it is named "_all"
        // separately from the generated BR constants.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(com.melvonex.android.tv.BR.payInfoButton, "payInfoButton");
        BR_NAMES.put(com.melvonex.android.tv.BR.buySubscriptionItem, "buySubscriptionItem");
        BR_NAMES.put(com.melvonex.android.tv.BR.clickListener, "clickListener");
        BR_NAMES.put(com.melvonex.android.tv.BR.description, "description");
        BR_NAMES.put(com.melvonex.android.tv.BR.info, "info");
        BR_NAMES.put(com.melvonex.android.tv.BR.enabled, "enabled");
        BR_NAMES.put(com.melvonex.android.tv.BR.number, "number");
        BR_NAMES.put(com.melvonex.android.tv.BR.purchaseWay, "purchaseWay");
        BR_NAMES.put(com.melvonex.android.tv.BR.searchHistory, "searchHistory");
        BR_NAMES.put(com.melvonex.android.tv.BR.step, "step");
        BR_NAMES.put(com.melvonex.android.tv.BR.steps, "steps");
        BR_NAMES.put(com.melvonex.android.tv.BR.subscriptionItem, "subscriptionItem");
    }
}
