/*
 * Converts a JSON object into a NetworkCrew and back, with all eleven fields held as nullable
 * strings. fromJson walks the object's names once and matches each against the options table. Each
 * value goes into a local that starts as null, so an absent key leaves its property null, and the
 * NetworkCrew is built only after endObject. toJson writes the same eleven names in a fixed order.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkCrewJsonAdapter(moshi: Moshi): JsonAdapter<NetworkCrew>() {
  /**
   * The position of a name in this table is the index that selectName returns, so the table must
   * stay in step with the when branches below. For example, "id" is 0 and "death_date" is 10, and
   * inserting a name in the middle shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_ar", "gender",
      "bio", "bio_en", "profile_image", "link_key", "birth_date", "birth_year", "death_date")

  /**
   * One String adapter serves all eleven fields, and Moshi's built-in string adapter reads a JSON
   * null as a Kotlin null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), 
      "id")

  public override fun fromJson(reader: JsonReader): NetworkCrew {
    var idAlias: String? = null
    var nameAlias: String? = null
    var nameArabicAlias: String? = null
    var genderAlias: String? = null
    var bioAlias: String? = null
    var bioEnglishAlias: String? = null
    var profileImageAlias: String? = null
    var linkKeyAlias: String? = null
    var birthDateAlias: String? = null
    var birthYearAlias: String? = null
    var deathDateAlias: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> idAlias = stringAdapter.fromJson(reader)
        1 -> nameAlias = stringAdapter.fromJson(reader)
        2 -> nameArabicAlias = stringAdapter.fromJson(reader)
        3 -> genderAlias = stringAdapter.fromJson(reader)
        4 -> bioAlias = stringAdapter.fromJson(reader)
        5 -> bioEnglishAlias = stringAdapter.fromJson(reader)
        6 -> profileImageAlias = stringAdapter.fromJson(reader)
        7 -> linkKeyAlias = stringAdapter.fromJson(reader)
        8 -> birthDateAlias = stringAdapter.fromJson(reader)
        9 -> birthYearAlias = stringAdapter.fromJson(reader)
        10 -> deathDateAlias = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkCrew(
        idAlias = idAlias,
        nameAlias = nameAlias,
        nameArabicAlias = nameArabicAlias,
        genderAlias = genderAlias,
        bioAlias = bioAlias,
        bioEnglishAlias = bioEnglishAlias,
        profileImageAlias = profileImageAlias,
        linkKeyAlias = linkKeyAlias,
        birthDateAlias = birthDateAlias,
        birthYearAlias = birthYearAlias,
        deathDateAlias = deathDateAlias
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkCrew?): Unit {
    if (value_ == null) {
      // Only a non-null value can be written. Nullable values need this adapter wrapped in
      // nullSafe(), which writes a JSON null instead of calling here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.idAlias)
    writer.name("name")
    stringAdapter.toJson(writer, value_.nameAlias)
    writer.name("name_ar")
    stringAdapter.toJson(writer, value_.nameArabicAlias)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.genderAlias)
    writer.name("bio")
    stringAdapter.toJson(writer, value_.bioAlias)
    writer.name("bio_en")
    stringAdapter.toJson(writer, value_.bioEnglishAlias)
    writer.name("profile_image")
    stringAdapter.toJson(writer, value_.profileImageAlias)
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKeyAlias)
    writer.name("birth_date")
    stringAdapter.toJson(writer, value_.birthDateAlias)
    writer.name("birth_year")
    stringAdapter.toJson(writer, value_.birthYearAlias)
    writer.name("death_date")
    stringAdapter.toJson(writer, value_.deathDateAlias)
    writer.endObject()
  }

  /**
   * The capacity of 33 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 11 for "NetworkCrew" and 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NetworkCrew").append(')')
    }
}
