package com.talbevio.network.core.utils

import java.net.URL
import kotlinx.coroutines.flow.Flow

interface BaseUrlProvider {
    val baseUrl: String
    val customBaseUrl: String
    val isOverridden: Boolean
    fun supportsEndpoint(endpointType: EndpointType): Boolean
    fun observeEndpoints(): Flow<EndpointType>
    fun refresh()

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
