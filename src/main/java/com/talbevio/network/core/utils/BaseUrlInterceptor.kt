package com.talbevio.network.core.utils

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every call made against [PLACEHOLDER_BASE_URL] (the base URL the shared Retrofit is built
 * with) to the base URL that [baseUrlProvider] gives at the moment of the call, so a switch of
 * endpoint applies from the next request on. Absolute URLs that earlier answers carried are left
 * as they are.
 */
class BaseUrlInterceptor(
    private val baseUrlProvider: BaseUrlProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.url.host != PLACEHOLDER_HOST) {
            return chain.proceed(request)
        }
        val base = baseUrlProvider.baseUrl
            .let { if (it.endsWith("/")) it else "$it/" }
            .toHttpUrlOrNull()
            ?: throw IOException("Invalid base URL: ${baseUrlProvider.baseUrl}")
        // The path and query relative to the placeholder, e.g. "fa/v1/menu/menu/androidtv".
        val relative = request.url.toString().removePrefix(PLACEHOLDER_BASE_URL)
        val url = base.resolve(relative)
            ?: throw IOException("Cannot resolve $relative against $base")
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /**
         * A host that can never resolve (.invalid is reserved), so no call can reach it by
         * mistake.
         */
        const val PLACEHOLDER_BASE_URL = "http://base-url.invalid/"

        private val PLACEHOLDER_HOST = PLACEHOLDER_BASE_URL.toHttpUrl().host
    }
}
