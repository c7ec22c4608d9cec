/*
 * Binds MovieClickListener as the fragment's OnItemViewClickedListener, so within one Hilt
 * fragment component every request for the leanback click listener gets the same
 * MovieClickListener instance.
 */
package com.melvonex.android.tv.features.crewbio.modules

import androidx.leanback.widget.OnItemViewClickedListener
import com.melvonex.android.tv.features.crewbio.MovieClickListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.scopes.FragmentScoped

@Module
@InstallIn(FragmentComponent::class)
internal abstract class CrewBioModules {
	@FragmentScoped
	@Binds
	abstract fun bindClickListener(
		crewMovieViewClickedListener: MovieClickListener,
	): OnItemViewClickedListener
}
