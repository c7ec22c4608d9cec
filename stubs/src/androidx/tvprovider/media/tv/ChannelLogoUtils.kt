// Stand-in for androidx.tvprovider:tvprovider's ChannelLogoUtils (that artifact is not served
// here): stores a channel logo through the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv

import android.content.Context
import android.graphics.Bitmap
import android.media.tv.TvContract

object ChannelLogoUtils {
    /**
     * Writes [logo] as PNG to the channel's logo URI; false when the provider refuses it.
     */
    @JvmStatic
    fun storeChannelLogo(context: Context, channelId: Long, logo: Bitmap): Boolean {
        val logoUri = TvContract.buildChannelLogoUri(channelId)
        return try {
            context.contentResolver.openOutputStream(logoUri)?.use { stream ->
                logo.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
