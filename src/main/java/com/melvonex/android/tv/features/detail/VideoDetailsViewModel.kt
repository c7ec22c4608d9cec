/*
 * Backs a TV video details screen by loading the cast and crew of the video whose uid comes from
 * saved state, prefetching ads on request and submitting like ratings. Screen data is published
 * through a StateFlow of State. One-off effects, such as profile selection navigation and ad load
 * results, go through an unlimited Channel exposed as a Flow. Rating status is kept separately in
 * LiveData and changed only by the rating methods.
 */
package com.melvonex.android.tv.features.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.domain.features.details.usecases.GetMovieCrewUseCase
import com.melvonex.android.domain.features.rate.models.LikeStatus
import com.melvonex.android.domain.features.rate.usecases.RateMovieUseCase
import com.melvonex.android.tv.features.advertise.AdsPlaybackTimeKeeper
import com.melvonex.android.tv.features.detail.VideoDetailsContract.Effect
import com.melvonex.android.tv.features.detail.VideoDetailsContract.Event
import com.melvonex.android.tv.features.detail.VideoDetailsContract.State
import com.melvonex.android.tv.features.advertise.AdsPrefetch
import com.melvonex.android.tv.features.rate.RatingState
import com.melvonex.android.tv.features.rate.toLikeStatus
import com.melvonex.android.tv.features.rate.toUserRateLikeStatus
import com.melvonex.android.tv.models.entities.FilimoAccountManager
import com.melvonex.android.tv.models.entities.MediaMetaData
import com.melvonex.android.tv.models.entities.Movie
import com.melvonex.android.tv.models.entities.UserRate
import com.melvonex.shared.features.profile.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The ad prefetcher and time keeper are dagger.Lazy, so neither is created until its first get()
 * call.
 */
