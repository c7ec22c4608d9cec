/*
 * Reads and writes HeaderSliderItemDto as a JSON object, mapping fourteen keys through the options
 * table to local slots and back. fromJson fills the slots in whatever order the keys appear, then
 * builds the DTO after endObject. toJson writes every key in the fixed table order. Six delegate
 * adapters, taken from the Moshi instance at construction, do the work for each value: strings,
 * LinkType, ScheduleDto, nullable Boolean, string lists and ButtonDto lists.
 */
package com.talbevio.network.features.vitrine.rows.headerslider

import com.talbevio.network.features.vitrine.LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class HeaderSliderItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeaderSliderItemDto>() {
  /**
   * Positions 0 to 13 here are the numbers that the when in fromJson switches on, so inserting or
   * reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link_key", "link_type",
      "link_text", "schedule", "uid", "is_series", "content_desc", "title", "desc", "logo",
      "cover_desktop", "cover_mobile", "cover", "btns")

  /**
   * Shared by all seven text fields: linkKey, linkText, uid, contentDescription, title, desc and
   * logoUrl.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "linkKey")

  private val linkTypeAdapter: JsonAdapter<LinkType?> = moshi.adapter<LinkType?>(LinkType::class.java,
      emptySet(), "linkType")

  private val scheduleAdapter: JsonAdapter<ScheduleDto?> = moshi.adapter<ScheduleDto?>(ScheduleDto::class.java,
      emptySet(), "schedule")

  /**
   * javaObjectType requests the boxed java.lang.Boolean rather than the primitive type, which
   * matches the nullable isSeries property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isSeries")

  /**
   * Builds the List<String> type at runtime so that Moshi returns a collection adapter. This one
   * instance serves the desktop, mobile and plain cover lists.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "desktopCovers")

  private val buttonListAdapter: JsonAdapter<List<ButtonDto>?> =
      moshi.adapter<List<ButtonDto>?>(Types.newParameterizedType(List::class.java,
      ButtonDto::class.java), emptySet(), "buttons")

  /**
   * 41 is the exact length of the label: 21 prefix characters, 19 for HeaderSliderItemDto and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("HeaderSliderItemDto").append(')') }

  public override fun fromJson(reader: JsonReader): HeaderSliderItemDto {
    var linkKey: String? = null
    var linkType: LinkType? = null
    var linkText: String? = null
    var schedule: ScheduleDto? = null
    var uid: String? = null
    var isSeries: Boolean? = null
    var contentDescription: String? = null
    var title: String? = null
    var desc: String? = null
    var logoUrl: String? = null
    var desktopCovers: List<String>? = null
    var mobileCovers: List<String>? = null
    var covers: List<String>? = null
    var buttons: List<ButtonDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"title":"A","extra":1} gives index 7 for title and -1 for extra, so only
      // title is set and the other thirteen fields stay null.
      when (reader.selectName(options)) {
        0 -> linkKey = stringAdapter.fromJson(reader)
        1 -> linkType = linkTypeAdapter.fromJson(reader)
        2 -> linkText = stringAdapter.fromJson(reader)
        3 -> schedule = scheduleAdapter.fromJson(reader)
        4 -> uid = stringAdapter.fromJson(reader)
        5 -> isSeries = booleanAdapter.fromJson(reader)
        6 -> contentDescription = stringAdapter.fromJson(reader)
        7 -> title = stringAdapter.fromJson(reader)
        8 -> desc = stringAdapter.fromJson(reader)
        9 -> logoUrl = stringAdapter.fromJson(reader)
        10 -> desktopCovers = stringListAdapter.fromJson(reader)
        11 -> mobileCovers = stringListAdapter.fromJson(reader)
        12 -> covers = stringListAdapter.fromJson(reader)
        13 -> buttons = buttonListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value unread for the next pass of the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A slot keeps the last value seen if its key repeats in the object.
    return HeaderSliderItemDto(
        linkKey = linkKey,
        linkType = linkType,
        linkText = linkText,
        schedule = schedule,
        uid = uid,
        isSeries = isSeries,
        contentDescription = contentDescription,
        title = title,
        desc = desc,
        logoUrl = logoUrl,
        desktopCovers = desktopCovers,
        mobileCovers = mobileCovers,
        covers = covers,
        buttons = buttons,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeaderSliderItemDto?) {
    // A null DTO is rejected instead of written. Callers that need a JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still pass through their adapters after the name is written. Whether the
    // pair appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("link_key")
    stringAdapter.toJson(writer, value_.linkKey)
    writer.name("link_type")
    linkTypeAdapter.toJson(writer, value_.linkType)
    writer.name("link_text")
    stringAdapter.toJson(writer, value_.linkText)
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("is_series")
    booleanAdapter.toJson(writer, value_.isSeries)
    writer.name("content_desc")
    stringAdapter.toJson(writer, value_.contentDescription)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("cover_desktop")
    stringListAdapter.toJson(writer, value_.desktopCovers)
    writer.name("cover_mobile")
    stringListAdapter.toJson(writer, value_.mobileCovers)
    writer.name("cover")
    stringListAdapter.toJson(writer, value_.covers)
    writer.name("btns")
    buttonListAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
