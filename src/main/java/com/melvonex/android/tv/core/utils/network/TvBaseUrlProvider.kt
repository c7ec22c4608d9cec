/*
 * Works out the API base URL from saved endpoint settings and keeps two preference stores in step.
 * Each change writes the endpoint ordinal and custom URL first to the SharedPreferences from
 * DebugKeyValue, which the synchronous getters read. It then writes them to AppPreferences, whose
 * observed values feed the EndpointType flow. baseUrl uses the custom URL only when debug
 * eligibility holds, the saved ordinal is not Production and the URL is non-empty.
 */
package com.melvonex.android.tv.core.utils.network

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.melvonex.android.core.debug.DebugEligibility
import com.melvonex.android.core.debug.isEligible
import com.melvonex.android.tv.features.settings.customBaseUrlKey
import com.melvonex.android.tv.features.settings.endpointTypeKey
import com.melvonex.shared.features.debug.DebugKeyValue
import com.melvonex.shared.features.prefs.AppPreferences
import com.melvonex.update.models.UpdateViewState
import com.talbevio.network.core.utils.BaseUrlProvider
import com.talbevio.network.core.utils.EndpointType
import com.talbevio.network.core.utils.EndpointType.Type
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class TvBaseUrlProvider @Inject constructor(
    private val appPreferences: AppPreferences,
    private val debugEligibility: DebugEligibility,
    @param:ApplicationContext val context: Context,
) : BaseUrlProvider {
    /**
     * Defaults are read from the SharedPreferences getters once, when the provider is built, so
     * both flows start from the synchronously stored values.
     */
    private val customUrlFlow = appPreferences.observe(customBaseUrlKey, savedCustomUrl)
    private val endpointTypeIdFlow = appPreferences.observe(endpointTypeKey, savedEndpointOrdinal)
    /**
     * combine emits whenever either preference changes, pairing the latest ordinal with the latest
     * URL; Type.entries[id] throws if a stored ordinal is outside the enum's range.
     */
    private val endpointType: Flow<EndpointType> = endpointTypeIdFlow.combine(customUrlFlow) { id, url ->
        id to url
    }.map { (id, url) ->
        when (Type.entries[id]) {
            Type.Production -> EndpointType.Production
            Type.Custom -> EndpointType.Custom(url)
        }
    }

    /**
     * Returns false and writes nothing when the custom URL fails isValidUrl; otherwise both stores
     * are written and the result is true.
     */
    override fun updateEndpointType(endpointType: EndpointType): Boolean {
        when (endpointType) {
            is EndpointType.Custom -> {
                val url = endpointType.url
                if (!isValidUrl(url)) {
                    return false
                } else {
                    prefs.edit {
                        putInt(endpointTypeKey.name, Type.Custom.ordinal)
                    }
                    prefs.edit {
                        putString(customBaseUrlKey.name, url)
                    }

                    // runBlocking holds the calling thread until each AppPreferences save
                    // completes, so the observed flow has the new values before the method
                    // returns.
                    runBlocking {
                        appPreferences.save(endpointTypeKey, Type.Custom.ordinal)
                    }
                    runBlocking {
                        appPreferences.save(customBaseUrlKey, endpointType.url)
                    }
                    return true
                }
            }

            EndpointType.Production -> {
                prefs.edit {
                    putInt(endpointTypeKey.name, Type.Production.ordinal)
                }
                prefs.edit {
                    putString(customBaseUrlKey.name, UpdateViewState.NoUpdate.linkUrl)
                }

                runBlocking {
                    appPreferences.save(endpointTypeKey, Type.Production.ordinal)
                }
                runBlocking {
                    appPreferences.save(customBaseUrlKey, "")
                }
                return true
            }
        }
    }

    override fun observeEndpoints(): Flow<EndpointType> = endpointType

    /**
     * With the keys removed, the getters fall back to the Production ordinal and an empty URL, so
     * baseUrl returns the built-in address.
     */
    override fun clearSavedBaseUrl() {
        prefs.edit {
            remove(endpointTypeKey.name)
            remove(customBaseUrlKey.name)
        }
        runBlocking {
            appPreferences.save(endpointTypeKey, Type.Production.ordinal)
        }
        runBlocking {
            appPreferences.save(customBaseUrlKey, "")
        }
    }

    override val isOverridden: Boolean
        get() = savedEndpointOrdinal != Type.Production.ordinal

    /**
     * Example: an eligible build with the Custom ordinal saved but an empty URL still gets the
     * built-in address.
     */
    override val baseUrl: String
        get() = if (debugEligibility.isEligible && savedEndpointOrdinal != Type.Production.ordinal && savedCustomUrl.isNotEmpty()) {
            savedCustomUrl
        } else {
            "https://www.tvapp.example/api/"
        }

    /**
     * Keeps the text before the first "/api/"; a URL without that segment is returned whole.
     */
    override val customBaseUrl: String
        get() = baseUrl.substringBefore("/api/")

    val savedCustomUrl: String
        get() = prefs.getString(customBaseUrlKey.name, "").orEmpty()

    val prefs: SharedPreferences
        get() = DebugKeyValue.getPrefs(context)

    /**
     * A missing key reads as the Production ordinal, so isOverridden is false until an endpoint
     * type is saved.
     */
    val savedEndpointOrdinal: Int
        get() = prefs.getInt(endpointTypeKey.name, Type.Production.ordinal)

}
