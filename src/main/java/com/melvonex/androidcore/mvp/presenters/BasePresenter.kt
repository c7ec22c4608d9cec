/*
 * Presenter lifecycle contract in which onResume and refresh both route through loadData,
 * differing only in the isRefresh flag passed on to onDataLoad.
 */
package com.melvonex.androidcore.mvp.presenters

import com.melvonex.androidcore.mvp.views.BaseView

interface BasePresenter {
    fun onCreate() {}
    fun onResume() {
        loadData(isRefresh = false)
    }

    fun onPause()
    fun onDestroy()
    fun attachView(view: BaseView)
    fun detachView()
    /**
     * Loads the screen's data; by default through [onDataLoad].
     */
    fun loadData(isRefresh: Boolean) = onDataLoad(isRefresh)

    fun onDataLoad(isRefresh: Boolean) {}
    fun refresh() = loadData(isRefresh = true)
}
