/*
 * Fetches a list page from the network API and turns it into a domain Vitrine. Tag rows are
 * dropped. For debug-eligible builds, a header slider row read from bundled assets may be
 * appended. The remaining network rows then go through NetworkRowMapper. The next page URL comes
 * from the response links, or from nextUrl when the first movie row uses infinite paging. The Lazy
 * dependencies are only resolved through get() when first used.
 */
package com.melvonex.android.data.features.vitrine

import android.content.Context
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.data.features.list.mappers.NetworkRowMapper
import com.melvonex.android.domain.features.flags.DebugFlag
import com.melvonex.android.domain.features.flags.DebugFlags
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.vitrine.VitrineRepository
import com.talbevio.network.features.vitrine.ListApi
import com.talbevio.network.features.vitrine.ListResponse
import com.talbevio.network.features.vitrine.rows.NetworkRow
import com.squareup.moshi.Moshi
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import okio.buffer
import okio.source
import timber.log.Timber
import javax.inject.Inject

class VitrineRepositoryDefault @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listApi: Lazy<ListApi>,
    private val mapper: NetworkRowMapper,
    private val debugEligibility: DebugEligibility,
    private val debugFlags: Lazy<DebugFlags>,
    private val moshi: Lazy<Moshi>
) : VitrineRepository {

    override suspend fun fetchVitrine(url: String): Vitrine {
        val response = listApi.get().getList(url)
        val nextPageUrl = response.parseNextPageUrl()
        val rows = response.rows

        // A null rows list becomes an empty list, which also makes shouldInsertSliderRow return
        // false.
        val rowsNotTag = rows?.filterNot {
            it.outputType == NetworkRow.OutputType.TAG
        } ?: emptyList()

        // The slider row is added after the filtered rows, so the mapper receives it last.
        val networkRows = if (shouldInsertSliderRow(rowsNotTag)) {
            rowsNotTag.toMutableList()
                .apply {
                    add(loadHeaderSliderRow())
                }.let {
                    mapper.map(it)
                }
        } else {
            mapper.map(rowsNotTag)
        }

        // filterFeatureFlagEnabled is always false for pages built here; a missing next page URL
        // becomes an empty string.
        return Vitrine(
            rows = networkRows,
            nextPageUrl = nextPageUrl.orEmpty(),
            filterFeatureFlagEnabled = false
        )
    }

    /**
     * A header slider row is only appended for debug-eligible builds
     * with the header slider flag enabled.
     * */
    private fun shouldInsertSliderRow(rows: List<NetworkRow>): Boolean {
        if (!debugEligibility.isEligible()) {
            return false
        }

        // isNotEmpty is checked first so first() cannot throw, and no slider is added when the
        // page already starts with a header slider row.
        return rows.isNotEmpty() &&
            rows.first().outputType != NetworkRow.OutputType.HEADER_SLIDER &&
            debugFlags.get().isEnabledNow(DebugFlag.HEADER_SLIDER)
    }

    /**
     * Reads a header slider row from the bundled assets
     * */
    private fun loadHeaderSliderRow(): NetworkRow {
        // use closes the asset stream after parsing, and the !! throws if Moshi returns null for
        // the JSON.
        val headerSliderRowResponse = context.assets.open("header-slider-row.json").use {
            val movieResponseJson = it.source().buffer()
            moshi.get()
                .adapter(ListResponse::class.java)
                .fromJson(movieResponseJson)
        }!!

        // Only the first row of the asset response is used; a null or empty rows list throws.
        return headerSliderRowResponse.rows!!.first()
    }

    fun ListResponse.parseNextPageUrl(): String? {
        links?.prev
        // links.next wins over links.nextPage; if both are null the result stays null.
        var nextPageUrl = links?.next ?: links?.nextPage
        val moreType = rows?.firstOrNull {
            it.outputType == NetworkRow.OutputType.MOVIE
        }?.moreType
        // Infinite paging on the first movie row replaces the link-based URL with the response's
        // nextUrl, even when nextUrl is null.
        if (moreType == NetworkRow.MoreType.INFINITY) {
            nextPageUrl = nextUrl
        }

        Timber.d("parseNextPageUrl(), nextPageUrl=[%s]", nextPageUrl)
        return nextPageUrl
    }
}
