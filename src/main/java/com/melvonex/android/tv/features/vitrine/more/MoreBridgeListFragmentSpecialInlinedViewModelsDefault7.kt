/*
 * Returns the ViewModelStore of a lazily resolved owner each time it is invoked; the owner is
 * created on first access.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault7(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
