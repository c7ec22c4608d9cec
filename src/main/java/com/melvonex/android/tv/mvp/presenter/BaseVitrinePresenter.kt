/*
 * Abstract base for vitrine presenters. It keeps refresh and onCreate delegating to BasePresenter
 * and requires subclasses to implement content loading, initialisation, resource release and
 * crew-bio display.
 */
package com.melvonex.android.tv.mvp.presenter

import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.androidcore.mvp.presenters.BasePresenter

abstract class BaseVitrinePresenter : BasePresenter {
    override fun refresh() {
        super.refresh()
    }

    override fun onCreate() {
        super.onCreate()
    }

    abstract fun releaseResources()
    abstract fun loadContent()
    abstract fun init(tagId: String?, filterData: String? = null)
    abstract fun showCrewBio(crewBio: ListDataItem.CrewBio)
}
