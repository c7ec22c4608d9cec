/*
 * Models a list row as a closed set of variants, each pairing a typed item list with shared row
 * metadata: id, tagId, title, More and an extra-info flag. Consumers can branch exhaustively over
 * the sealed subtypes with when. Tags fixes an empty title with no extra info, and Unknown
 * supplies an empty placeholder row.
 */
package com.melvonex.android.domain.features.list.models

/**
 * The out variance lets any variant stand where a BaseRow<RowItem> is expected, so rows of
 * different item types can share one list.
 */
sealed class BaseRow<out T : RowItem> {
    abstract val items: List<T>
    abstract val tagId: String
    abstract val title: String
    abstract val more: More
    abstract val showExtraInfo: Boolean
    abstract val id: Long

    data class Movies(
        override val id: Long,
        override val tagId: String,
        override val title: String,
        override val items: List<BaseMovie>,
        override val more: More,
        override val showExtraInfo: Boolean,
    ) : BaseRow<BaseMovie>()

    data class Tags(
        override val id: Long,
        override val tagId: String,
        override val items: List<Tag>,
        override val more: More,
    ) : BaseRow<Tag>() {
        override val title: String = ""
        override val showExtraInfo: Boolean = false
    }

    data class Crews(
        override val id: Long,
        override val tagId: String,
        override val title: String,
        override val items: List<Crew>,
        override val more: More,
        override val showExtraInfo: Boolean,
    ) : BaseRow<Crew>()

    data class Posters(
        override val id: Long,
        override val tagId: String,
        override val title: String,
        override val items: List<Poster>,
        override val more: More,
        override val showExtraInfo: Boolean,
    ) : BaseRow<Poster>()

    data class Channels(
        override val id: Long,
        override val tagId: String,
        override val items: List<Channel>,
        override val more: More,
        override val title: String,
        override val showExtraInfo: Boolean,
    ) : BaseRow<Channel>()

    /**
     * Singleton fallback whose id is noId and whose other fields are all empty or false.
     */
    data object Unknown : BaseRow<RowItem>() {
        override val id: Long = noId
        override val items: List<RowItem> = emptyList()
        override val tagId: String = ""
        override val title: String = ""
        override val more: More = More.empty()
        override val showExtraInfo: Boolean = false
    }

    companion object {
        /**
         * Sentinel id of -1 marks a row with no real id, as Unknown uses.
         */
        const val noId: Long = -1L
    }
}
