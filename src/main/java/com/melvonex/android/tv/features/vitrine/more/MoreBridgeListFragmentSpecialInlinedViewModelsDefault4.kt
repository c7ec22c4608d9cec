/*
 * Picks the ViewModelProvider.Factory for a view model, taking the owner's default factory when
 * the owner offers one.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault4(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * When the owner is not a HasDefaultViewModelProviderFactory, the safe cast gives null and the
     * factory falls back to the fragment's own default; the Lazy creates the owner only once
     * across calls.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
                .let { owner ->
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                } ?: (fragment.defaultViewModelProviderFactory)

}
