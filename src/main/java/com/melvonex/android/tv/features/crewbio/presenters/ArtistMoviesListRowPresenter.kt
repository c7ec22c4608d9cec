/*
 * A list row for artist movies that zooms items slightly on focus, with no focus dimming and no
 * default shadow.
 */
package com.melvonex.android.tv.features.crewbio.presenters

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter

class ArtistMoviesListRowPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false) {

	override fun isUsingDefaultShadow(): Boolean {
		return false
	}
}
