/*
 * Answers config requests from the bundled config.json asset instead of the network, and both
 * calls ignore the url. getAppUpdate parses the file through Moshi into a NetworkConfig, while
 * getRawAppUpdate returns the raw text as a response body.
 */
package com.melvonex.android.tv.features.update

import android.content.Context
import com.melvonex.update.api.ConfigApi
import com.melvonex.update.models.NetworkConfig
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import javax.inject.Inject
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class FakeConfigApi @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val moshi: Moshi
) : ConfigApi {
    fun readConfigJson(): String {
        return appContext.assets.open("config.json")
            .bufferedReader()
            .use(BufferedReader::readText)
    }

    override suspend fun getAppUpdate(url: String): NetworkConfig {
        // The asset is reread and parsed on every call. A file holding JSON null makes fromJson
        // return null, and the !! then throws.
        return moshi.adapter(NetworkConfig::class.java)
            .fromJson(readConfigJson())!!
            .also {
                Timber.d("fake.getAppUpdate=%s", it)
            }
    }

    override suspend fun getRawAppUpdate(url: String): ResponseBody {
        return readConfigJson().toResponseBody()
    }
}
