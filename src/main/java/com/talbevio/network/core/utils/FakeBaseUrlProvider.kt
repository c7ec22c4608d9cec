/*
 * Answers every BaseUrlProvider query with fixed values: empty URLs, no override, no endpoint
 * supported, and an endpoint flow that emits Production once and then completes.
 */
package com.talbevio.network.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeBaseUrlProvider : BaseUrlProvider {
    override val baseUrl: String
        get() = ""

    override val customBaseUrl: String
        get() = ""

    override val isOverridden: Boolean
        get() = false

    override fun supportsEndpoint(endpointType: EndpointType): Boolean {
        return false
    }

    override fun observeEndpoints(): Flow<EndpointType> {
        return flowOf(EndpointType.Production)
    }

    override fun refresh() {
    }
}
