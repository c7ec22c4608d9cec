/*
 * Describes one parcelable album item, either a video or a photo, and picks its thumbnail URLs by
 * type. Video items use the poster fields and all other items use the img_src fields. Instances
 * come from Gson parsing or from the companion's from, which converts an AlbumData.
 */
package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.melvonex.android.tv.models.entities.MovieDetailResponse.AlbumData
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 1)
data class Album(
    val type: MediaType?,
    val title: String,
    val file_link: String?,
    private val big_poster: String?,
    private val small_poster: String?,
    private val img_src_l: String?,
    private val img_src_m: String?,
    val duration: String?
) : Parcelable {
    enum class MediaType {
        /**
         * The alternate name lets Gson accept both lowercase and uppercase spellings.
         */
        @SerializedName(
            value = "video",
            alternate = ["VIDEO"]
        )
        VIDEO,

        @SerializedName(
            value = "photo",
            alternate = ["PHOTO"]
        )
        PHOTO
    }

    val bigThumb: String?
        get() {
            return if (isVideo) big_poster else img_src_l
        }
    val smallThumb: String?
        get() {
            return if (isVideo) small_poster else img_src_m
        }

    val isVideo: Boolean
        get() {
            // A null type is not VIDEO, so such items fall back to the photo image fields.
            return MediaType.VIDEO == type
        }

    companion object {
        fun from(albumData: AlbumData): Album {
            // Any source type other than PHOTO becomes VIDEO.
            return Album(
                if (albumData.type == AlbumData.MediaType.PHOTO) MediaType.PHOTO else MediaType.VIDEO,
                albumData.title,
                albumData.file_link,
                albumData.big_poster,
                albumData.small_poster,
                albumData.img_src_l,
                albumData.img_src_m,
                albumData.duration
            )
        }
    }
}
