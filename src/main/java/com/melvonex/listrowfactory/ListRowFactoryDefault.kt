/*
 * Builds leanback list rows from domain BaseRow models. createRow picks a row class from the
 * BaseRow subtype and, for posters and movies, from the runtime type of the first item. It wraps
 * the items in a DataArrayObjectAdapter bound to one of the presenter fields, which are created
 * once per factory and shared by every row it returns. Movie and series rows can get an extra
 * trailing "more" card through appendMoreItem, and each header gets a numeric id from
 * computeRowId. Anything unmatched becomes UnknownVitrineListRow, and HeaderSliders rows only
 * become real rows through createSliderRow.
 */
package com.melvonex.listrowfactory

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HeaderItem
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.HeaderSlider
import com.melvonex.android.domain.features.list.models.HeaderSliders
import com.melvonex.android.domain.features.list.models.More
import com.melvonex.android.domain.features.list.models.Movies
import com.melvonex.android.domain.features.list.models.Poster
import com.melvonex.android.domain.features.list.models.Series
import com.melvonex.listrowfactory.listrows.ChannelListRow
import com.melvonex.listrowfactory.listrows.HeroSliderRow
import com.melvonex.listrowfactory.listrows.PosterBrickListRow
import com.melvonex.listrowfactory.listrows.PosterHeaderSliderListRow
import com.melvonex.listrowfactory.listrows.TagsListRow
import com.melvonex.listrowfactory.listrows.TheaterMovieListRow
import com.melvonex.listrowfactory.listrows.TheaterSeriesListRow
import com.melvonex.listrowfactory.listrows.ThumbPlayMovieListRow
import com.melvonex.listrowfactory.listrows.ThumbPlaySeriesListRow
import com.melvonex.listrowfactory.listrows.ThumbnailMovieListRow
import com.melvonex.listrowfactory.listrows.ThumbnailSeriesListRow
import com.melvonex.listrowfactory.listrows.UnknownVitrineListRow
import com.melvonex.listrowfactory.presenters.LiveChannelCardPresenter
import com.melvonex.listrowfactory.presenters.NewMovieThumbPlayCardPresenter
import com.melvonex.listrowfactory.presenters.PosterCardPresenter
import com.melvonex.listrowfactory.presenters.TagCardPresenter
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ListRowFactoryDefault @Inject constructor(
    @ApplicationContext val context: Context,
    val tagCardPresenter: Lazy<TagCardPresenter>,
    typefaceHelper: TypefaceHelper,
) : ListRowFactory {
    val liveChannelCardPresenter = LiveChannelCardPresenter()
    /**
     * Brick and slider poster presenters share a class and differ only in layout and card theme.
     */
    val posterBrickCardPresenter =
        PosterCardPresenter(R.layout.poster_brick_layout, R.style.PosterRowCardTheme)
    val posterSliderCardPresenter =
        PosterCardPresenter(R.layout.poster_slider_layout, R.style.PosterCardTheme)

    val movieCardPresenter = MovieCardPresenter(typefaceHelper, R.style.MovieCardTheme)
    /**
     * Same presenter class as movieCardPresenter; only the theme differs, and thumbnail series and
     * movie rows both use it.
     */
    val thumbnailMovieCardPresenter =
        MovieCardPresenter(typefaceHelper, R.style.MovieCardTheme_ThumbnailWithInfo)
    val thumbPlayCardPresenter = NewMovieThumbPlayCardPresenter(
        typefaceHelper = typefaceHelper,
    )

    /**
     * Resolved again on every read, so strings fetched through it follow the locale that
     * ContextCompat reports at the moment of the call.
     */
    val languageContext: Context
        get() = ContextCompat.getContextForLanguage(context)

    /**
     * Only a HeaderSliders row with at least one item yields a HeroSliderRow; an empty list or any
     * other subtype returns UnknownVitrineListRow.
     */
    override fun createSliderRow(baseRow: BaseRow<*>): VitrineRow<*> {
        val items = baseRow.items
        val rows = when {
            baseRow is HeaderSliders -> {
                if (items.isNotEmpty()) {
                    HeroSliderRow(
                        items.map { sliderItem -> sliderItem as HeaderSlider },
                    )
                } else {
                    UnknownVitrineListRow
                }
            }

            else -> UnknownVitrineListRow
        }
        return rows
    }

    /**
     * Branches are tried top to bottom and the first match wins. Posters and Movies rows are
     * classified by their first item only, so a mixed list takes the row class of element zero. An
     * empty Posters or Movies list matches no branch (firstOrNull is null) and falls to the else
     * branch.
     */
    override fun createRow(baseRow: BaseRow<*>): VitrineRow<*> {
        val items = baseRow.items
        val rows = when {
            baseRow is HeaderSliders -> {
                // Hero sliders are not built here; callers get them from createSliderRow.
                UnknownVitrineListRow
            }

            baseRow is BaseRow.Tags -> {
                // The Tags header shows the localized "category" string instead of baseRow.title,
                // but its id still comes from the row's own fields.
                val folderHeader: HeaderItem = createHeader(
                    baseRow,
                    languageContext.getString(R.string.category),
                )
                TagsListRow(
                    folderHeader,
                    DataArrayObjectAdapter(tagCardPresenter.get(), items),
                )
            }

            baseRow is BaseRow.Channels -> {
                val channelHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                ChannelListRow(
                    channelHeader,
                    DataArrayObjectAdapter(liveChannelCardPresenter, items),
                    baseRow.showExtraInfo,
                )
            }

            baseRow is BaseRow.Posters && items.firstOrNull() is Poster.Brick -> {
                val moreSeriesHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                PosterBrickListRow(
                    moreSeriesHeader,
                    DataArrayObjectAdapter(posterBrickCardPresenter, items),
                )
            }

            // Slider poster rows are the only known rows built without a HeaderItem.
            baseRow is BaseRow.Posters && items.firstOrNull() is Poster.HeaderSlider -> {
                PosterHeaderSliderListRow(
                    DataArrayObjectAdapter(posterSliderCardPresenter, items),
                )
            }

            // Movies rows hold both series and film items; the series checks come first, and the
            // first item's type decides which one applies.
            baseRow is BaseRow.Movies && items.firstOrNull() is Series.Theater -> {
                // The more item is built from more.clickAction even when more is disabled, because
                // arguments are evaluated before appendMoreItem checks isEnabled. With 10 items
                // and more enabled, the adapter holds 11 entries and the more card is last.
                val seriesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Series.Theater.moreItem(baseRow.more.clickAction),
                )
                val moreSeriesHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                TheaterSeriesListRow(
                    moreSeriesHeader,
                    DataArrayObjectAdapter(movieCardPresenter, seriesItems),
                    baseRow.showExtraInfo,
                )
            }

            baseRow is BaseRow.Movies && items.firstOrNull() is Series.ThumbPlay -> {
                val seriesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Series.ThumbPlay.moreItem(baseRow.more.clickAction),
                )
                val moreSeriesHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                ThumbPlaySeriesListRow(
                    moreSeriesHeader,
                    DataArrayObjectAdapter(thumbPlayCardPresenter, seriesItems),
                    baseRow.showExtraInfo,
                )
            }

            baseRow is BaseRow.Movies && items.firstOrNull() is Series.Thumbnail -> {
                val seriesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Series.Thumbnail.moreItem(baseRow.more.clickAction),
                )
                val thumbnailProgramHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                ThumbnailSeriesListRow(
                    thumbnailProgramHeader,
                    DataArrayObjectAdapter(thumbnailMovieCardPresenter, seriesItems),
                    baseRow.showExtraInfo,
                )
            }

            // The film branches mirror the series ones: same presenters, each with its own
            // Movies.*.moreItem.
            baseRow is BaseRow.Movies && items.firstOrNull() is Movies.Theater -> {
                val moviesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Movies.Theater.moreItem(baseRow.more.clickAction),
                )
                val moreMoviesHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                TheaterMovieListRow(
                    moreMoviesHeader,
                    DataArrayObjectAdapter(movieCardPresenter, moviesItems),
                    baseRow.showExtraInfo,
                )
            }

            baseRow is BaseRow.Movies && items.firstOrNull() is Movies.ThumbPlay -> {
                val moviesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Movies.ThumbPlay.moreItem(baseRow.more.clickAction),
                )
                val thumbPlayMovieHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                ThumbPlayMovieListRow(
                    thumbPlayMovieHeader,
                    DataArrayObjectAdapter(thumbPlayCardPresenter, moviesItems),
                    baseRow.showExtraInfo,
                )
            }

            baseRow is BaseRow.Movies && items.firstOrNull() is Movies.Thumbnail -> {
                val moviesItems = appendMoreItem(
                    items,
                    baseRow.more,
                    Movies.Thumbnail.moreItem(baseRow.more.clickAction),
                )
                val thumbnailMovieHeader: HeaderItem = createHeader(baseRow, baseRow.title)
                ThumbnailMovieListRow(
                    thumbnailMovieHeader,
                    DataArrayObjectAdapter(thumbnailMovieCardPresenter, moviesItems),
                    baseRow.showExtraInfo,
                )
            }

            else -> {
                // A null result here is turned into UnknownVitrineListRow on return.
                null
            }
        }
        return rows ?: UnknownVitrineListRow
    }

    /**
     * When more is enabled, the items are copied into a new mutable list before the extra element
     * is added, so the caller's list is left unchanged. When it is disabled, the same list
     * instance is returned.
     */
    @Suppress("SameParameterValue")
    fun appendMoreItem(
        items: List<Any>,
        more: More,
        objectMore: Any,
    ) = if (more.isEnabled) {
        items.toMutableList().apply { add(objectMore) }
    } else {
        items
    }

    /**
     * The header id comes from the row fields, not from the title argument, so two rows with the
     * same fields get the same id whatever title is shown.
     */
    fun createHeader(
        baseRow: BaseRow<*>,
        title: String,
    ) = HeaderItem(
        computeRowId(baseRow),
        title,
    )

    /**
     * The three fields are joined with no separator and hashed to a 32-bit Int, then widened to
     * Long. Ids therefore stay within Int range, and different rows can still hash to the same
     * value.
     */
    fun computeRowId(baseRow: BaseRow<*>) =
        ((baseRow.tagId + baseRow.title + baseRow.id).hashCode()).toLong()
}
