/*
 * Builds the state for a crew member's bio screen and exposes it as LiveData, with one-shot error
 * messages on a separate stream. Each value on retrySignal starts a fresh liveData block. The
 * block reads the crew arguments from SavedStateHandle and first emits a loading state built from
 * them. It then fetches a Vitrine through either the search or the crew-bio use case and turns it
 * into the final state with toUiState and mergeCrew. If that fetch fails, resolveCrewState tries
 * getCrewBio with the language code, and if that also fails it posts an error event and emits an
 * empty, non-loading state.
 */
package com.melvonex.android.tv.features.crewbio

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.melvonex.android.core.di.DefaultDispatcher
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.core.utils.Event
import com.melvonex.android.core.utils.StringResource
import com.melvonex.android.core.utils.toEvent
import com.melvonex.android.domain.features.crewbio.usecases.GetCrewBioUseCase
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.CoverArt
import com.melvonex.android.domain.features.list.models.Crew
import com.melvonex.android.domain.features.list.models.Id
import com.melvonex.android.domain.features.list.models.Image
import com.melvonex.android.domain.features.list.models.Title
import com.melvonex.android.domain.features.list.models.Vitrine
import com.melvonex.android.domain.features.search.usecases.GetSearchUseCase
import com.melvonex.android.tv.commons.Retryable
import com.melvonex.android.tv.features.locale.LanguageProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * As a Retryable, the screen can call retry to run the whole load again, including the cached
 * loading state.
 */
