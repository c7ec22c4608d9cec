/*
 * Builds CreationExtras for view model creation, giving an explicit producer priority over the
 * owner's default extras.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault8(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * Without a producer, the owner is resolved and its default extras are used, or
     * CreationExtras.Empty when it lacks default factory support.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
