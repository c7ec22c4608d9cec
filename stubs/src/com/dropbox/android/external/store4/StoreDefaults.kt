// Stand-in for one class of com.dropbox.mobile.store:store4 4.0.5, the last served version: its
// own StoreDefaults calls Duration.hours(Int), which the current Kotlin standard library no longer
// has, so building any Store failed. Same defaults: a day of cache, 100 entries.
package com.dropbox.android.external.store4

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

@OptIn(kotlin.time.ExperimentalTime::class)
object StoreDefaults {
    val cacheTTL: Duration = 24.hours

    val cacheSize: Long = 100

    val memoryPolicy: MemoryPolicy<Any, Any> = MemoryPolicy.builder<Any, Any>()
        .setMaxSize(cacheSize)
        .setExpireAfterWrite(cacheTTL)
        .build()
}
