/*
 * Picks the ViewModel factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.melvonex.android.tv.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelFactoryOf(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): ViewModelProvider.Factory {
    // Reading ownerDelegate.value here forces the lazy owner.
    return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
