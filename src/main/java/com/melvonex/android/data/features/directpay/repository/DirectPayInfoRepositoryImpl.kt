/*
 * Implements the direct-pay repository on top of a Retrofit API. Info is fetched with the current
 * language, logged and mapped to a domain model. Purchase state is read from a given URL and
 * mapped; a 404 or 403 there becomes a DirectPayCheckUrlExpiredException instead. Actions are
 * posted to a URL and the reply is reduced to one message string, with error bodies decoded
 * through Moshi.
 */
package com.melvonex.android.data.features.directpay.repository

import com.melvonex.android.core.language.LocaleProvider
import com.melvonex.android.data.core.utils.mappers.Mapper
import com.melvonex.android.data.core.utils.mappers.NullableInputMapper
import com.melvonex.android.domain.features.directpay.model.DirectPayCheckUrlExpiredException
import com.melvonex.android.domain.features.directpay.model.DirectPayInfo
import com.melvonex.android.domain.features.directpay.model.PurchaseState
import com.melvonex.android.domain.features.directpay.repository.DirectPayInfoRepository
import com.talbevio.network.features.directpay.DirectPayApi
import com.talbevio.network.features.directpay.NetworkDirectPayInfo
import com.talbevio.network.features.directpay.NetworkDirectPayMessageDataWrapper
import com.talbevio.network.features.directpay.NetworkPurchaseState
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class DirectPayInfoRepositoryImpl @Inject constructor(
    private val directPayApi: DirectPayApi,
    private val directPayInfoMapper: Mapper<NetworkDirectPayInfo, DirectPayInfo>,
    private val purchaseStateMapper: NullableInputMapper<NetworkPurchaseState, PurchaseState>,
    private val localeProvider: LocaleProvider,
    private val moshi: Moshi,
) : DirectPayInfoRepository {
    override suspend fun getDirectPayInfo(): DirectPayInfo {
        val response = directPayApi.getInfo(localeProvider.getLanguage())
        Timber.d("info=%s", response)
        return directPayInfoMapper.map(response)
    }

    // Returns the body on success, otherwise the message parsed from the error body
    private fun parseErrorMessage(response: Response<String>): String {
        return if (response.isSuccessful) {
            response.body() ?: ""
        } else {
            // Any exception while reading or decoding the error body, such as malformed JSON,
            // yields an empty string, so a caller cannot tell a bad body from a missing message.
            try {
                val errorJson = response.errorBody()?.string() ?: ""
                val networkDirectPayMessageDataWrapperAdapter =
                    moshi.adapter(NetworkDirectPayMessageDataWrapper::class.java)
                val responseWrapper = networkDirectPayMessageDataWrapperAdapter.fromJson(errorJson)

                // Each missing level (wrapper, data, attributes or message) falls back to an empty
                // string.
                responseWrapper?.data?.attributes?.message ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * Only 404 and 403 count as non-retryable; every other code passes, including 200 and 5xx.
     */
    private fun isRetryableStatusCode(statusCode: Int): Boolean =
        statusCode !in listOf(HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_FORBIDDEN)

    @Throws(DirectPayCheckUrlExpiredException::class)
    override suspend fun getDirectPayState(url: String): PurchaseState {
        val state = directPayApi.getDirectPayState(url)
        // Example: a 404 throws here before the body is read. A 500 passes on, and because
        // Retrofit's body() is null for an unsuccessful response, the mapper then receives null.
        if (!isRetryableStatusCode(state.code())) {
            throw DirectPayCheckUrlExpiredException()
        }
        val purchaseState = purchaseStateMapper.map(state.body())
        return purchaseState
    }

    override suspend fun sendAction(url: String): String {
        val response = directPayApi.sendAction(url)
        return parseErrorMessage(response)
    }
}
