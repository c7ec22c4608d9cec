/*
 * Chooses the CreationExtras for building a ViewModel: the producer's result first, then the
 * owner's default extras, else CreationExtras.Empty.
 */
package com.melvonex.android.tv.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Reading ownerDelegate.value here forces the lazy owner.
 */
private fun (() -> CreationExtras?)?.creationExtrasOf(
    ownerDelegate: Lazy<ViewModelStoreOwner>,
): CreationExtras = (this?.invoke()
    ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
    ?: CreationExtras.Empty
