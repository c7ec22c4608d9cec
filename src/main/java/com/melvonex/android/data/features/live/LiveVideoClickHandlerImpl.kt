/*
 * Turns a live id into a stream of LiveState values for whoever collects states. prepareLive sends
 * Loading, fetches the Live through the use case on the IO dispatcher, then sends one final state
 * derived from the live's watch action. Cancellation sends Cancelled and any other exception sends
 * Failed. All states go through one channel, so they arrive in the order they were sent.
 */
package com.melvonex.android.data.features.live

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorHandler
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.details.models.Live
import com.melvonex.android.domain.features.details.usecases.GetLiveUseCase
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

@ViewModelScoped
class LiveVideoClickHandlerImpl @Inject constructor(
    private val getLiveUseCase: GetLiveUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : LiveVideoClickHandler {

    /**
     * With unlimited capacity, send never waits for free space, so states queue up until
     * collected.
     */
    private val stateChannel = Channel<LiveState>(UNLIMITED)

    /**
     * receiveAsFlow hands each queued state to only one collector, even when several collect at
     * once.
     */
    override val states: Flow<LiveState> = stateChannel.receiveAsFlow()

    override suspend fun prepareLive(liveId: String?, language: String) {
        fetchLiveInfo(liveId, language)
    }

    private suspend fun emitCancelled(liveId: String?) {
        if (liveId == null) return
        stateChannel.send(LiveState.Cancelled(liveId))
    }

    private suspend fun fetchLiveInfo(liveId: String?, language: String) {
        try {
            // A null id throws IllegalArgumentException here, so no Loading is sent and the
            // Exception branch sends Failed with liveId "null".
            requireNotNull(liveId) { "liveId must not be null" }
            stateChannel.send(LiveState.Loading(liveId))
            val live: Live = withContext(ioDispatcher) {
                getLiveUseCase(GetLiveUseCase.Param(language, liveId))
            }
            stateChannel.send(live.toLiveState(liveId))
        } catch (err: CancellationException) {
            emitCancelled(liveId)
            Timber.d("Fetching live info was cancelled by user")
        } catch (err: Exception) {
            stateChannel.send(LiveState.Failed(ErrorHandler.toStringResource(err), liveId ?: "null"))
        }
    }

    private fun Live.toLiveState(liveId: String): LiveState {
        // ReadyToWatch needs both the WATCH type and a non-empty link. Otherwise a non-empty title
        // gives NotReady, and anything else gives ServerError.
        val readyToWatch = watchAction.run { isWatchType() && hasSource() }
        if (readyToWatch) {
            val watchAction = this.watchAction
            return LiveState.ReadyToWatch(
                title,
                watchAction.link,
                liveId,
                viewStats,
                ispMessage
            )
        }

        if (watchAction.hasMessage()) {
            return LiveState.NotReady(
                StringResource(text = watchAction.title),
                liveId
            )
        }

        Timber.d("While parsing live info, hasSource ${watchAction.hasSource()}, hasMessage ${watchAction.hasMessage()}")
        return LiveState.ServerError(liveId)
    }

    private fun Live.WatchAction.isWatchType(): Boolean {
        return this.watchType == Live.WatchAction.WatchType.WATCH
    }

    /**
     * An empty link blocks ReadyToWatch even for type WATCH, e.g. WATCH with link "" and title
     * "Soon" gives NotReady.
     */
    private fun Live.WatchAction.hasSource(): Boolean {
        return link.length > 0
    }

    private fun Live.WatchAction.hasMessage(): Boolean {
        return title.length > 0
    }
}
