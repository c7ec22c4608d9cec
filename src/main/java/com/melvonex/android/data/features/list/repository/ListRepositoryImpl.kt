/*
 * Loads and observes vitrine lists through a Store keyed by VitrineLoadKey. Each entry point
 * builds its key from the same four params fields, using the type's url as the key's url. One-shot
 * loads pick a fresh or a cached read from forceFresh. observeList turns the Store's response
 * stream into Result values.
 */
package com.melvonex.android.data.features.list.repository

import android.content.Context
import com.melvonex.android.core.extensions.toast
import com.melvonex.android.data.features.list.cache.VitrineCacheManager
import com.melvonex.android.data.features.list.daos.MoviesDao
import com.melvonex.android.data.features.list.di.VitrineLoadKey
import com.melvonex.android.data.features.list.mappers.VitrineListMapper
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.list.repo.ListRepository
import com.melvonex.android.domain.features.list.usecases.GetListUseCase
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.talbevio.network.features.vitrine.ListApi
import com.talbevio.network.features.vitrine.ListResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ListRepositoryImpl @Inject constructor(
    private val listApi: ListApi,
    private val mapper: VitrineListMapper,
    private val moviesDao: MoviesDao,
    @param:ApplicationContext private val context: Context,
    private val vitrineCacheManager: VitrineCacheManager,
    private val vitrineStore: Store<VitrineLoadKey, Vitrine>
) : ListRepository {

    private fun logCachedItems(cachedItems: List<*>) {
        context.toast("cachedItems=[${cachedItems.size}]")
    }

    /**
     * fresh(key) skips the Store's caches and fetches, while get(key) returns a cached value when
     * one exists and fetches otherwise; a failure from either reaches the caller as an exception.
     */
    override suspend fun loadListForGuest(params: GetListUseCase.Params): Vitrine {
        val tagKey = params.type.url

        val key = VitrineLoadKey(
            tagId = params.tagId,
            url = tagKey,
            profileId = params.profileId,
            isLoadMore = params.isLoadMore,
        )

        Timber.d("getListNoLogin(), params=[$params], key=[$key]")

        return if (params.forceFresh) {
            vitrineStore.fresh(key)
        } else {
            vitrineStore.get(key)
        }
    }

    /**
     * Builds the same key and makes the same fresh/get choice as the guest load, with only the log
     * line differing, so equal params from either path share one cache entry.
     */
    override suspend fun loadListForMember(params: GetListUseCase.Params): Vitrine {
        val tagKey = params.type.url

        Timber.d("getList(), url=[${tagKey}], fresh=[${params.forceFresh}]")

        val key = VitrineLoadKey(
            tagId = params.tagId,
            url = tagKey,
            profileId = params.profileId,
            isLoadMore = params.isLoadMore,
        )

        return if (params.forceFresh) {
            vitrineStore.fresh(key)
        } else {
            vitrineStore.get(key)
        }
    }

    override fun observeList(
        params: GetListUseCase.Params
    ): Flow<Result<Vitrine>> {
        val tagKey = params.type.url

        val key = VitrineLoadKey(
            tagId = params.tagId,
            url = tagKey,
            profileId = params.profileId,
            isLoadMore = params.isLoadMore,
        )

        // A fresh request skips cached values at the start, so the first data emitted comes from
        // the fetcher.
        val streamRequest = StoreRequest.fresh(key)
        return vitrineStore.stream(streamRequest)
            .onEach {
                Timber.tag("scroll").d("stream=[%s]", it)
            }
            // skip loading states before unwrapping the data
            .filterNot { it is StoreResponse.Loading }
            .map { it.requireData() }
            .map { Result.success(it) }
            .catch { e ->
                Timber.e(e, "mapping to failure with %s", e)
                // requireData throws on an error response or any other response without data;
                // catch turns that into a single failure, after which the flow completes, so
                // retrying needs a new observeList call.
                emit(Result.failure(e))
            }
    }


    private fun toVitrine(listResponse: ListResponse, url: String): Vitrine {

        // The result comes from the injected mapper alone.
        return mapper.map(listResponse)
    }
}
