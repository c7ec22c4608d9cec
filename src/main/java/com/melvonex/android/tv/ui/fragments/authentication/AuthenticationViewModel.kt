/*
 * Exposes the authentication screen's about text and clears stored profiles once a login succeeds;
 * both run in the view model scope.
 */
package com.melvonex.android.tv.ui.fragments.authentication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvonex.android.core.extensions.stateIn
import com.melvonex.android.domain.features.about.usecases.GetAboutUseCase
import com.melvonex.shared.features.profile.ProfileManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    private val aboutUseCase: GetAboutUseCase,
    private val profileManager: ProfileManager
) : ViewModel() {
    /**
     * A result without data maps to an empty string, which is also the value held before the first
     * emission.
     */
    val aboutText: StateFlow<String> = aboutUseCase()
        .map { it.dataOrNull()?.about ?: "" }
        .stateIn(viewModelScope, "")

    fun onSuccessfulLogin() {
        viewModelScope.launch { profileManager.deleteAll() }
    }
}
