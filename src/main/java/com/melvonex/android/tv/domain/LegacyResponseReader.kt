/*
 * Parses legacy JSON answers. read wraps a Retrofit call in a Single that executes it on
 * subscription, checks the status and the body, and converts the body with a Gson instance that
 * has its own adapter for sections. The nested deserializer picks each section's item class from
 * its output_type and lets Gson read the items as that class.
 */
package com.melvonex.android.tv.domain

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melvonex.android.tv.models.entities.LinkType
import com.melvonex.android.tv.models.entities.ListDataItem
import com.melvonex.android.tv.models.entities.VitrineSectionData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a legacy call off the main thread and reads its body with Gson, answering on the main
 * thread. An unsuccessful HTTP status fails the Single with [HttpException].
 */
@Singleton
class LegacyResponseReader @Inject constructor() {

    /**
     * Exposed, and any VitrineSectionData nested anywhere in a parsed type goes through
     * VitrineSectionDeserializer.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(VitrineSectionData::class.java, VitrineSectionDeserializer())
        .create()

    /**
     * The call factory runs inside fromCallable, so nothing is sent until subscription, and each
     * subscription sends a new request.
     */
    fun <T> read(type: Class<T>, call: () -> Call<ResponseBody>): Single<T> =
        Single.fromCallable {
            val response: Response<ResponseBody> = call().execute()
            // Any status outside 200 to 299 fails here, before the body is read.
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()?.string() ?: throw IOException("Empty body")
            // fromJson gives null for an empty or literal-null body, and RxJava forbids a null
            // result from fromCallable, so null is turned into an error.
            gson.fromJson(body, type) ?: throw IOException("Empty body")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A section's items are read as the kind its output_type names; unknown kinds are dropped.
     */
    private class VitrineSectionDeserializer : JsonDeserializer<VitrineSectionData> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): VitrineSectionData {
            val obj = json.asJsonObject
            val type = obj.stringOrNull("output_type")
            // Example: output_type "brick" reads each item as PosterBrick, while a missing or
            // unknown type gives null here.
            val itemClass: Class<out ListDataItem>? = when (type) {
                "movie", "movie_thumbnail", "thumbnail" -> ListDataItem.MovieThumbnail::class.java
                "thumbplay" -> ListDataItem.MovieThumbPlay::class.java
                "poster_brick", "brick" -> ListDataItem.PosterBrick::class.java
                "tag" -> ListDataItem.Tag::class.java
                "crew" -> ListDataItem.CrewBio::class.java
                "headerslider" -> ListDataItem.HeaderSlider::class.java
                "livetv" -> ListDataItem.LiveTv::class.java
                "theater" -> ListDataItem.MovieTheater::class.java
                "app_update" -> ListDataItem.AppUpdate::class.java
                else -> null
            }
            // A missing or non-array data field, or a null item class, yields an empty list
            // instead of failing the whole response.
            val items = obj.get("data")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.mapNotNull { item -> itemClass?.let { context.deserialize<ListDataItem>(item, it) } }
                .orEmpty()
            return VitrineSectionData(
                id = obj.get("id")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull(),
                title = obj.stringOrNull("title"),
                type = type,
                linkKey = obj.stringOrNull("link_key"),
                linkType = obj.stringOrNull("link_type")?.let { LinkType.fromValue(it) },
                data = items,
            )
        }

        // Null for a missing key, JSON null, an object or an array; numbers and booleans come back
        // as their text.
        private fun JsonObject.stringOrNull(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString
    }
}
