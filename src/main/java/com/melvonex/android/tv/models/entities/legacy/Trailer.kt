/*
 * Holds one trailer's type, url, title, thumbnail and file link, and sends it through Android
 * Parcels. It can also be built from MovieDetailResponse.TrailerData.
 */
package com.melvonex.android.tv.models.entities.legacy

import android.os.Parcel
import android.os.Parcelable

/**
 * Legacy trailer entity.
 */
data class Trailer(val type: String?, val url: String?, val title: String?, val thumb: String?, val file_link: String?) : Parcelable {

    /**
     * Reads the five strings in the same order that writeToParcel writes them. Changing only one
     * of the two orders would shuffle the fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(thumb)
        dest.writeString(file_link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trailer> = object : Parcelable.Creator<Trailer> {
            override fun createFromParcel(source: Parcel): Trailer = Trailer(source)

            override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
        }

        /**
         * Copies type, title, thumb and fileLink. The url is always null.
         */
        fun from(trailerData: com.melvonex.android.tv.models.entities.MovieDetailResponse.TrailerData): Trailer = trailerData.run {
            Trailer(type, null, title, thumb, fileLink)

        }
    }
}
