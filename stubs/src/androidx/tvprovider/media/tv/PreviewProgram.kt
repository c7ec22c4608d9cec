// Stand-in for androidx.tvprovider:tvprovider's PreviewProgram (that artifact is not served here):
// the builder members the app calls, writing the platform's android.media.tv.TvContract columns.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.media.tv.TvContract
import android.net.Uri

/**
 * A program of a preview channel on the TV home screen.
 */
class PreviewProgram private constructor(
    private val values: ContentValues,
) {
    /**
     * Unlike the library's PreviewProgram, which also has getters such as getChannelId and a
     * static fromCursor factory, this stub gives its fields back only through this copy of the
     * stored values.
     */
    fun toContentValues(): ContentValues = ContentValues(values)

    override fun toString(): String = "PreviewProgram($values)"

    class Builder {
        private val values = ContentValues()

        fun setChannelId(channelId: Long): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
        }

        fun setTitle(title: String?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title)
        }

        fun setWeight(weight: Int): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_WEIGHT, weight)
        }

        fun setDescription(description: String?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description)
        }

        fun setLongDescription(description: String?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_LONG_DESCRIPTION, description)
        }

        fun setContentId(contentId: String?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId)
        }

        fun setInternalProviderId(providerId: String?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, providerId)
        }

        fun setType(type: Int): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type)
        }

        fun setThumbnailUri(uri: Uri?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_URI, uri?.toString())
        }

        fun setThumbnailAspectRatio(ratio: Int): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_ASPECT_RATIO, ratio)
        }

        fun setPosterArtUri(uri: Uri?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri?.toString())
        }

        fun setPosterArtAspectRatio(ratio: Int): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio)
        }

        fun setIntentUri(uri: Uri?): Builder = apply {
            values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri?.toString())
        }

        fun build(): PreviewProgram = PreviewProgram(ContentValues(values))
    }
}
