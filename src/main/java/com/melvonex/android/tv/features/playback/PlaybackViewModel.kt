package com.melvonex.android.tv.features.playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.data.features.live.LiveState
import com.melvonex.android.data.features.live.LiveVideoClickHandler
import com.melvonex.android.data.features.watch.WatchAlertsHandler
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.models.entities.LiveMetaData
import com.melvonex.android.tv.models.entities.MediaMetaData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * State of one playback screen that outlives the fragment's views: the title playing (or the live
 * channel), where playback stands, the live stream's state, the watch alerts to show and the rows
 * under the player. The fragment's arguments seed it.
 */
@HiltViewModel
class PlaybackViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val watchAlertsHandler: WatchAlertsHandler,
    private val liveVideoClickHandler: LiveVideoClickHandler,
    private val playbackRowsHandler: PlaybackRowsHandler,
    private val languageProvider: LanguageProvider,
) : ViewModel() {

    /** The title playing; null for a live channel. */
    val mediaMetaData: LiveData<MediaMetaData?> =
        savedStateHandle.getLiveData(ARG_MEDIA_META_DATA)

    val liveMetaData: LiveMetaData?
        get() = savedStateHandle[ARG_LIVE_META_DATA]

    val isLive: Boolean
        get() = liveMetaData != null

    /** Kept across process death, so playback resumes where it was. */
    var playbackState: PlaybackState
        get() = savedStateHandle[KEY_PLAYBACK_STATE] ?: PlaybackState.starting()
        set(value) {
            savedStateHandle[KEY_PLAYBACK_STATE] = value
        }

    val liveStates: Flow<LiveState>
        get() = liveVideoClickHandler.states

    val watchAlerts: Flow<WatchAlerts.Alert>
        get() = watchAlertsHandler.alerts

    /** The rows of the title playing, rebuilt when another title starts. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val rows: Flow<List<Any>> = savedStateHandle.getStateFlow<MediaMetaData?>(ARG_MEDIA_META_DATA, null)
        .filterNotNull()
        .flatMapLatest { playbackRowsHandler.observeRows(it) }

    /** Another title (say the next episode) starts from its own beginning or saved position. */
    fun onMediaChanged(metaData: MediaMetaData) {
        playbackState = PlaybackState.starting()
        savedStateHandle[ARG_MEDIA_META_DATA] = metaData
        fetchWatchAlerts()
    }

    fun updatePlaybackState(transform: (PlaybackState) -> PlaybackState) {
        playbackState = transform(playbackState)
    }

    /** Asks for the live channel's stream; the answer comes as [liveStates]. */
    fun prepareLive() {
        val liveId = liveMetaData?.liveId ?: return
        viewModelScope.launch { liveVideoClickHandler.prepareLive(liveId, languageProvider.getLanguageCode()) }
    }

    fun fetchWatchAlerts() {
        val uid = mediaMetaData.value?.uid ?: return
        viewModelScope.launch { watchAlertsHandler.fetchWatchAlerts(uid) }
    }

    fun pushAlert(alert: WatchAlerts.Alert) {
        watchAlertsHandler.pushAlert(alert)
    }

    /** Alerts wait while the controls are shown, and come out once they hide. */
    fun onControllerHidden() {
        viewModelScope.launch { watchAlertsHandler.onControllerHidden() }
    }

    companion object {
        const val ARG_MEDIA_META_DATA = "arg_media_meta_data"
        const val ARG_LIVE_META_DATA = "arg_live_meta_data"
        private const val KEY_PLAYBACK_STATE = "key_playback_state"
    }
}
