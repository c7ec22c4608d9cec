/*
 * Converts CommentAttributes to and from JSON, using the same keys the data class declares.
 * Reading walks the object once. It matches each key against the options table to get an index,
 * then passes the value to a string, boolean or Stats adapter taken from the Moshi instance at
 * construction. Unknown keys are skipped. Writing emits all ten keys in a fixed order and passes
 * null properties on to those delegate adapters.
 */
package com.talbevio.network.features.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CommentAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CommentAttributes>() {

    /**
     * The order of these names sets the indices used in fromJson: username is 0 and dislike is 9,
     * so adding or reordering a key means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "name", "userid", "sdate", "profile_img", "body", "top_comment",
        "commentid", "like", "dislike"
    )

    /**
     * One string adapter is shared by all seven string properties.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "username")

    /**
     * javaObjectType asks for the boxed Boolean type, which matches the nullable isTopComment
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isTopComment")

    /**
     * Both likeStats and dislikeStats are decoded by this single Stats adapter.
     */
    private val statsAdapter: JsonAdapter<Stats?> =
        moshi.adapter<Stats?>(Stats::class.java, emptySet(), "likeStats")

    /**
     * Each local starts as null, so a key missing from the JSON leaves that property null, and a
     * key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CommentAttributes {
        reader.beginObject()
        var username: String? = null
        var name: String? = null
        var userId: String? = null
        var date: String? = null
        var profileImage: String? = null
        var body: String? = null
        var isTopComment: Boolean? = null
        var id: String? = null
        var likeStats: Stats? = null
        var dislikeStats: Stats? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> userId = stringAdapter.fromJson(reader)
                3 -> date = stringAdapter.fromJson(reader)
                4 -> profileImage = stringAdapter.fromJson(reader)
                5 -> body = stringAdapter.fromJson(reader)
                6 -> isTopComment = booleanAdapter.fromJson(reader)
                7 -> id = stringAdapter.fromJson(reader)
                8 -> likeStats = statsAdapter.fromJson(reader)
                9 -> dislikeStats = statsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed before hasNext runs again, so
                    // the reader moves on to the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommentAttributes(
            username, name, userId, date, profileImage, body, isTopComment, id, likeStats,
            dislikeStats
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentAttributes?) {
        // A null value is rejected here; to write null, callers must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("userid")
        stringAdapter.toJson(writer, value.userId)
        writer.name("sdate")
        stringAdapter.toJson(writer, value.date)
        writer.name("profile_img")
        stringAdapter.toJson(writer, value.profileImage)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("top_comment")
        booleanAdapter.toJson(writer, value.isTopComment)
        writer.name("commentid")
        stringAdapter.toJson(writer, value.id)
        writer.name("like")
        statsAdapter.toJson(writer, value.likeStats)
        writer.name("dislike")
        statsAdapter.toJson(writer, value.dislikeStats)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentAttributes)"
    }

}
