/*
 * Picks the guest or member repository load from the Params type, times it, and logs the row
 * count. Type subclasses build the request URL: Page joins language, a fixed path and a tag id,
 * and its subclasses either replace or extend that URL.
 */
package com.melvonex.android.domain.features.list.usecases

import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.list.repo.ListRepository
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads a [Vitrine] for the given [Params] from the [ListRepository].
 */
class GetListUseCase @Inject constructor(
    private val listRepository: Lazy<ListRepository>,
) {

    suspend fun loadVitrine(
        params: Params
    ): Vitrine {
        Timber.d("params=[%s]", params)
        val start = System.currentTimeMillis()
        // Only a Type with isLoggedIn false takes the guest path; LoadMore and Page default it to
        // true, so guest callers must pass false explicitly.
        val vitrine = if (!params.type.isLoggedIn) {
            listRepository.get().loadListForGuest(params = params)
        } else {
            listRepository.get().loadListForMember(params = params)
        }
        val took = System.currentTimeMillis() - start
        Timber.d(
            "finished, Took [%s]ms to execute GetListUseCase for %s with %s rows",
            took,
            params,
            vitrine.rows.size
        )
        return vitrine
    }

    sealed class Type {

        abstract val isLoggedIn: Boolean

        abstract val url: String

        abstract val language: String

        data class LoadMore(
            override val url: String,
            override val isLoggedIn: Boolean = true,
        ) : Type() {
            /**
             * LoadMore carries no language; its url is used exactly as given.
             */
            override val language: String
                get() = ""
        }

        open class Page(
            val tagId: String,
            override val isLoggedIn: Boolean = true,
            override val language: String,
        ) : Type() {

            /**
             * Example: language "en" and tagId "12" give
             * "en/v1/movie/movie/list/devicetype/androidtv/tagid/12".
             */
            override val url: String
                get() = "${language}$LIST_PATH_PREFIX$tagId"

            companion object {
                const val LIST_PATH_PREFIX =
                    "/v1/movie/movie/list/devicetype/androidtv/tagid/"
            }

            class Recommendations(language: String) : Page(
                tagId = "thumbnailspecial/?theme_thumbplay",
                isLoggedIn = true,
                language = language,
            )

            /**
             * Passes pageUrl as tagId too, but url returns pageUrl unchanged, dropping the
             * language and path prefix.
             */
            class WithUrl(val pageUrl: String, isLoggedIn: Boolean, language: String) :
                Page(tagId = pageUrl, isLoggedIn, language) {
                override val url: String = pageUrl
            }

            class Filter(
                tagId: String,
                isLoggedIn: Boolean = true,
                val filters: String?,
                override val language: String,
            ) :
                Page(tagId, isLoggedIn, language) {
                /**
                 * With filters "a" the Page url gets "/other_data/a" appended; null filters leave
                 * the Page url as is.
                 */
                override val url: String
                    get() = if (filters == null) {
                        super.url
                    } else "${super.url}/other_data/$filters"
            }
        }


    }

    data class Params(
        val tagId: String,
        val type: Type,
        val profileId: String,
        val forceFresh: Boolean = true,
    ) {

        /**
         * True only for a LoadMore type, whatever tagId holds.
         */
        val isLoadMore: Boolean
            get() = type is Type.LoadMore
    }
}
