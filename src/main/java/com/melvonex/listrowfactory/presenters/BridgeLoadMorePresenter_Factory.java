/*
 * Dagger factory for BridgeLoadMorePresenter, whose BrowseSupportFragment is supplied by the
 * caller at call time. Both get and newInstance build a new presenter on every call, and the
 * factory holds no state of its own.
 */
package com.melvonex.listrowfactory.presenters;

import androidx.leanback.app.BrowseSupportFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BridgeLoadMorePresenter_Factory {
    public static BridgeLoadMorePresenter_Factory create() {
        return new BridgeLoadMorePresenter_Factory();
    }

    public static BridgeLoadMorePresenter newInstance(BrowseSupportFragment browseSupportFragment) {
        return new BridgeLoadMorePresenter(browseSupportFragment);
    }

    public BridgeLoadMorePresenter get(BrowseSupportFragment browseSupportFragment) {
        return newInstance(browseSupportFragment);
    }
}
