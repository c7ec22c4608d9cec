/*
 * Converts between a JSON object and NetworkMovie.Thumbplay with Moshi. fromJson matches keys by
 * their position in options and passes each value to a delegate adapter, and the nested
 * "thumbplay" object goes through the ThumbPlayImages adapter. It then builds the Thumbplay after
 * the object closes, with "serial" required and every other key optional. toJson writes the 11
 * keys in one fixed order.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.core.utils.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okio.ByteString

public class NetworkMovie_ThumbplayJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Thumbplay>() {
  /**
   * Each name's position is the branch number in fromJson; for example "thumbplay" at 0 fills
   * thumbPlayImages. Reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("thumbplay", "movie_cover",
      "movie_title", "movie_title_en", "theme", "uid", "badge", "descr", "serial",
      "commingsoon_txt", "last_watch")

  /**
   * Looked up once from Moshi for the nested "thumbplay" object and reused on every call.
   */
  private val thumbPlayImagesAdapter: JsonAdapter<NetworkMovie.Thumbplay.ThumbPlayImages?> =
      moshi.adapter(NetworkMovie.Thumbplay.ThumbPlayImages::class.java, emptySet(), "thumbPlayImages")

  /**
   * Shared by every string field; "movieCover" is only the first property that uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "movieCover")

  private val themeAdapter: JsonAdapter<NetworkMovie.Theme?> = moshi.adapter(NetworkMovie.Theme::class.java,
      emptySet(), "theme")

  private val badgeAdapter: JsonAdapter<NetworkMovie.Badge?> =
      moshi.adapter(NetworkMovie.Badge::class.java, emptySet(), "badge")

  private val serialAdapter: JsonAdapter<NetworkMovie.Serial?> =
      moshi.adapter(NetworkMovie.Serial::class.java, emptySet(), "serial")

  /**
   * Needs a ByteString adapter registered for RawJson in the Moshi instance, or construction
   * throws.
   */
  private val lastWatchAdapter: JsonAdapter<ByteString?> = moshi.adapter(ByteString::class.java,
      setOf(RawJson()), "lastWatch")

  /**
   * Absent keys leave their locals null, and a repeated key keeps the last value read.
   */
  public override fun fromJson(reader: JsonReader): NetworkMovie.Thumbplay {
    var thumbPlayImages: NetworkMovie.Thumbplay.ThumbPlayImages? = null
    var movieCover: String? = null
    var movieTitle: String? = null
    var movieTitleEn: String? = null
    var theme: NetworkMovie.Theme? = null
    var uid: String? = null
    var badge: NetworkMovie.Badge? = null
    var descr: String? = null
    var serial: NetworkMovie.Serial? = null
    var commingSoonTxt: String? = null
    var lastWatch: ByteString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> thumbPlayImages = thumbPlayImagesAdapter.fromJson(reader)
        1 -> movieCover = stringAdapter.fromJson(reader)
        2 -> movieTitle = stringAdapter.fromJson(reader)
        3 -> movieTitleEn = stringAdapter.fromJson(reader)
        4 -> theme = themeAdapter.fromJson(reader)
        5 -> uid = stringAdapter.fromJson(reader)
        6 -> badge = badgeAdapter.fromJson(reader)
        7 -> descr = stringAdapter.fromJson(reader)
        // A literal null under "serial" throws at once instead of being stored.
        8 -> serial = serialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial",
            "serial", reader)
        9 -> commingSoonTxt = stringAdapter.fromJson(reader)
        10 -> lastWatch = lastWatchAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A "serial" key that never appeared throws missingProperty here, so no Thumbplay is built
    // without one.
    return NetworkMovie.Thumbplay(
        thumbPlayImages = thumbPlayImages,
        movieCover = movieCover,
        movieTitle = movieTitle,
        movieTitleEn = movieTitleEn,
        theme = theme,
        uid = uid,
        badge = badge,
        descr = descr,
        serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
        commingSoonTxt = commingSoonTxt,
        lastWatch = lastWatch
    )
  }

  /**
   * A null value throws; otherwise all 11 names are written, including those whose values are
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Thumbplay?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("thumbplay")
    thumbPlayImagesAdapter.toJson(writer, value.thumbPlayImages)
    writer.name("movie_cover")
    stringAdapter.toJson(writer, value.movieCover)
    writer.name("movie_title")
    stringAdapter.toJson(writer, value.movieTitle)
    writer.name("movie_title_en")
    stringAdapter.toJson(writer, value.movieTitleEn)
    writer.name("theme")
    themeAdapter.toJson(writer, value.theme)
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("descr")
    stringAdapter.toJson(writer, value.descr)
    writer.name("serial")
    serialAdapter.toJson(writer, value.serial)
    writer.name("commingsoon_txt")
    stringAdapter.toJson(writer, value.commingSoonTxt)
    writer.name("last_watch")
    lastWatchAdapter.toJson(writer, value.lastWatch)
    writer.endObject()
  }

  /**
   * Fixed label naming the target type; 44 is the builder's starting capacity.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Thumbplay").append(')')
  }
}
