/*
 * Builds a one-item adapter that shows a NextPageLoadFailure through NextPageLoadFailurePresenter
 * and exposes the diff callback it uses.
 */
package com.melvonex.listrowfactory.listrows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import com.melvonex.listrowfactory.presenters.NextPageLoadFailurePresenter

/**
 * Both checks return true, so the diff treats any two failures as the same unchanged item,
 * whatever their messages.
 */
private val errorDiffCallback: DiffCallback<NextPageLoadFailure> =
    object : DiffCallback<NextPageLoadFailure>() {
        override fun areContentsTheSame(
            oldItem: NextPageLoadFailure,
            newItem: NextPageLoadFailure,
        ): Boolean = true

        override fun areItemsTheSame(
            oldItem: NextPageLoadFailure,
            newItem: NextPageLoadFailure,
        ): Boolean = true
    }

/**
 * Each call creates a new adapter holding only the given failure.
 */
fun buildErrorAdapter(failure: NextPageLoadFailure): ArrayObjectAdapter =
    ArrayObjectAdapter(NextPageLoadFailurePresenter()).apply {
        setItems(listOf(failure), errorDiffCallback)
    }

fun getErrorDiffCallback(): DiffCallback<NextPageLoadFailure> = errorDiffCallback
