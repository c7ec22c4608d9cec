/*
 * Models the menu as exactly one of three states: loading, loaded with header menu items, or
 * failed with a StringResource message.
 */
package com.melvonex.android.tv.features.vitrine.domain

import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.domain.features.menu.models.HeaderMenuItem

// For menu state
sealed class MenuViewState {
    object Loading : MenuViewState()
    data class Loaded(val menuItems: List<HeaderMenuItem>) : MenuViewState()
    data class Failed(val message: StringResource) : MenuViewState()
}