@HiltViewModel
class CrewBioViewModel @Inject constructor(
    private val crewBioUseCase: GetCrewBioUseCase,
    private val searchUseCase: GetSearchUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val languageProvider: LanguageProvider,
    private val errorFormatter: ErrorFormatter,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel(), Retryable {


    /**
     * Error messages are wrapped in Event so each one is handled once. They are set with value
     * from the liveData block, which the androidx builder runs on the main dispatcher by default.
     */
    private val errorEvents = MutableLiveData<Event<StringResource>>()
    /**
     * The initial Any() makes switchMap run the load as soon as crewUiState is first observed.
     */
    private val retrySignal = MutableLiveData(Any())

    /**
     * Each new retry signal swaps in a new liveData block that starts from the beginning.
     */
    val crewUiState: LiveData<CrewUiState> = retrySignal.switchMap {
        liveData {
            val crewArg = savedStateHandle.get<CrewBioArgs>("args_crew_bio")
            // With no arguments the block emits no state at all, so the screen gets only the error
            // event.
            if (crewArg == null) {
                val error = MissingCrewArgException()
                errorEvents.value = errorFormatter.format(error).toEvent()
                return@liveData
            }

            try {
                // toCrew runs on the default dispatcher, and its result is shown while the network
                // call runs.
                val cachedCrew = withContext(defaultDispatcher) { crewArg.toCrew() }
                emitState(CrewUiState(isLoading = true, bio = cachedCrew))

                val crewBio = fetchCrewResponse(crewArg.linkKey)
                val resolvedState = toUiState(crewBio, crewArg)
                emitState(resolvedState)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Exception) {
                // Any other failure from the first fetch falls through to the second endpoint.
                emitState(resolveCrewState(crewArg))
            }
        }
    }

    fun getErrorEvents(): LiveData<Event<StringResource>> = errorEvents

    private suspend fun fetchCrewResponse(linkKey: String): Vitrine {
        // A null or false flag selects the tag-id call.
        val isSearchResult = savedStateHandle.get<Boolean>("arg_is_search_result")
        return withContext(viewModelScope.coroutineContext + ioDispatcher) {
            if (isSearchResult == true) {
                searchUseCase.search(GetSearchUseCase.Param(linkKey))
            } else {
                crewBioUseCase.getCrewBioByTagId(linkKey)
            }
        }
    }

    /**
     * Merges local [CrewBioArgs] with API [Crew] response.
     * API values take precedence, fallback to local if null/empty.
     */
    private fun mergeCrew(localCrew: CrewBioArgs, remoteCrew: Crew?): Crew {
        // Only title, bio, cover image url and birth year are filled. Every other field is left
        // blank.
        return Crew(
            id = Id(""),
            title = Title(
                persian = remoteCrew?.title?.persian?.takeIf { it.isNotEmpty() } ?: localCrew.title,
                english = remoteCrew?.title?.english ?: "",
            ),
            originalName = "",
            crewTitle = Crew.CrewTitle.empty(),
            gender = "",
            bio = remoteCrew?.bio?.takeIf { it.isNotEmpty() } ?: localCrew.bio,
            bioEnglish = "",
            coverArt = CoverArt(
                thumb = Image(
                    url = remoteCrew
                        ?.coverArt
                        ?.image
                        ?.url
                        ?.takeIf { it.isNotEmpty() && !it.contains(ARTBOARD_IMAGE_NAME) }
                        ?: localCrew.imageUrl,
                ),
            ),
            linkKey = "",
            birthDate = "",
            birthYear = remoteCrew?.birthYear?.takeIf { it.isNotEmpty() } ?: localCrew.birthYear,
            deathDate = "",
        )
    }

    /**
     * Only the first Movies row and the first item of the first Crews row are used. For example,
     * rowList [Crews(items = []), Movies(m)] gives movies = m and crews = null.
     */
    private fun toUiState(crewBio: Vitrine, crewBioArg: CrewBioArgs): CrewUiState {
        Timber.d("parseCrewData()")
        val movies = crewBio.rowList
            .filterIsInstance<BaseRow.Movies>()
            .firstOrNull()
        val crews = crewBio.rowList
            .filterIsInstance<BaseRow.Crews>()
            .firstOrNull()
            ?.items
            ?.firstOrNull()

        // When crews is null, every merged field comes from the arguments, except the English
        // title, which becomes empty.
        val crew = mergeCrew(crewBioArg, crews)
        return CrewUiState(
            isLoading = false,
            bio = crew,
            movies = movies,
        )
    }

    private suspend fun resolveCrewState(crewBioArg: CrewBioArgs): CrewUiState {
        Timber.d("shouldCallApi")
        return try {
            // Keeps the text after the last slash, so "a/b/123" becomes "123". A key with no slash
            // is used whole.
            val linkKey = crewBioArg.linkKey.substringAfterLast("/")
            val crewBio = withContext(viewModelScope.coroutineContext + ioDispatcher) {
                crewBioUseCase.getCrewBio(
                    languageProvider.getLanguageCode(),
                    linkKey
                )
            }
            toUiState(crewBio, crewBioArg)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Exception) {
            errorEvents.value = errorFormatter.format(t).toEvent()
            // This state has bio null, so it replaces the cached crew shown while loading.
            CrewUiState(isLoading = false)
        }
    }

    private suspend fun LiveDataScope<CrewUiState>.emitState(state: CrewUiState) {
        Timber.d("updateStateTo=%s", state)
        emit(state)
    }

    /**
     * Setting a new object re-triggers switchMap, even though nothing reads the value.
     */
    override fun retry() {
        retrySignal.value = Any()
    }

    data class CrewUiState(
        val isLoading: Boolean = false,
        val bio: Crew? = null,
        val movies: BaseRow.Movies? = null,
    ) {
        /**
         * These getters only forward to the constructor properties, so both names always agree.
         */
        val loading: Boolean
            get() = isLoading

        /** The crew member, local values first and then merged with the server's. */
        val crew: Crew?
            get() = bio

        val movieRow: BaseRow.Movies?
            get() = movies
    }

    companion object {
        /**
         * mergeCrew rejects any remote image URL that contains this name and uses the argument's
         * image URL instead.
         */
        const val ARTBOARD_IMAGE_NAME = "Artboard.png"
    }
}