@HiltViewModel
class VideoDetailsViewModel @Inject constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val getMovieCrewUseCase: GetMovieCrewUseCase,
  private val rateMovieUseCase: RateMovieUseCase,
  private val savedStateHandle: SavedStateHandle,
  private val profileManager: ProfileManager,
  private val errorFormatter: ErrorFormatter,
  private val adsFetcher: dagger.Lazy<AdsPrefetch>,
  private val adsPlaybackTimeKeeper: dagger.Lazy<AdsPlaybackTimeKeeper>,
) : ViewModel(), VideoDetailsContract {

  /**
   * Both are read from saved state on every access; mainVideoUid throws if the uid argument is
   * absent.
   */
  val mainVideo get() = savedStateHandle.get<Movie>("arg_main_video")
  val mainVideoUid: String
    get() = requireNotNull(savedStateHandle.get<String>("arg_main_video_uid"))

  /**
   * With unlimited capacity, trySend and send never wait, and effects are buffered until
   * collected; receiveAsFlow hands each effect to a single collector.
   */
  private val effectChannel = Channel<Effect>(capacity = Channel.UNLIMITED)
  private val effectFlow = effectChannel.receiveAsFlow()

  /**
   * Starts in loading until the profile check completes.
   */
  private val mutableState = MutableStateFlow(State(isLoading = true))
  override val state = mutableState.asStateFlow()
  private val ratingLiveData: MutableLiveData<RatingState?> = MutableLiveData()
  val ratingState: LiveData<RatingState?> get() = ratingLiveData

  /**
   * The profile check suspends until it finishes, and only then does crew loading launch.
   */
  init {
    viewModelScope.launch {
      checkProfileSelectionState()
      loadCrewsAndActors()
    }
  }

  override val effects: Flow<Effect> get() = effectFlow

  private suspend fun checkProfileSelectionState() = withContext(ioDispatcher) {
    val isAnyProfileSelected = profileManager.isAnyProfileSelected()
    mutableState.update { uiState ->
      uiState.copy(isLoading = false)
    }
    // Navigation is requested only for a logged-in account with no selected profile.
    if (FilimoAccountManager.isLoggedIn() && !isAnyProfileSelected) {
      effectChannel.trySend(Effect.NavigateToProfileSelection)
    }
  }

  override fun onEvent(event: Event) {
  }

  fun loadCrewsAndActors() {
    viewModelScope.launch {
      mutableState.update { uiState ->
        uiState.copy(isLoading = true)
      }
      // A failure is only logged, and the previous crew lists stay in state; finally clears
      // loading on success, failure and cancellation alike.
      try {
        val (crewCrews, actorCrews) = withContext(ioDispatcher) {
          val crewResponse = getMovieCrewUseCase.getMovieCrew(mainVideoUid)
          val crews = crewResponse.otherCrewInfo.mapCrewInfos()
          val actors = crewResponse.actorCrewInfo.mapCrewInfos()
          Pair(crews, actors)
        }
        mutableState.update { state ->
          state.copy(actorCrew = actorCrews, otherCrew = crewCrews)
        }
      } catch (e: Exception) {
        Timber.e(e, "while fetching crew list")
      } finally {
        mutableState.update { uiState ->
          uiState.copy(isLoading = false)
        }
      }
    }
  }

  fun onAdsRequested(metaData: MediaMetaData) {
    val adsPrefetch = adsFetcher.get()
    // Cancellation is rethrown so a cancelled scope is not reported as a failed ad fetch.
    viewModelScope.launch {
      try {
        fetchAds(adsPrefetch, metaData)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Timber.e(e, "while fetchAds()")
        adsPlaybackTimeKeeper.get().dispatchEvent(
          mainVideoUid,
          AdsPlaybackTimeKeeper.Event.AdsFetchFailed(e)
        )
        effectChannel.send(
          Effect.OnAdLoadFailed(e)
        )
      }
    }
  }

  suspend fun fetchAds(adsPrefetch: AdsPrefetch, metaData: MediaMetaData) {
    // A null adsUrl throws here, and onAdsRequested reports that as a fetch failure.
    val adsUrl = metaData.adsUrl!!
    adsPlaybackTimeKeeper.get().dispatchEvent(
      mainVideoUid,
      AdsPlaybackTimeKeeper.Event.AdFetchStarted(adsUrl)
    )
    // Only the prefetch call is timed, in milliseconds.
    val adsLoadTime = measureTimeMillis {
      adsPrefetch.prefetch(adsUrl)
    }
    // Size is the body's length, or 0 when there is no body.
    val adsSize = adsPrefetch.body?.length ?: 0
    adsPlaybackTimeKeeper.get().dispatchEvent(
      mainVideoUid,
      AdsPlaybackTimeKeeper.Event.AdsFetched(adsSize)
    )
    effectChannel.send(
      Effect.OnAdLoaded(adsLoadTime, adsSize, adsPrefetch.body, metaData)
    )
  }

  fun reloadCrewsAndActors() {
    loadCrewsAndActors()
  }

  /**
   * No request is sent when logged out, while a rating is in flight, or when the current status
   * already maps to the requested one; a missing rating state counts as NONE.
   */
  fun rateMovie(likeStatus: LikeStatus) {
    if (!FilimoAccountManager.isLoggedIn())
      return

    if (ratingState.value?.isTogglingState() == true)
      return
    val currentStatus = ratingState.value?.likeStatusValue ?: UserRate.LikeStatus.NONE

    if (currentStatus.toLikeStatus() == likeStatus)
      return

    // In a context sum the right-hand elements win, so the dispatcher comes from viewModelScope's
    // context rather than ioDispatcher.
    viewModelScope.launch(ioDispatcher + viewModelScope.coroutineContext) {
      // Shows the requested status as toggling until the server answers.
      ratingLiveData.postValue(RatingState(isToggling = true, likeStatus.toUserRateLikeStatus()))
      try {
        // Prefers the uid of a movie set through updateMainVideo over the argument uid.
        val action = rateMovieUseCase.rateMovie(
          RateMovieUseCase.Param(state.value.movie?.uid ?: mainVideoUid, likeStatus)
        )
        ratingLiveData.value = RatingState(
          isToggling = false,
          likeStatus = action.userRateStatus.toUserRateLikeStatus()
        )
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        // Reverts to the status held before the request and attaches a formatted error message.
        ratingLiveData.value =
          RatingState(isToggling = false, likeStatus = currentStatus, failedMessage = errorFormatter.format(e))
      }
    }
  }

  fun updateRatingState(likeStatus: UserRate.LikeStatus) {
    // Replaces the whole rating state, so any toggling flag or failure message from before is not
    // kept.
    ratingLiveData.postValue(RatingState(likeStatus = likeStatus))
  }

  /**
   * The movie set here is the one rateMovie uses for its uid.
   */
  fun updateMainVideo(movie: Movie) {
    mutableState.update {
      it.copy(movie = movie)
    }
  }

}
