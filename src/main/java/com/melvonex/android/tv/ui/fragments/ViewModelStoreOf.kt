/*
 * Returns the owner's ViewModelStore and forces the lazy owner on first access.
 */
package com.melvonex.android.tv.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

private fun viewModelStoreOf(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
) = ownerDelegate.value.viewModelStore
