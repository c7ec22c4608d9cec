/*
 * Maps the nested object with keys "thumbplay_img_s", "thumbplay_img_m" and "thumbplay_img_b" to
 * the small, medium and big URLs of ThumbPlayImages, and back. All three are optional strings, and
 * unknown keys are skipped.
 */
package com.talbevio.network.features.vitrine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetworkMovie_Thumbplay_ThumbPlayImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Thumbplay.ThumbPlayImages>() {
  /**
   * Index 0, 1 or 2 selects smallUrl, mediumUrl or bigUrl in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbplay_img_s",
      "thumbplay_img_m", "thumbplay_img_b")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "smallUrl")

  /**
   * No field is required, so {} yields an instance with all three URLs null, and a repeated key
   * keeps its last value.
   */
  public override fun fromJson(reader: JsonReader):
      NetworkMovie.Thumbplay.ThumbPlayImages {
    var smallUrl: String? = null
    var mediumUrl: String? = null
    var bigUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> smallUrl = stringAdapter.fromJson(reader)
        1 -> mediumUrl = stringAdapter.fromJson(reader)
        2 -> bigUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkMovie.Thumbplay.ThumbPlayImages(
        smallUrl = smallUrl,
        mediumUrl = mediumUrl,
        bigUrl = bigUrl
    )
  }

  /**
   * Writes the three keys in small, medium, big order; a null value throws rather than writing
   * JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Thumbplay.ThumbPlayImages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbplay_img_s")
    stringAdapter.toJson(writer, value.smallUrl)
    writer.name("thumbplay_img_m")
    stringAdapter.toJson(writer, value.mediumUrl)
    writer.name("thumbplay_img_b")
    stringAdapter.toJson(writer, value.bigUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Thumbplay.ThumbPlayImages")
      .append(')')
  }
}
