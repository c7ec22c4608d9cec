/*
 * Declares fetching a URL ahead of time and keeping its response body.
 */
package com.melvonex.android.tv.features.advertise

interface AdsPrefetch {
    suspend fun prefetch(url: String)
    var body: String?
}
