/*
 * Chooses the factory used to create a view model, preferring the lazily resolved owner's default
 * factory.
 */
package com.melvonex.android.tv.features.vitrine.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MoreBridgeListFragmentSpecialInlinedViewModelsDefault9(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

    /**
     * An owner that cannot supply a default factory makes the cast return null, so the fragment's
     * default factory is used; the owner is created only on first access.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
                .let { owner ->
                    (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                } ?: (fragment.defaultViewModelProviderFactory)

}
