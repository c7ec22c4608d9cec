/*
 * Supplies a ViewModelStore on demand by reading the store of an owner that is resolved lazily, on
 * the first invoke.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
