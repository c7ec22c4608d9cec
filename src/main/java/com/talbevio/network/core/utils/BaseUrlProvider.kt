package com.talbevio.network.core.utils

import java.net.URL
import kotlinx.coroutines.flow.Flow

interface BaseUrlProvider {
    val baseUrl: String
    val customBaseUrl: String
    val isOverridden: Boolean
    fun supportsEndpoint(endpointType: EndpointType): Boolean = true
    fun observeEndpoints(): Flow<EndpointType>

    /**
     * Drops any endpoint override, so the next calls go to production again.
     */
    fun refresh() = clearSavedBaseUrl()

    /**
     * Saves the endpoint to use from now on; false when it is refused (an invalid custom URL).
     */
    fun updateEndpointType(endpointType: EndpointType): Boolean = false

    /**
     * Forgets the saved endpoint and custom URL.
     */
    fun clearSavedBaseUrl() {
    }

    /**
     * True only if the string parses as a URL and then converts to a URI; any exception yields
     * false.
     */
    fun isValidUrl(url: String): Boolean {
        return try {
            URL(url).toURI()
            true
        } catch (e: Exception) {
            false
        }
    }
}
