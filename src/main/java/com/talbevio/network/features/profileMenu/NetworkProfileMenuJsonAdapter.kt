/*
 * Maps NetworkProfileMenu to and from a JSON object with one key, main_menu. The list it holds is
 * handled by a Moshi adapter for List of NetworkProfileMenuItem, and that adapter decodes each
 * element with the adapter Moshi resolves for the item type. Unknown keys are skipped.
 */
package com.talbevio.network.features.profileMenu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NetworkProfileMenuJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkProfileMenu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main_menu")

  /**
   * MutableList is the raw type here because a Kotlin List maps to java.util.List on the JVM, so
   * this adapter serves the declared List field.
   */
  private val listOfNetworkProfileMenuItemAdapter: JsonAdapter<List<NetworkProfileMenuItem>> =
      moshi.adapter<List<NetworkProfileMenuItem>>(Types.newParameterizedType(MutableList::class.java,
      NetworkProfileMenuItem::class.java), emptySet(), "mainMenu")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NetworkProfileMenu").append(')') }

  /**
   * An absent main_menu leaves the menu holding null rather than an empty list, while an explicit
   * [] gives an empty list.
   */
  public override fun fromJson(reader: JsonReader): NetworkProfileMenu {
    var mainMenu: List<NetworkProfileMenuItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mainMenu = listOfNetworkProfileMenuItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetworkProfileMenu(
        mainMenu = mainMenu
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkProfileMenu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main_menu")
    // The value is read through the getter because mainMenu is private to the data class.
    listOfNetworkProfileMenuItemAdapter.toJson(writer, value_.getMainMenuItems())
    writer.endObject()
  }
}
