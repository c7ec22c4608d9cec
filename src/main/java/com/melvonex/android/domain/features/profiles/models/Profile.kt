/*
 * Holds one profile's display data and whether it is currently selected.
 */
package com.melvonex.android.domain.features.profiles.models

data class Profile(
    val name: String,
    val levelId: String,
    val avatarUrl: String,
    val ageRangeTitle: String,
    val isSelected: Boolean,
)
