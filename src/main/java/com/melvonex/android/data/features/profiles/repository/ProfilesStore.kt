/*
 * Wraps a Store4 store keyed by Unit, so it holds exactly one profile list. Its fetcher loads that
 * list from RemoteProfileDataSource on the IO dispatcher, and the injected Cache acts as its
 * source of truth. The class itself implements Store and forwards stream, clear and clearAll to
 * the built instance.
 */
package com.melvonex.android.data.features.profiles.repository

import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.data.core.utils.Cache
import com.melvonex.android.domain.features.profiles.models.Profile
import com.dropbox.android.external.store4.ExperimentalStoreApi
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class ProfilesStore @Inject constructor(
    private val remote: RemoteProfileDataSource,
    private val cache: Cache<Unit, List<Profile>, List<Profile>>,
    @IoDispatcher private val io: CoroutineDispatcher
) : Store<Unit, List<Profile>> {
    /**
     * Built once at construction. Fetched lists are written through cache::write and read back
     * through cache::read, so the stream emits what the cache holds rather than the fetcher's
     * result directly.
     */
    private val store: Store<Unit, List<Profile>> = StoreBuilder.from(
        Fetcher.of { _: Unit ->
            Timber.d("fetcher of network")
            withContext(io) {
                remote.getProfiles()
            }
        },
        sourceOfTruth = SourceOfTruth.of(
            cache::read,
            cache::write,
            cache::delete,
            cache::deleteAll,
        ),
    ).build()

    @ExperimentalStoreApi
    override suspend fun clearAll() {
        store.clearAll()
    }

    override fun stream(request: StoreRequest<Unit>): Flow<StoreResponse<List<Profile>>> {
        return store.stream(request)
    }

    /**
     * Every request uses the Unit key, so this clears the single cached list, including its entry
     * in the source of truth through cache::delete.
     */
    override suspend fun clear(key: Unit) {
        store.clear(key)
    }
}
