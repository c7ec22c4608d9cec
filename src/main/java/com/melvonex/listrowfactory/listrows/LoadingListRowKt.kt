/*
 * Builds the placeholder adapter for a row still loading: a single Loading item drawn by
 * LoadingPresenter.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import com.melvonex.listrowfactory.presenters.LoadingPresenter

/**
 * Both checks return true, so any two Loading items count as one unchanged item and re-setting the
 * list never rebinds it.
 */
private val loadingDiffCallback: DiffCallback<Loading> =
    object : DiffCallback<Loading>() {
        override fun areContentsTheSame(
            oldItem: Loading,
            newItem: Loading,
        ): Boolean = true

        override fun areItemsTheSame(
            oldItem: Loading,
            newItem: Loading,
        ): Boolean = true
    }

fun getLoadingDiffCallback(): DiffCallback<Loading> = loadingDiffCallback

fun createLoadingAdapter(): ArrayObjectAdapter =
    ArrayObjectAdapter(LoadingPresenter()).apply {
        setItems(listOf(Loading), loadingDiffCallback)
    }
