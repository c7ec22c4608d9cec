// Stand-in for androidx.tvprovider:tvprovider's TvContractCompat (that artifact is not served
// here): the constants and helpers the app calls, built on the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv

import android.content.Context
import android.media.tv.TvContract
import android.net.Uri
import android.provider.BaseColumns

object TvContractCompat {

    /**
     * Content URI of one channel.
     */
    @JvmStatic
    fun buildChannelUri(channelId: Long): Uri = TvContract.buildChannelUri(channelId)

    /**
     * Content URI of one preview program.
     */
    @JvmStatic
    fun buildPreviewProgramUri(previewProgramId: Long): Uri =
        TvContract.buildPreviewProgramUri(previewProgramId)

    /**
     * Asks the system to show the channel on the home screen (the user is prompted once).
     */
    @JvmStatic
    fun requestChannelBrowsable(context: Context, channelId: Long) {
        TvContract.requestChannelBrowsable(context, channelId)
    }

    object Channels {
        @JvmField
        val CONTENT_URI: Uri = TvContract.Channels.CONTENT_URI

        const val _ID: String = BaseColumns._ID
        const val COLUMN_DISPLAY_NAME: String = TvContract.Channels.COLUMN_DISPLAY_NAME
        const val COLUMN_BROWSABLE: String = TvContract.Channels.COLUMN_BROWSABLE
        const val COLUMN_TYPE: String = TvContract.Channels.COLUMN_TYPE
        const val COLUMN_APP_LINK_INTENT_URI: String = TvContract.Channels.COLUMN_APP_LINK_INTENT_URI
        const val TYPE_PREVIEW: String = TvContract.Channels.TYPE_PREVIEW
    }

    object PreviewPrograms {
        @JvmField
        val CONTENT_URI: Uri = TvContract.PreviewPrograms.CONTENT_URI
    }

    object PreviewProgramColumns {
        const val TYPE_MOVIE: Int = TvContract.PreviewPrograms.TYPE_MOVIE
        const val TYPE_TV_SERIES: Int = TvContract.PreviewPrograms.TYPE_TV_SERIES
        const val ASPECT_RATIO_16_9: Int = TvContract.PreviewPrograms.ASPECT_RATIO_16_9
        const val ASPECT_RATIO_2_3: Int = TvContract.PreviewPrograms.ASPECT_RATIO_2_3
    }
}
