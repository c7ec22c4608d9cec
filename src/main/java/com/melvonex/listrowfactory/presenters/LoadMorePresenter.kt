package com.melvonex.listrowfactory.presenters

/**
 * Shows and hides the "loading the next page" indication of a paged screen.
 */
interface LoadMorePresenter {
    fun show()

    fun hide()
}
