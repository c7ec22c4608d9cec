/*
 * Builds the Leanback rows for the playback and detail screens (recommendations, next episode,
 * cast or crew, season episodes, season tabs) and finds rows again by their position in a row
 * adapter. The lookups scan the adapter in order and match either a `ListRow` id against the
 * companion constants or a header title against a given string. The crew and season-tab rows get
 * their ids here through `HeaderItem`. Card presenters and row titles come from a context that has
 * the app's selected language applied, and it is rebuilt on every access.
 */
package com.melvonex.android.tv.core.utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import com.melvonex.android.core.utils.TypefaceHelper
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.R
import com.melvonex.android.tv.features.detail.MovieCrewCardPresenter
import com.melvonex.android.tv.features.detail.season.Seasons
import com.melvonex.android.tv.features.detail.season.SeasonsTabLayoutPresenter
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.playback.rows.NextEpisodeListRow
import com.melvonex.android.tv.features.playback.rows.RecommendationsListRow
import com.melvonex.android.tv.features.playback.rows.SeasonEpisodesListRow
import com.melvonex.android.tv.widgets.CrewListRow
import com.melvonex.android.tv.widgets.TabRow
import com.melvonex.listrowfactory.presenters.movie.MovieCardPresenter
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Dagger injects both dependencies: the typeface helper goes into every movie card presenter, and
 * the application context is the base for the localized context.
 */
