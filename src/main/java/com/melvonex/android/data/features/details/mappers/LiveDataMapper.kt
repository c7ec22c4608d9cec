/*
 * Maps a live-stream network response into the domain Live model, filling missing text with empty
 * strings and missing counts with 0. It hands the optional ISP message to an injected mapper that
 * accepts null input.
 */
package com.melvonex.android.data.features.details.mappers

import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.details.models.Live
import com.melvonex.android.domain.features.watch.models.WatchAlerts
import com.talbevio.network.features.details.NetworkLiveResponse
import com.talbevio.network.features.watch.NetworkWatchIspMessage
import javax.inject.Inject

class LiveDataMapper @Inject constructor(
  private val ispMessageDataMapper: NullableInputMapper<NetworkWatchIspMessage, WatchAlerts.Alert>,
) : Mapper<NetworkLiveResponse, Live> {
  override fun map(input: NetworkLiveResponse): Live {
    // watchType is carried over by the network enum's ordinal, so it stays correct only while both
    // enums list their values in the same order. A missing watchAction passes a null ordinal to
    // fromOrdinal.
    return Live(
      title = input.title ?: "",
      description = input.description ?: "",
      cover = input.cover ?: "",
      thumbnail = input.thumbnail ?: "",
      watchAction = Live.WatchAction(
        watchType = Live.WatchAction.fromOrdinal(input.watchAction?.watchType?.ordinal),
        link = input.watchAction?.link ?: "",
        title = input.watchAction?.title ?: "",
      ),
      viewStats = Live.ViewStats(
        displayText = input.viewStats?.displayText ?: "",
        countView = input.viewStats?.viewCount ?: 0,
        countLike = input.viewStats?.likeCount ?: 0,
        label = input.viewStats?.label ?: "",
      ),
      ispMessage = ispMessageDataMapper.map(input.ispMessage),
    )
  }
}
