/*
 * Describes the header content of a vitrine screen as one value. The item kind in movieType
 * decides which of the checks below returns true. Every field except title and movieType may be
 * absent.
 */
package com.melvonex.android.tv.features.vitrine.view.uicompose.data

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * this is an immutable data class to hold info status of ui
 */
@Stable
data class VitrineHeaderState(
    val title: String = "",
    val rate: String? = null,
    val imdbRate: String? = null,
    val minAge: String? = null,
    val metadatas: ImmutableList<String>? = null,
    val description: String? = null,
    val logo: String? = null,
    val liveTime: String? = null,
    val movieType: MovieType = MovieType.MOVIE,
    val cover: String? = null,
    val thumbnail: String? = null,
    val seriesInfo: SeriesInfo? = null,
) {
    /**
     * Each check compares movieType alone, so at most one of them is true for a given state.
     */
    fun isMovie(): Boolean = movieType == MovieType.MOVIE

    fun isLive(): Boolean = movieType == MovieType.LIVE

    fun isSeries(): Boolean = movieType == MovieType.SERIES

    fun isOnlineCast(): Boolean = movieType == MovieType.ONLINE_CAST

    companion object {
        /**
         * Builds sample data for previews. movieType keeps its MOVIE default even though liveTime
         * is set, and cover, thumbnail, minAge and seriesInfo stay null.
         */
        fun preview(): VitrineHeaderState {
            return VitrineHeaderState(
                title = "TestMovie",
                logo = "https://static.cdn.asset.example/ct/aprc5_logotype_v1.png?width=300&quality=85&secret=SECRET_PLACEHOLDER",
                rate = "4.9",
                imdbRate = "7/10",
                metadatas = persistentListOf("title meta data", "title meta data2"),
                description = "Lorem ipsom dolor sit amet, Lorem ipsom dolor sit amet, Lorem ipsom dolor sit amet, Lorem ipsom dolor sit amet",
                liveTime = "23:30"
            )
        }
    }
}
