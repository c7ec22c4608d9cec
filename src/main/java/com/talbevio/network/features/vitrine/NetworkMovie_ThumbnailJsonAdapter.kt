/*
 * Converts between a JSON object and NetworkMovie.Thumbnail with Moshi. fromJson reads keys in any
 * order and matches each against options by position. It hands each value to a per-type adapter
 * taken from the Moshi instance at construction, then builds the Thumbnail once the object closes.
 * toJson writes all 21 keys in one fixed order. Only "serial" is required; other keys that are
 * absent are left null, and keys not in the list are skipped.
 */
package com.talbevio.network.features.vitrine

import com.talbevio.network.core.utils.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import okio.ByteString

public class NetworkMovie_ThumbnailJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkMovie.Thumbnail>() {
  /**
   * Each name's index here is its branch number in fromJson's when, and "categories" at index 14
   * fills tags. Inserting or reordering names means renumbering those branches and keeping
   * toJson's key names in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pic", "movie_cover",
      "movie_title", "movie_title_en", "theme", "uid", "director", "descr", "avg_rate_label",
      "imdb_rate", "age_range", "pro_year", "language_info", "countries", "categories",
      "movie_logo", "duration", "badge", "serial", "commingsoon_txt", "last_watch")

  /**
   * Each delegate adapter is looked up once here and reused for every read and write; the last
   * argument is the property name passed to Moshi with the lookup.
   */
  private val picAdapter: JsonAdapter<NetworkPic?> = moshi.adapter(NetworkPic::class.java,
      emptySet(), "pic")

