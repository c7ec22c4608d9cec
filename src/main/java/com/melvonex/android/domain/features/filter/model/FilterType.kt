package com.melvonex.android.domain.features.filter.model

/**
 * How a filter is picked: as a single on/off check box, or one option of a list. NONE when the
 * server gives no known type. Same order as the network filter type, since values are carried
 * over by ordinal.
 */
enum class FilterType {
    CHECK_BOX,
    RADIO,
    NONE;

    companion object {
        fun from(ordinal: Int?): FilterType = entries.getOrNull(ordinal ?: -1) ?: NONE
    }
}