class AdapterHelperImpl @Inject constructor(
    /**
     * The TypeFaceHelper instance
     */
    private val typefaceHelper: TypefaceHelper,

    /**
     * This will be initialized by injection.
     * It can be used to retrieve context from outside of android components.
     */
    @ApplicationContext private val appContext: Context
) : AdapterHelper {

    companion object {

        /**
         * These fixed row ids are matched by equality, so if two rows in one adapter share an id,
         * the lookups return the earlier one.
         */
        const val nextEpisodeId = 1718L
        const val recommendationsId = 1719L
        const val actorsId = 1720L
        const val crewId = 1721L
        const val seasonsId = 1722L
    }

    override fun createRecommendationsListRow(
        recommendedMovies: List<VitrineThumbnail>,
        title: String?
    ): RecommendationsListRow {
        // Only a null title falls back to the localized resource; an empty string is kept as the
        // title.
        val rowTitle = title ?: localizedContext.getString(R.string.related_movies)
        val cardPresenter = createMovieCardPresenter()
        return RecommendationsListRow(rowTitle, cardPresenter, recommendedMovies)
    }

    /**
     * This is a linear scan that returns the first matching index. Items that are not `ListRow`
     * give a null id and are skipped. For example, with rows of id 1718 at index 0 and 1719 at
     * index 1, it returns 1. It returns null if the adapter is null or has no such row.
     */
    override fun findRecommendationsRowIndex(arrayObjectAdapter: ObjectAdapter?): Int? {
        if (arrayObjectAdapter == null) return null
        val size = arrayObjectAdapter.size()
        for (i in 0 until size) {
            val row = arrayObjectAdapter.get(i) as? ListRow
            val id = row?.id
            Timber.d("findRecommendationsRowIndex(%s)=(%s)", i, id)
            if (id != null && id == recommendationsId) {
                return i
            }
        }
        return null
    }

    /**
     * The row found first: the recommendations row.
     */
    override fun findRowIndex(arrayObjectAdapter: ObjectAdapter?): Int? =
        findRecommendationsRowIndex(arrayObjectAdapter)

    /**
     * The row that comes first after the playback controls: the next episode.
     */
    override fun findFirstRowIndex(arrayObjectAdapter: ObjectAdapter?): Int? =
        findNextEpisodeRowIndex(arrayObjectAdapter)

    override fun createNextEpisodeListRow(nextSerialPart: VitrineThumbnail): NextEpisodeListRow {
        Timber.d("createNextEpisodeListRow:[%s]", nextSerialPart)
        // The title is read through `localizedContext`, which is rebuilt on each access, so a row
        // built after a language change gets the new text.
        val title = localizedContext.getString(R.string.next_episode)
        val cardPresenter = createMovieCardPresenter()
        return NextEpisodeListRow(title, cardPresenter, nextSerialPart)
    }

    /**
     * This uses the same first-match scan as the recommendations lookup, but against
     * `nextEpisodeId`, so callers must handle a null result when no such row exists yet.
     */
    override fun findNextEpisodeRowIndex(arrayObjectAdapter: ObjectAdapter?): Int? {
        if (arrayObjectAdapter == null) return null
        val size = arrayObjectAdapter.size()

        for (i in 0 until size) {
            val row = arrayObjectAdapter.get(i) as? ListRow
            val id = row?.id
            Timber.d("findPlayNextEpisodeIndex(%s)=(%s)", i, id)
            if (id != null && id == nextEpisodeId) {
                return i
            }
        }

        return null
    }

    override fun createCrewListRow(
        activity: Activity,
        crewList: List<Crew>,
        movieTitle: String,
        isActorCew: Boolean,
        languageProvider: LanguageProvider
    ): ListRow {
        // The header id and title resource come as a pair, so actors rows always carry `actorsId`
        // and crew rows carry `crewId`. The title is formatted with `movieTitle` from the
        // activity's resources, while the card presenter uses `localizedContext`.
        val headerId = createHeaderInfo(isActorCew)
        val header = HeaderItem(headerId.id, activity.getString(headerId.titleRes, movieTitle))
        val cardPresenter = MovieCrewCardPresenter(localizedContext, languageProvider = languageProvider)
        // This fills a fresh adapter with the whole crew list at index 0; an empty list gives a
        // row with no cards.
        val listRowAdapter = ArrayObjectAdapter(cardPresenter).apply { addAll(0, crewList) }
        return CrewListRow(header, listRowAdapter)
    }

    override fun createHeaderInfo(isActorCew: Boolean): AdapterHelper.HeaderInfo =
        if (isActorCew) {
            AdapterHelper.HeaderInfo(actorsId, R.string.actors)
        } else {
            AdapterHelper.HeaderInfo(crewId, R.string.crew)
        }

    /**
     * The header name is compared to `title` by exact, case-sensitive equality. Rows that are not
     * `ListRow` or that have no header give null, which never equals the non-null title.
     */
    override fun findRowIndexByTitle(
        arrayObjectAdapter: ObjectAdapter?,
        title: String
    ): Int? {
        if (arrayObjectAdapter == null) return null
        val size = arrayObjectAdapter.size()
        for (i in 0 until size) {
            val row = arrayObjectAdapter.get(i) as? ListRow
            val headerTitle = row?.headerItem?.name
            Timber.d("findSeasonRowIndex(%s)=(%s)", i, headerTitle)
            if (headerTitle == title) {
                return i
            }
        }
        return null
    }

    override fun createSeasonListRow(
        seasonName: String?,
        episodes: List<VitrineThumbnail>
    ): SeasonEpisodesListRow {
        val cardPresenter = createMovieCardPresenter()
        return SeasonEpisodesListRow(seasonName, cardPresenter, episodes)
    }

    override fun createSeasonTabListRow(
        title: String,
        seasons: Seasons,
        onTabSelectedListener: TabLayout.OnTabSelectedListener,
        currentSeasonId: Int?
    ): ListRow {
        // The adapter holds just one item, the whole `Seasons` object, and the presenter receives
        // the tab listener and the preselected season id.
        val listRowAdapter = ArrayObjectAdapter(
            SeasonsTabLayoutPresenter(
                onTabSelectedListener = onTabSelectedListener,
                currentSeasonId = currentSeasonId
            )
        )
        listRowAdapter.add(0, seasons)
        val header = HeaderItem(seasonsId, title)
        return TabRow(header, listRowAdapter)
    }

    /**
     * Application context with the app's selected language applied.
     */
    private val localizedContext: Context
        get() = ContextCompat.getContextForLanguage(appContext)

    /**
     * Creates Presenter for movie cards.
     */
    private fun createMovieCardPresenter() = MovieCardPresenter(
        typefaceHelper,
        R.style.MovieCardTheme_ThumbnailWithInfo
    )
}
