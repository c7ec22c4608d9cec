package com.melvonex.shared.features.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One filter of the filter page, as shown: its options and how they are picked. A LIST filter has
 * exactly one selected option (the first one, "default", when nothing was chosen); a CHECKBOX
 * filter uses only its first option, which is on or off.
 */
@Parcelize
data class UiFilter(
    val options: List<Option>,
    val title: String,
    val key: String,
    val visualType: VisualType,
) : Parcelable {

    /**
     * Null when no option is selected.
     */
    val selectedOption: Option?
        get() = options.firstOrNull { it.isSelected }

    @Parcelize
    data class Option(
        val id: Int,
        val title: String,
        val value: String,
        val description: String? = null,
        val isSelected: Boolean = false,
    ) : Parcelable {
        /**
         * A checkbox option is checked when it is selected.
         */
        val isChecked: Boolean
            get() = isSelected
    }

    enum class VisualType {
        LIST,
        CHECKBOX,
    }
}