  /**
   * This one String adapter serves every string field; "movieCover" is just the first property
   * that uses it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "movieCover")

  private val themeAdapter: JsonAdapter<NetworkMovie.Theme?> = moshi.adapter(NetworkMovie.Theme::class.java,
      emptySet(), "theme")

  private val languageInfoAdapter: JsonAdapter<NetworkMovie.LanguageInfo?> =
      moshi.adapter(NetworkMovie.LanguageInfo::class.java, emptySet(), "languageInfo")

  /**
   * Types.newParameterizedType builds the List<NetworkMovie.Country> type, so Moshi supplies a
   * list adapter that reads each element as a Country.
   */
  private val countriesAdapter: JsonAdapter<List<NetworkMovie.Country>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkMovie.Country::class.java), emptySet(), "countries")

  private val tagsAdapter: JsonAdapter<List<NetworkTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkTag::class.java),
      emptySet(), "tags")

  private val durationAdapter: JsonAdapter<NetworkMovie.Duration?> =
      moshi.adapter(NetworkMovie.Duration::class.java, emptySet(), "duration")

  private val badgeAdapter: JsonAdapter<NetworkMovie.Badge?> =
      moshi.adapter(NetworkMovie.Badge::class.java, emptySet(), "badge")

  private val serialAdapter: JsonAdapter<NetworkMovie.Serial?> =
      moshi.adapter(NetworkMovie.Serial::class.java, emptySet(), "serial")

  /**
   * The RawJson qualifier makes Moshi look up a ByteString adapter registered for that annotation;
   * if the Moshi instance has none, building this class throws.
   */
  private val lastWatchAdapter: JsonAdapter<ByteString?> = moshi.adapter(ByteString::class.java,
      setOf(RawJson()), "lastWatch")

  /**
   * Every local starts null, so a key absent from the input stays null in the result; a key that
   * appears twice keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): NetworkMovie.Thumbnail {
    var pic: NetworkPic? = null
    var movieCover: String? = null
    var movieTitle: String? = null
    var movieTitleEn: String? = null
    var theme: NetworkMovie.Theme? = null
    var uid: String? = null
    var director: String? = null
    var descr: String? = null
    var avgRateLabel: String? = null
    var imdbRate: String? = null
    var ageRange: String? = null
    var proYear: String? = null
    var languageInfo: NetworkMovie.LanguageInfo? = null
    var countries: List<NetworkMovie.Country>? = null
    var tags: List<NetworkTag>? = null
    var movieLogo: String? = null
    var duration: NetworkMovie.Duration? = null
    var badge: NetworkMovie.Badge? = null
    var serial: NetworkMovie.Serial? = null
    var commingSoonTxt: String? = null
    var lastWatch: ByteString? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the list, which the
      // last branch skips along with its value.
      when (reader.selectName(options)) {
        0 -> pic = picAdapter.fromJson(reader)
        1 -> movieCover = stringAdapter.fromJson(reader)
        2 -> movieTitle = stringAdapter.fromJson(reader)
        3 -> movieTitleEn = stringAdapter.fromJson(reader)
        4 -> theme = themeAdapter.fromJson(reader)
        5 -> uid = stringAdapter.fromJson(reader)
        6 -> director = stringAdapter.fromJson(reader)
        7 -> descr = stringAdapter.fromJson(reader)
        8 -> avgRateLabel = stringAdapter.fromJson(reader)
        9 -> imdbRate = stringAdapter.fromJson(reader)
        10 -> ageRange = stringAdapter.fromJson(reader)
        11 -> proYear = stringAdapter.fromJson(reader)
        12 -> languageInfo = languageInfoAdapter.fromJson(reader)
        13 -> countries = countriesAdapter.fromJson(reader)
        14 -> tags = tagsAdapter.fromJson(reader)
        15 -> movieLogo = stringAdapter.fromJson(reader)
        16 -> duration = durationAdapter.fromJson(reader)
        17 -> badge = badgeAdapter.fromJson(reader)
        // An explicit JSON null for "serial" fails here with unexpectedNull, before the rest of
        // the object is read.
        18 -> serial = serialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial",
            "serial", reader)
        19 -> commingSoonTxt = stringAdapter.fromJson(reader)
        20 -> lastWatch = lastWatchAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; beginObject above throws if the reader is not at the
    // start of an object.
    reader.endObject()
    // If "serial" never appeared, missingProperty throws here. For example,
    // {"uid":"5","serial":{…}} gives uid "5", the serial value and null everywhere else.
    return NetworkMovie.Thumbnail(
        pic = pic,
        movieCover = movieCover,
        movieTitle = movieTitle,
        movieTitleEn = movieTitleEn,
        theme = theme,
        uid = uid,
        director = director,
        descr = descr,
        avgRateLabel = avgRateLabel,
        imdbRate = imdbRate,
        ageRange = ageRange,
        proYear = proYear,
        languageInfo = languageInfo,
        countries = countries,
        tags = tags,
        movieLogo = movieLogo,
        duration = duration,
        badge = badge,
        serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
        commingSoonTxt = commingSoonTxt,
        lastWatch = lastWatch
    )
  }

  /**
   * A null Thumbnail is refused outright. Every key is then written whatever its value, and null
   * fields go to the delegate adapters and the writer's own null handling.
   */
  public override fun toJson(writer: JsonWriter, value: NetworkMovie.Thumbnail?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pic")
    picAdapter.toJson(writer, value.pic)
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
    writer.name("director")
    stringAdapter.toJson(writer, value.director)
    writer.name("descr")
    stringAdapter.toJson(writer, value.descr)
    writer.name("avg_rate_label")
    stringAdapter.toJson(writer, value.avgRateLabel)
    writer.name("imdb_rate")
    stringAdapter.toJson(writer, value.imdbRate)
    writer.name("age_range")
    stringAdapter.toJson(writer, value.ageRange)
    writer.name("pro_year")
    stringAdapter.toJson(writer, value.proYear)
    writer.name("language_info")
    languageInfoAdapter.toJson(writer, value.languageInfo)
    writer.name("countries")
    countriesAdapter.toJson(writer, value.countries)
    // The tags property goes out under "categories", the same key fromJson reads into tags.
    writer.name("categories")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("movie_logo")
    stringAdapter.toJson(writer, value.movieLogo)
    writer.name("duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("serial")
    serialAdapter.toJson(writer, value.serial)
    writer.name("commingsoon_txt")
    stringAdapter.toJson(writer, value.commingSoonTxt)
    writer.name("last_watch")
    lastWatchAdapter.toJson(writer, value.lastWatch)
    writer.endObject()
  }

  /**
   * Returns a fixed label, "GeneratedJsonAdapter(NetworkMovie.Thumbnail)"; 44 is only the
   * builder's starting capacity.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkMovie.Thumbnail").append(')')
  }
}
