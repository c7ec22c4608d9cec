/*
 * Immutable profile data attached to a navigation bar entry: name, avatar URL and identifier.
 */
package com.melvonex.android.tv.features.home

import androidx.compose.runtime.Immutable

@Immutable
data class ProfileUiView(
    val name: String,
    val avatarUrl: String,
    val id: String
)
