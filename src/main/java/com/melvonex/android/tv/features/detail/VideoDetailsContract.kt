/*
 * Declares the events, effects and state of the video details screen's unidirectional view model.
 * State holds the movie, a loading flag, and crew split into actors and the rest, all empty or
 * null by default. Effects report an ad load's failure or its timing, length, response and
 * metadata, or ask to navigate to profile selection.
 */
package com.melvonex.android.tv.features.detail

import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.compose.base.UnidirectionalViewModel

interface VideoDetailsContract : UnidirectionalViewModel<VideoDetailsContract.Event, VideoDetailsContract.Effect, VideoDetailsContract.State> {

	sealed interface Event

	data class State(
		val isLoading: Boolean = false,
		val actorCrew: List<Crew> = emptyList(),
		val otherCrew: List<Crew> = emptyList(),
		val movie: Movie? = null,
	)

	sealed interface Effect {
		data class OnAdLoadFailed(val ex: Exception) : Effect

		data class OnAdLoaded(
			val timeToLoadInMs: Long,
			val adsLength: Int,
			val adsContentResponse: String?,
			val metaData: MediaMetaData,
		) : Effect

		data object NavigateToProfileSelection : Effect
	}
}
