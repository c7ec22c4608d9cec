/*
 * Produces the CreationExtras used to build a view model, taking them from an explicit producer
 * when one is given and otherwise from the owner's defaults.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * The owner delegate is only resolved when extrasProducer is null; an owner without default
     * factory support yields CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
