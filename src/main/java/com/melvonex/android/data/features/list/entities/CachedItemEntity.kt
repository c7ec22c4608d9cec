package com.melvonex.android.data.features.list.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One item (movie, channel or tag) of a cached vitrine row. movieRowId is unique per item, row and
 * page; parentLinkKey ties the item to its row (RowEntity.linkKey), url to the page it came from.
 * type and rowType hold ordinals of [Type] and [RowType], so those enums may only grow at the end.
 */
@Entity(
    tableName = "movies",
    indices = [
        Index("parent_link_key"),
        Index("url", "profile_id"),
    ],
)
data class CachedItemEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "movie_row_id")
    val movieRowId: String,
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "parent_link_key")
    val parentLinkKey: String = "",
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "next_page_url")
    val nextPageUrl: String = "",
    @ColumnInfo(name = "row_id")
    val rowId: Long = 0L,
    @ColumnInfo(name = "row_title")
    val rowTitle: String = "",
    @ColumnInfo(name = "tag_id")
    val tagId: String = "",
    @ColumnInfo(name = "title_en")
    val titleEn: String?,
    @ColumnInfo(name = "title_fa")
    val titleFa: String,
    @ColumnInfo(name = "profile_id")
    val profileId: String,
    @Embedded(prefix = "click_")
    val clickAction: ClickActionEntity?,
    @Embedded
    val image: ImageEntity,
    @Embedded(prefix = "more_")
    val more: MoreEntity? = null,
    @ColumnInfo(name = "coming_soon")
    val comingSoon: String? = null,
    @ColumnInfo(name = "percent_watched")
    val percentWatched: Int = 0,
    @Embedded
    val serial: SerialEntity?,
    @ColumnInfo(name = "type")
    val type: Int?,
    @ColumnInfo(name = "row_type")
    val rowType: Int = RowType.MOVIE.ordinal,
    @ColumnInfo(name = "page_order")
    val pageOrder: Int = 0,
) {
    /**
     * The kind of item; stored as its ordinal.
     */
    enum class Type {
        THEATER,
        THUMBNAIL,
        THUMB_PLAY,
        LIVE,
        RECOMMENDATION,
        UNKNOWN,
    }

    /**
     * The kind of row the item belongs to; stored as its ordinal.
     */
    enum class RowType {
        TAG,
        CHANNEL,
        MOVIE,
        POSTER,
    }
}
