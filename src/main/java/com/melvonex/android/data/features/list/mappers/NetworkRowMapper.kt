/*
 * Converts a list of network row DTOs into domain BaseRow models for display. map first drops rows
 * without a usable id and then converts each row in toBaseRows. That step builds one More object,
 * including the click action, from the row's link fields, and then sends the row to a helper for
 * its subtype; each helper uses one of the injected item mappers. Rows that come back as
 * BaseRow.Unknown or with no items are removed, and each surviving row is logged. The only state
 * is the injected mappers, and the id filter must run before conversion because conversion asserts
 * the id is non-null.
 */
package com.melvonex.android.data.features.list.mappers

import com.melvonex.android.data.core.utils.mappers.ListMapper
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableListMapper
import com.melvonex.android.domain.features.list.models.BaseMovie
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.Channel
import com.melvonex.android.domain.features.list.models.ClickAction
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.android.domain.features.list.models.HeaderSliders
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.list.models.Tag
import com.talbevio.network.features.vitrine.LinkType
import com.talbevio.network.features.vitrine.NetworkChannel
import com.talbevio.network.features.vitrine.NetworkClickAction
import com.talbevio.network.features.vitrine.NetworkCrew
import com.talbevio.network.features.vitrine.NetworkMovie
import com.talbevio.network.features.vitrine.NetworkPoster
import com.talbevio.network.features.vitrine.NetworkTag
import com.talbevio.network.features.vitrine.rows.HeaderSliderNetworkRow
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.talbevio.network.features.vitrine.rows.headerslider.HeaderSliderItemDto
import javax.inject.Inject
import timber.log.Timber

/**
 * Maps NetworkRow data into domain model BaseRow data.
 */
