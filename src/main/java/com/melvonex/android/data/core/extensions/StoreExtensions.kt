/*
 * Adds Store4 shorthands for one-shot reads, continuous observation and store construction, plus a
 * wrapper that runs a source of truth's reads and writes on given dispatchers. The stream-based
 * readers drop loading and no-new-data responses and unwrap the rest with requireData, so an error
 * response surfaces as an exception rather than a value.
 */
package com.melvonex.android.data.core.extensions

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.temporal.TemporalAmount

/**
 * With forceFresh, the fetcher runs and the caches are skipped; otherwise a cached value is
 * returned when one is present, and the fetcher runs only on a miss.
 */
suspend inline fun <Key : Any, Output : Any> Store<Key, Output>.fetch(
  key: Key,
  forceFresh: Boolean = false,
): Output = if (forceFresh) fresh(key) else get(key)

// Bypasses the memory cache and returns the first response that carries a result.
suspend inline fun <Key : Any, Output : Any> Store<Key, Output>.fetchNoMemory(
  key: Key,
  forceFresh: Boolean = false,
): Output = if (forceFresh) {
  fresh(key)
} else {
  // With refresh false, this reads past the memory cache without forcing a fetch, and first()
  // suspends until a data or error response arrives.
  stream(StoreRequest.skipMemory(key, refresh = false))
    .filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
    .first()
    .requireData()
}

/**
 * For example, Duration.ofHours(1).instantAgo() is the instant one hour before now.
 */
fun TemporalAmount.instantAgo(): Instant = Instant.now().minus(this)

/**
 * Unlike fetch, the returned flow keeps emitting as stored data changes, and forceFresh also
 * starts a fetch alongside the cached emissions.
 */
fun <Key : Any, Output : Any> Store<Key, Output>.observe(
  key: Key,
  forceFresh: Boolean = false,
): Flow<Output> = stream(StoreRequest.cached(key, refresh = forceFresh))
  .filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
  .map { it.requireData() }

fun <Key : Any, Local : Any, Output : Any> newStoreBuilder(
  fetcher: Fetcher<Key, Local>,
  sourceOfTruth: SourceOfTruth<Key, Local, Output>,
): StoreBuilder<Key, Output> = StoreBuilder.from(fetcher, sourceOfTruth)

/**
 * Each call goes to the wrapped source of truth unchanged and only the coroutine context differs:
 * reads switch dispatcher via flowOn, while writes, deletes and deleteAll switch via withContext.
 */
fun <Key : Any, Local : Any, Output : Any> SourceOfTruth<Key, Local, Output>.usingDispatchers(
  readDispatcher: CoroutineDispatcher,
  writeDispatcher: CoroutineDispatcher,
): SourceOfTruth<Key, Local, Output> = object : SourceOfTruth<Key, Local, Output> {
  override fun reader(key: Key): Flow<Output?> =
    this@usingDispatchers.reader(key).flowOn(readDispatcher)

  override suspend fun write(key: Key, value: Local) {
    withContext(writeDispatcher) {
      this@usingDispatchers.write(key, value)
    }
  }

  override suspend fun delete(key: Key) {
    withContext(writeDispatcher) {
      this@usingDispatchers.delete(key)
    }
  }

  override suspend fun deleteAll() {
    withContext(writeDispatcher) {
      this@usingDispatchers.deleteAll()
    }
  }
}

/**
 * Drops loading and no-new-data responses and unwraps the data of the rest; an error response
 * throws its error downstream.
 */
fun <Output : Any> Flow<StoreResponse<Output>>.observe(): Flow<Output> =
  filterNot { it is StoreResponse.Loading || it is StoreResponse.NoNewData }
    .map { it.requireData() }
