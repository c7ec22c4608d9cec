/*
 * Declares factories and lookups for the leanback list rows on detail and playback screens. It
 * builds header info and next-episode, season-tab, season-episode, recommendation and crew rows.
 * It also finds a row's index inside an ObjectAdapter, as a nullable Int.
 */
package com.melvonex.android.tv.core.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.VitrineThumbnail
import com.melvonex.android.tv.features.detail.season.Seasons
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.playback.rows.NextEpisodeListRow
import com.melvonex.android.tv.features.playback.rows.RecommendationsListRow
import com.melvonex.android.tv.features.playback.rows.SeasonEpisodesListRow
import com.google.android.material.tabs.TabLayout

interface AdapterHelper {
    // Movie detail row creation
    fun createHeaderInfo(isActorCew: Boolean): HeaderInfo

    fun createNextEpisodeListRow(nextSerialPart: VitrineThumbnail): NextEpisodeListRow

    fun createSeasonTabListRow(
        title: String,
        seasons: Seasons,
        onTabSelectedListener: TabLayout.OnTabSelectedListener,
        currentSeasonId: Int?,
    ): ListRow

    /**
     * seasonName defaults to null, so callers may pass only the episodes, by name.
     */
    fun createSeasonListRow(
        seasonName: String? = null,
        episodes: List<VitrineThumbnail>,
    ): SeasonEpisodesListRow

    fun createRecommendationsListRow(recommendedMovies: List<VitrineThumbnail>, title: String? = null): RecommendationsListRow

    /**
     * isActorCew has a default but precedes languageProvider, which has none, so callers skipping
     * it must pass languageProvider by name.
     */
    fun createCrewListRow(
        activity: Activity,
        crewList: List<Crew>,
        movieTitle: String,
        isActorCew: Boolean = true,
        languageProvider: LanguageProvider,
    ): ListRow

    /**
     * Each finder takes a nullable adapter and returns Int?, so callers must handle a null result.
     */
    fun findRowIndex(arrayObjectAdapter: ObjectAdapter?): Int?

    fun findRowIndexByTitle(arrayObjectAdapter: ObjectAdapter?, title: String): Int?

    fun findFirstRowIndex(arrayObjectAdapter: ObjectAdapter?): Int?

    /**
     * Index of the recommendations row, or null.
     */
    fun findRecommendationsRowIndex(arrayObjectAdapter: ObjectAdapter?): Int?

    /**
     * Index of the next-episode row, or null.
     */
    fun findNextEpisodeRowIndex(arrayObjectAdapter: ObjectAdapter?): Int?

    data class HeaderInfo(val headerId: Long, @StringRes val headerTitle: Int) {
        // id and titleRes are body properties, so equals, hashCode, copy and componentN use only
        // headerId and headerTitle.
        val id: Long
            get() = headerId

        // @get: puts the annotation on the getter, so lint treats reads of titleRes as string
        // resource ids.
        @get:StringRes
        val titleRes: Int
            get() = headerTitle
    }
}
