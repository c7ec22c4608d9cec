/*
 * Chooses a row id by precedence: TAG rows get the output type's key name, a dash and the numeric
 * id, then a non-blank url, then a non-blank tag id, then non-blank link text. If none of these
 * apply, unknownRowKey is returned.
 */
package com.melvonex.android.data.features.list.cache

import com.talbevio.network.features.vitrine.rows.NetworkRow
import javax.inject.Inject

class UniqueRowIdGeneratorDefault @Inject constructor() : RowUniqueIdGenerator {

  override fun generateId(networkRow: NetworkRow): String {
    with(networkRow) {
      var rowId: String? = tagId
      if (outputType == NetworkRow.OutputType.TAG) {
        rowId = outputType?.keyName + "-" + numericId
      } else if (!url.isNullOrBlank()) {
        rowId = url
      } else if (rowId.isNullOrBlank()) {
        val urlGeneratedRowId = linkText
        rowId = if (urlGeneratedRowId.isNullOrBlank()) unknownRowKey else urlGeneratedRowId
      }
      return rowId ?: unknownRowKey
    }
  }

  companion object {
    const val unknownRowKey = "unknown_row_key"
  }
}