class NetworkRowMapper @Inject constructor(
    private val networkTagMapper : NullableListMapper<NetworkTag, Tag>,
    private val networkChannelMapper : NullableListMapper<NetworkChannel, Channel>,
    private val baseMovieMapper : NullableListMapper<NetworkMovie, BaseMovie>,
    private val networkPosterMapper : NullableListMapper<NetworkPoster, Poster>,
    private val networkHeaderSliderMapper : NullableListMapper<HeaderSliderItemDto, HeaderSlider>,
    private val networkCrewMapper : NullableListMapper<NetworkCrew, Crew>,
    private val networkLinkMapper: Mapper<NetworkClickAction, ClickAction>
): ListMapper<NetworkRow, BaseRow<*>> {
    /**
     * Filter out [NetworkRow] items with no valid id.
     * Make sure the Id is present and not -1
     */
    private fun invalidRowIds(row: NetworkRow): Boolean {
        // Returning true means keep: map uses this as a sequence filter. For example, id 42 gives
        // true and the row is kept, while id -1 or a null id gives false and the row is dropped
        // before conversion.
        if (row.id != null) {
            val id = row.id
            if (id == null || id != -1L) {
                return true
            }
        }
        return false
    }

    /**
     * Convert [NetworkRow] to [BaseRow]
     */
    private fun toBaseRows(networkRow: NetworkRow): BaseRow<out RowItem> {
        // This non-null assertion is safe only because map runs invalidRowIds first; calling
        // toBaseRows directly on a row whose id is null would throw a NullPointerException.
        val rowId = networkRow.id!!

        // A missing tagId becomes an empty string. The same value also reaches More.tagId through
        // moreType below, so the row and its More always carry the same tag id.
        val tagId = networkRow.tagId.orEmpty()
        val links = networkRow.links
        // hasLinks is false both when the links object is absent and when its flag is null or
        // false. When it is true, it forces showAll and hasLink on, whatever the row's own showAll
        // and linkType say.
        val hasLinks = links?.hasLinks == true
        val showAll = networkRow.showAll == true || hasLinks
        val hasLink = networkRow.linkType != LinkType.NO_LINK || hasLinks

        // The elvis operator binds looser than the safe call, so this reads the row's linkKey,
        // then links.linkKey, then an empty string. It prefers the row's own key, while
        // mappedLinkKey below prefers the links key whenever hasLinks is true. With linkKey "a",
        // links.linkKey "b" and hasLinks true, More.linkKey is "a" but the click action carries
        // "b".
        val linkText = networkRow.linkKey ?: networkRow.links?.linkKey.orEmpty()
        val moreType = networkRow.tagId.orEmpty()
        // A missing moreType sends -1 to More.Type.from. Otherwise the enum's position is passed,
        // not its name, so the order of the network enum's constants decides which More.Type is
        // picked.
        val uiMoreType = More.Type.from(networkRow.moreType?.ordinal ?: -1)

        // When hasLinks is false, the links key is ignored even if it is set. The chosen key may
        // be null and is passed on unchanged to the click action.
        val mappedLinkKey = if (hasLinks) {
            networkRow.links?.linkKey
        } else {
            networkRow.linkKey
        }

        val mappedLinkType = if (hasLinks) {
            // When we have links, link type is always FILTER
            LinkType.FILTER
        } else {
            networkRow.linkType
        }

        // The click action is built only from the chosen key and link type; the last two
        // NetworkClickAction arguments are always null here. The mapped result is stored in More,
        // so every row kind gets its click behaviour from this one place.
        val mappedClickAction = networkLinkMapper.map(
            NetworkClickAction(
                mappedLinkKey,
                mappedLinkType,
                null,
                null,
            )
        )

        // This single More instance is built before the row kind is known and is handed unchanged
        // to whichever helper matches below.
        val more = More(
            showAll = showAll,
            isNotNoLink = hasLink,
            linkKey = linkText,
            tagId = moreType,
            clickAction = mappedClickAction,
            type = uiMoreType,
        )

        // Each helper returns null when its item list is missing. The elvis operator turns that
        // null, and any unsupported row kind, into BaseRow.Unknown, which map() then
        // drops.
        return when (networkRow) {
            is NetworkRow.Tags -> {
                mapTagsRow(
                    networkRow,
                    rowId = rowId,
                    more = more,
                    tagId = tagId
                )
            }
            is NetworkRow.LiveTVs -> {
                mapChannelsRow(
                    networkRow,
                    rowId = rowId,
                    more = more,
                    tagId = tagId
                )
            }
            is NetworkRow.Movies -> {
                mapMoviesRow(
                    networkRow,
                    rowId = rowId,
                    more = more,
                    tagId = tagId
                )
            }
            is NetworkRow.Posters -> {
                mapPostersRow(
                    networkRow,
                    rowId = rowId,
                    tagId = tagId,
                    more = more
                )
            }
            is NetworkRow.Crew -> {
                mapCrewRow(
                    networkRow,
                    rowId = rowId,
                    tagId = tagId,
                    more = more
                )
            }
            is HeaderSliderNetworkRow -> {
                mapHeaderSliderRow(
                    networkRow,
                    rowId = rowId,
                    tagId = tagId,
                    more = more
                )
            }
            else -> {
                null
            }
        } ?: BaseRow.Unknown
    }

    /**
     * Convert [NetworkRow] to [BaseRow] without header slider support,
     * mapping each row kind in place.
     */
    private fun toBaseRowsWithoutHeaderSlider(networkRow: NetworkRow): BaseRow<out RowItem> {
        val rowId = networkRow.id!!

        val tagId = networkRow.tagId.orEmpty()
        val links = networkRow.links
        val hasLinks = links?.hasLinks == true
        val showAll = networkRow.showAll == true || hasLinks
        val hasLink = networkRow.linkType != LinkType.NO_LINK || hasLinks

        val linkText = networkRow.linkKey ?: networkRow.links?.linkKey.orEmpty()
        val moreType = networkRow.tagId.orEmpty()
        val uiMoreType = More.Type.from(networkRow.moreType?.ordinal ?: -1)

        val mappedLinkKey = if (hasLinks) {
            networkRow.links?.linkKey
        } else {
            networkRow.linkKey
        }

        val mappedLinkType = if (hasLinks) {
            // When we have links, link type is always FILTER
            LinkType.FILTER
        } else {
            networkRow.linkType
        }

        val mappedClickAction = networkLinkMapper.map(
            NetworkClickAction(
                mappedLinkKey,
                mappedLinkType,
                null,
                null,
            )
        )

        val more = More(
            showAll = showAll,
            isNotNoLink = hasLink,
            linkKey = linkText,
            tagId = moreType,
            clickAction = mappedClickAction,
            type = uiMoreType,
        )

        return when (networkRow) {
            is NetworkRow.Tags -> {
                val tagList = networkRow.tagList
                if (tagList != null) {
                    val items = networkTagMapper.map(tagList.tags).toList()
                    BaseRow.Tags(
                        rowId,
                        tagId = tagId,
                        items = items,
                        more = more,
                    )
                } else {
                    BaseRow.Unknown
                }
            }
            is NetworkRow.LiveTVs -> {
                val channels = networkRow.channelsList
                if (channels != null) {
                    val items = networkChannelMapper.map(channels.channels).toList()
                    val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
                    BaseRow.Channels(
                        rowId,
                        tagId = tagId,
                        items = items,
                        more = more,
                        title = title,
                        showExtraInfo = networkRow.showExtraInfo == true
                    )
                } else {
                    BaseRow.Unknown
                }
            }
            is NetworkRow.Movies -> {
                val movies = networkRow.moviesList
                if (movies != null) {
                    val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
                    val items = baseMovieMapper.map(movies.movies).toList()
                    BaseRow.Movies(
                        rowId,
                        tagId = tagId,
                        title = title,
                        items = items,
                        more = more,
                        showExtraInfo = networkRow.showExtraInfo == true
                    )
                } else {
                    BaseRow.Unknown
                }
            }
            is NetworkRow.Posters -> {
                val postersList = networkRow.postersList
                if (postersList != null) {
                    val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
                    val items = networkPosterMapper.map(postersList.posters).toList()
                    BaseRow.Posters(
                        rowId,
                        tagId = tagId,
                        title = title,
                        items = items,
                        more = more,
                        showExtraInfo = networkRow.showExtraInfo == true
                    )
                } else {
                    BaseRow.Unknown
                }
            }
            is NetworkRow.Crew -> {
                val crewList = networkRow.crewList
                if (crewList != null) {
                    val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
                    val people = networkCrewMapper.map(crewList.people).toList()
                    BaseRow.Crews(
                        rowId,
                        tagId = tagId,
                        title = title,
                        items = people,
                        more = more,
                        showExtraInfo = networkRow.showExtraInfo == true
                    )
                } else {
                    BaseRow.Unknown
                }
            }
            else -> {
                BaseRow.Unknown
            }
        }
    }

    /**
     * Returns null when headerSliderItems or its sliders list is absent, which toBaseRows turns
     * into BaseRow.Unknown. A present but empty sliders list still yields a HeaderSliders row,
     * which map later drops through emptyRows.
     */
    private fun mapHeaderSliderRow(
        networkRow: HeaderSliderNetworkRow,
        rowId: Long,
        tagId: String,
        more: More,
    ): HeaderSliders? {
        val headerSliders = networkRow.headerSliderItems?.sliders ?: return null
        // titleAlt wins whenever it is non-null, even if title is also set. When both are null the
        // title is an empty string, and the same rule is used by every titled helper below.
        val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
        val items = networkHeaderSliderMapper.map(headerSliders)

        return HeaderSliders(
            rowId,
            title = title,
            items = items,
            tagId = tagId,
            more = more,
            showExtraInfo = networkRow.showExtraInfo == true
        )
    }

    /**
     * Works like the other helpers: a missing crewList yields null and so BaseRow.Unknown, and the
     * people list from networkCrewMapper becomes the row's items.
     */
    private fun mapCrewRow(
        networkRow: NetworkRow.Crew,
        rowId: Long,
        tagId: String,
        more: More,
    ): BaseRow.Crews? {
        val crewList = networkRow.crewList ?: return null
        val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
        val people = networkCrewMapper.map(crewList.people)

        return BaseRow.Crews(
            rowId,
            tagId = tagId,
            title = title,
            items = people,
            more = more,
            showExtraInfo = networkRow.showExtraInfo == true
        )
    }

    /**
     * A missing postersList yields null. Otherwise each poster goes through networkPosterMapper,
     * and the row keeps the shared More and the showExtraInfo flag, where null counts as false.
     */
    private fun mapPostersRow(
        networkRow: NetworkRow.Posters,
        rowId: Long,
        tagId: String,
        more: More,
    ): BaseRow.Posters? {
        val postersList = networkRow.postersList ?: return null
        val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
        val items = networkPosterMapper.map(postersList.posters)

        return BaseRow.Posters(
            rowId,
            tagId = tagId,
            title = title,
            items = items,
            more = more,
            showExtraInfo = networkRow.showExtraInfo == true
        )
    }

    /**
     * A missing moviesList yields null. The movie items come from baseMovieMapper, and
     * showExtraInfo is true only when the network flag is explicitly true.
     */
    private fun mapMoviesRow(
        networkRow: NetworkRow.Movies,
        rowId: Long,
        more: More,
        tagId: String,
    ): BaseRow.Movies? {
        val movies = networkRow.moviesList ?: return null
        val title = networkRow.titleAlt ?: networkRow.title.orEmpty()
        val items = baseMovieMapper.map(movies.movies)

        return BaseRow.Movies(
            rowId,
            tagId = tagId,
            title = title,
            items = items,
            more = more,
            showExtraInfo = networkRow.showExtraInfo == true
        )
    }

    /**
     * Unlike the other helpers, Tags rows are built without a title or a showExtraInfo flag; only
     * id, tagId, items and More are passed. A missing tagList yields null.
     */
    private fun mapTagsRow(
        networkRow: NetworkRow.Tags,
        rowId: Long,
        more: More,
        tagId: String,
    ): BaseRow.Tags? {
        val tagList = networkRow.tagList ?: return null
        val items: List<Tag> = networkTagMapper.map(tagList.tags)

        return BaseRow.Tags(
            rowId,
            tagId = tagId,
            items = items,
            more = more,
        )
    }

    /**
     * A missing channelsList yields null. Otherwise channels are mapped with networkChannelMapper,
     * and the row gets a title using the same titleAlt-first rule as the other helpers.
     */
    private fun mapChannelsRow(
        networkRow: NetworkRow.LiveTVs,
        rowId: Long,
        more: More,
        tagId: String,
    ): BaseRow.Channels? {
        val channels = networkRow.channelsList ?: return null
        val items = networkChannelMapper.map(channels.channels)
        val title = networkRow.titleAlt ?: networkRow.title.orEmpty()

        return BaseRow.Channels(
            rowId,
            tagId = tagId,
            items = items,
            more = more,
            title = title,
            showExtraInfo = networkRow.showExtraInfo == true
        )
    }

    /**
     * @return true for known rows and false for unknown rows.
     */
    private fun unknownRows(row: BaseRow<out RowItem>) =
        row != BaseRow.Unknown

    /**
     * @return true for rows with items
     */
    private fun emptyRows(row: BaseRow<out RowItem>) =  row.items.isNotEmpty()

    /**
     * The sequence runs each row through every step before moving to the next one, keeping input
     * order, and an empty input gives an empty list. Example: for rows [Movies id null, Tags id
     * -1, Movies id 5 with no moviesList, Posters id 7 with 3 posters, Tags id 8 with 0 tags], the
     * first two fail the id filter, id 5 becomes Unknown and is removed, and id 8 is removed as
     * empty. Only Posters 7 is returned.
     */
    override fun map(input: List<NetworkRow>): List<BaseRow<*>> {
        return input.asSequence()
            .filter(::invalidRowIds)
            .map(::toBaseRows)
            .filter(::unknownRows)
            .filter(::emptyRows)
            .onEach {
                // Logging runs after every filter, so only rows that are actually returned are
                // logged, with their id, title and item count.
                Timber.d("row[%s]=[%s], dataSize=%s", it.id, it.title, it.items.size)
            }.toList()
    }
}
