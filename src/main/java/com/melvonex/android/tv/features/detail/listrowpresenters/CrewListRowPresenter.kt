/*
 * Leanback list row presenter that passes 3 as the focus zoom factor and turns off the default
 * shadow and select effect.
 */
package com.melvonex.android.tv.features.detail.listrowpresenters

import androidx.leanback.widget.ListRowPresenter

class CrewListRowPresenter :
    ListRowPresenter(3) {
    override fun isUsingDefaultShadow(): Boolean = false

    override fun isUsingDefaultListSelectEffect(): Boolean = false
}
