/*
 * Turns a list id, list url, chosen filters, the selected profile and the remote language into
 * paged list loads, and publishes the results as row, slider and grid paging flows plus one UI
 * state. Inputs are written to loadParams and baseForceFresh; combining the two builds
 * GetListUseCase.Params, and flatMapLatest swaps in a new pager for each new value, cancelling the
 * previous one. Callers feed paging status back through updateStateFromPaging, which sets the
 * loading, empty and error fields of viewState. Each list id change restarts a timer that forces a
 * fresh load every 30 minutes until the view model is cleared.
 */
package com.melvonex.android.tv.features.vitrine.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.melvonex.android.core.di.IoDispatcher
import com.melvonex.android.core.utils.ErrorFormatter
import com.melvonex.android.data.core.utils.ForceFresh
import com.melvonex.android.domain.features.list.models.BaseRow
import com.melvonex.android.domain.features.list.models.RowItem
import com.melvonex.android.domain.features.list.usecases.GetListUseCase
import com.melvonex.android.tv.core.extensions.StringResourceWrapper
import com.melvonex.android.tv.features.filter.SelectedFilters
import com.melvonex.android.tv.features.locale.LanguageProvider
import com.melvonex.android.tv.features.login.LoginStateProvider
import com.melvonex.android.tv.features.vitrine.VitrineHeaderStateFactory
import com.melvonex.android.tv.features.vitrine.domain.PagingStateWrapper
import com.melvonex.android.tv.features.vitrine.domain.VitrineLoadParams
import com.melvonex.android.tv.features.vitrine.view.data.GridVitrinePagingDataSource
import com.melvonex.android.tv.features.vitrine.view.data.ShowGridDataTypeException
import com.melvonex.android.tv.features.vitrine.view.data.VitrinePagerProvider
import com.melvonex.listrowfactory.ListRowFactory
import com.melvonex.listrowfactory.VitrineRow
import com.melvonex.shared.features.profile.ProfileManager
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the vitrine screen.
 *
 * ## Event flow
 *
 * All **persistent UI state** (loading flags, error messages, selected item,
 * etc.) lives in [VitrineContract.State] and is exposed via
 * [state]. The UI observes this StateFlow
 * once and renders from it.
 *
 * **Transient one-shot events** are emitted through
 * [effects]. [onEvent] receives
 * incoming UI events.
 *
 * @see VitrineContract
 */
@HiltViewModel
class VitrineViewModel @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val lazyLanguageProvider: Lazy<LanguageProvider>,
    private val lazyProfileManager: Lazy<ProfileManager>,
    private val lazyErrorFormatter: Lazy<ErrorFormatter>,
    private val savedStateHandle: SavedStateHandle,
    listRowFactory: Lazy<ListRowFactory>,
    private val vitrineHeaderStateFactory: Lazy<VitrineHeaderStateFactory>,
    private val gridPagingDataSourceProvider: Provider<GridVitrinePagingDataSource>,
    private val loginStateProvider: Lazy<LoginStateProvider>,
    private val pagerProvider: Lazy<PagerProvider>,
) : ViewModel(), VitrineContract {
    /**
     * Holds the periodic loop started by scheduleRefresh; updateListId always cancels it before
     * starting another, so that path keeps at most one loop running.
     */
    private var refreshJob: Job? = null

    init {
        // Init blocks and property initializers run in the order written, so this block comes
        // before the properties below exist and reads only the constructor parameter.
        Timber.d("savedStateHandle=%s", savedStateHandle.keys())
    }

    // ─── Transient Effects ──────────────────────────────────────────────

    private val effectChannel = Channel<VitrineContract.Effect>(Channel.UNLIMITED)

    /**
     * With an unlimited buffer trySend never fails for lack of room, and effects sent while
     * nothing collects wait in the channel; receiveAsFlow hands each effect to a single collector.
     */
    override val effects: Flow<VitrineContract.Effect> = effectChannel.receiveAsFlow()

    // ─── Persistent UI State ────────────────────────────────────────────

    private val viewState = MutableStateFlow(VitrineContract.State(isLoading = true))

    /**
     * A getter rather than an initializer: uiState is declared further down, so an initializer
     * here would read it before it is set.
     */
    override val state: StateFlow<VitrineContract.State>
        get() = uiState

    /**
     * Every new value written here (retry, language change, filters, timer) makes combine emit
     * again and so starts a fresh load with the current loadParams.
     */
    val baseForceFresh: MutableStateFlow<ForceFresh> = MutableStateFlow(ForceFresh())

    /**
     * Starts as null, which filterNotNull drops, so cleanAdapter sees nothing until updateListId
     * writes a value.
     */
    private val forceFreshInput: MutableStateFlow<ForceFresh?> = MutableStateFlow(null)

    // Forced refresh requests from list id changes; each one hides the grid
    val cleanAdapter: StateFlow<ForceFresh> = forceFreshInput
        .filterNotNull()
        .filter { it.forceFresh }
        .onEach { viewState.update { s -> s.copy(shouldShowGrid = false) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ForceFresh())

    /**
     * True each time the list id changes with a forced refresh while a screen collects it: the
     * screens then reload their adapters from the first page. The value at the time a screen
     * starts collecting is not replayed, as its adapter loads that list first anyway.
     */
    val forceFreshFlow: Flow<Boolean> = cleanAdapter.drop(1).map { it.forceFresh }

    /**
     * Holds tagId, listUrl, filters and profile; a load starts only once tagId or listUrl is set.
     */
    private val loadParams: MutableStateFlow<VitrineLoadParams> = MutableStateFlow(
        VitrineLoadParams(),
    )

    // Check if we should show grid mode or row mode based on parameters
    private val isGridMode: Boolean
        get() = savedStateHandle.get<Boolean>("is_grid") == true

    /**
     * Each call builds a separate chain, so baseRowsPaging and gridPagingData each combine the
     * inputs and build their own params. Example: tagId "12", no url, no profile gives
     * Params(tagId = "12", profileId = "", ...) with a plain Page type.
     */
    private fun createBaseDataLoadFlow(): Flow<GetListUseCase.Params> = combine(
        baseForceFresh,
        loadParams,
        ::Pair,
    ).onEach { (fresh, params) ->
        Timber.d("fresh=%s, loadParams=%s", fresh, params)
    }.onEach {
        // Runs before the filter, so any input change clears a shown error, even one that does not
        // start a load.
        clearError()
    }.filter { (_, params) ->
        params.tagId != null || params.listUrl != null
    }.map { (fresh, params) ->
        GetListUseCase.Params(
            tagId = params.tagId.orEmpty(),
            type = createPage(params.tagId, params.listUrl, params.filters),
            profileId = params.profile?.name.orEmpty(),
            forceFresh = fresh.forceFresh,
        )
    }

    /**
     * Login state and language are read when the params are built, not observed here. Example:
     * tagId "5" with filters "a=b" gives Filter; tagId "5" with filters "" gives Page; tagId null
     * gives WithUrl.
     */
    private fun createPage(tagId: String?, listUrl: String?, filters: String = ""): GetListUseCase.Type.Page =
        if (tagId != null && filters.isNotEmpty()) {
            // Chosen filters go after the list's path as its other_data part.
            GetListUseCase.Type.Page.Filter(
                tagId = tagId,
                isLoggedIn = loginStateProvider.get().isLoggedIn,
                filters = filters,
                language = languageProviderValue.getLanguageCode(),
            )
        } else if (tagId != null) {
            // A list id without filters loads the plain page for that id.
            GetListUseCase.Type.Page(
                tagId,
                loginStateProvider.get().isLoggedIn,
                languageProviderValue.getLanguageCode(),
            )
        } else {
            // The !! on listUrl holds because the filter in createBaseDataLoadFlow passes only
            // params whose tagId or listUrl is set, and this branch runs only when tagId is null.
            GetListUseCase.Type.Page.WithUrl(
                pageUrl = listUrl!!,
                isLoggedIn = loginStateProvider.get().isLoggedIn,
                language = languageProviderValue.getLanguageCode(),
            )
        }

    /**
     * The pager is picked from the grid flag and the page url; flatMapLatest drops the previous
     * pager's flow whenever new params arrive.
     */
    private val baseRowsPaging: Flow<PagingData<BaseRow<RowItem>>> =
        createBaseDataLoadFlow().flatMapLatest { params ->
            pagerProvider.get().providePager(isGridMode, params.type.url).flow
        }

    // Transform BaseRow flow to VitrineRow flow
    private val basePagingData: Flow<PagingData<VitrineRow<*>>> =
        baseRowsPaging
            .catch { throwable -> Timber.e(throwable) }
            .map { pagingData ->
                pagingData.map(listRowFactory.get()::createRow)
            }
            .map { pagingData ->
                pagingData.filter { row -> row.items.isNotEmpty() }
            }
            .cachedIn(viewModelScope)

    // Cached rows, transformed on the IO dispatcher
    val rows: Flow<PagingData<VitrineRow<*>>> =
        basePagingData
            .map { pagingData ->
                pagingData.filter { row -> row.isVisible }
            }
            .flowOn(ioDispatcher)
            .cachedIn(viewModelScope)

    // Dedicated slider/list path (does not affect grid).
    val sliderRows: Flow<PagingData<VitrineRow<*>>> =
        baseRowsPaging
            .map { pagingData ->
                pagingData.map(listRowFactory.get()::createSliderRow)
            }
            .cachedIn(viewModelScope)

    // Grid mode: use real paging so we can paginate.
    val gridPagingData: Flow<PagingData<RowItem>> =
        createBaseDataLoadFlow()
            .flatMapLatest { params -> createGridPager(params) }
            .catch { throwable -> Timber.e(throwable) }
            .flowOn(ioDispatcher)
            .cachedIn(viewModelScope)

    /**
     * Creates a paging pager for grid mode that paginates via [GridVitrinePagingDataSource].
     */
    private fun createGridPager(params: GetListUseCase.Params): Flow<PagingData<RowItem>> {
        // Uses VitrinePagerProvider directly, not the injected pagerProvider, and passes the
        // Provider's get as a factory, so the pager obtains its data source through the Provider
        // whenever it asks for one.
        return VitrinePagerProvider.createPager(
            isGridMode,
            params.type.url,
            gridPagingDataSourceProvider::get,
        ).flow
    }

    /**
     * A read-only view of viewState, served by the state getter above.
     */
    private val uiState = viewState.asStateFlow()

    val refreshTrigger = MutableStateFlow<ForceFresh?>(null)

    /**
     * Comes after every flow property above, so the observers started here find loadParams,
     * forceFreshInput and the paging flows already set.
     */
    init {
        Timber.i("init(%s)", this)
        observeProfile()
        observeLanguage()
        observeListId()
        observeListUrl()
    }

    fun onViewReady() {
    }

    /**
     * A getter, so each pass of the refresh loop reads the interval again.
     */
    private val refreshInterval
        get() = 30.minutes

    /**
     * Returns the profile manager, initializing it on first access.
     */
    private val profileManagerValue: ProfileManager
        get() = lazyProfileManager.get()

    private val errorFormatter: ErrorFormatter
        get() = lazyErrorFormatter.get()

    /**
     * With showExtraInfo false the header is cleared; otherwise the factory builds a header from
     * the item, whatever its type.
     */
    fun onItemSelected(item: Any?, showExtraInfo: Boolean) {
        Timber.i("onItemSelected(), item=%s, hasExtraBadges=%s", item, showExtraInfo)
        if (!showExtraInfo) {
            viewState.update { it.copy(selectedItem = null) }
            return
        }
        val header = vitrineHeaderStateFactory.get().createHeaderState(item)
        Timber.i("selectedItem=%s", header)
        viewState.update { it.copy(selectedItem = header) }
    }

    private var loadingClearJob: Job? = null

    /**
     * True shows at once; false is applied only after 250 ms, and any later call cancels that
     * pending clear. Example: false at 0 ms, then true at 100 ms, leaves isLoading true the whole
     * time.
     */
    fun updateIsLoading(isLoading: Boolean) {
        Timber.d("updateIsLoading=%s", isLoading)
        loadingClearJob?.cancel()
        if (isLoading) {
            viewState.update { it.copy(isLoading = true) }
        } else {
            loadingClearJob = viewModelScope.launch {
                delay(250L)
                viewState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * ShowGridDataTypeException is handled the same as null: the error fields are cleared, not
     * shown.
     */
    fun updateError(error: Throwable?) {
        if (error != null && error !is ShowGridDataTypeException) {
            val message = errorFormatter.format(error)
            viewState.update { it.copy(loadError = StringResourceWrapper(message), loadException = error) }
        } else {
            viewState.update { it.copy(loadError = null, loadException = null) }
        }
    }

    private fun clearError() {
        viewState.update { it.copy(loadError = null, loadException = null) }
    }

    fun updateIsEmpty(isEmpty: Boolean) {
        Timber.i("updateIsEmpty()=%s", isEmpty)
        viewState.update { it.copy(loadedNothing = isEmpty) }
    }

    /**
     * Loading, empty and error are applied in turn from one snapshot; a refresh also drops the
     * selected header, since its item may no longer be in the list.
     */
    fun updateStateFromPaging(pagingState: PagingStateWrapper) {
        Timber.i("updateStateFromPaging(%s),pagingState=%s ", this, pagingState)
        updateIsLoading(pagingState.isLoading)
        updateIsEmpty(pagingState.isEmpty)
        updateError(pagingState.error)
        if (pagingState.isRefreshing) {
            viewState.update { it.copy(selectedItem = null) }
        }
    }

    /**
     * Each pass waits refreshInterval and then forces a fresh load, so a loop started at a list
     * change reloads at 30, 60, 90 minutes and so on. Cancelling the job during delay throws
     * CancellationException and ends the loop.
     */
    private fun scheduleRefresh() {
        refreshJob = viewModelScope.launch {
            do {
                if (isActive.not()) {
                    Timber.tag("refresh").i("not active, breaking...")
                    return@launch
                }
                val delayDuration = refreshInterval
                Timber.tag("refresh").d("sleeping for %s  to refresh", delayDuration)
                delay(delayDuration)
                Timber.tag("refresh").v("going to fire refreshAdapter.update")
                baseForceFresh.update { ForceFresh.forceNow() }
            } while (isActive)
            Timber.tag("refresh").i("not active, breaking...")
        }
    }

    /**
     * Nulling the field after cancelling leaves no stale job for the next scheduleRefresh.
     */
    private fun cancelRefresh() {
        Timber.tag("refresh").v("cancel refresh")
        try {
            refreshJob?.cancel()
            refreshJob = null
        } catch (e: Exception) {
            Timber.tag("refresh").e(e, "While cancelling refreshJob")
        }
    }

    fun onRetryClicked() {
        retry()
    }

    /**
     * The refresh job runs in viewModelScope, which is cancelled on clear as well; cancelling it
     * here first logs the stop.
     */
    override fun onCleared() {
        Timber.v("onCleared(%s)", this)
        cancelRefresh()
        super.onCleared()
    }

    /**
     * Keeps loadParams as they are and forces a fresh load of the same list.
     */
    fun retry() {
        Timber.i("retry()")
        Timber.i("retry(), loadParams=[%s]", loadParams.value)
        baseForceFresh.update { ForceFresh.forceNow() }
    }

    /**
     * Only clears the load-more error; retryNextPage also sends the LoadMore effect that makes the
     * adapter fetch again.
     */
    fun retryLoadMore() {
        Timber.i("retryLoadMore()")
        viewState.update { it.copy(loadMoreError = null) }
    }

    /**
     * Loads the page that failed again: clears the load-more error and asks the screen's paging
     * adapter to retry through the LoadMore effect.
     */
    fun retryNextPage() {
        Timber.i("retryNextPage()")
        retryLoadMore()
        // Cannot fail for capacity on the unlimited channel, so the result is not checked.
        effectChannel.trySend(VitrineContract.Effect.LoadMore)
    }

    /**
     * Loads the list again with the filters chosen on the filter page: the chosen genre (if any)
     * becomes the list, and the other choices its filters. Null (no choice) clears the filters.
     */
    fun applyFilters(selectedFilters: SelectedFilters?) {
        Timber.i("applyFilters(), selectedFilters=[%s]", selectedFilters)
        // Example: tagId 7 with rawFilters "x" gives tagId "7" and filters "x", so createPage
        // picks Filter; null keeps the current tagId and sets filters to "".
        loadParams.update { params ->
            params.copy(
                tagId = selectedFilters?.tagId?.toString() ?: params.tagId,
                filters = selectedFilters?.rawFilters.orEmpty(),
            )
        }
        // Forces a load even when the new params equal the old ones, which combine alone would not
        // reload.
        baseForceFresh.update { ForceFresh.forceNow() }
    }

    /**
     * Retry on the error screen reloads the list from scratch.
     */
    fun onErrorFragmentRetryPressed() {
        retry()
    }

    // ─── Internal Helpers ──────────────────────────────────────────────

    private val languageProviderValue: LanguageProvider
        get() = lazyLanguageProvider.get()

    /**
     * Each emitted remote language forces a reload, so createPage reads the new language code.
     */
    private fun observeLanguage() {
        viewModelScope.launch {
            languageProviderValue
                .observeRemoteLanguage()
                .flowOn(ioDispatcher)
                .onEach {
                    baseForceFresh.update { ForceFresh.forceNow() }
                }
                .collect()
        }
    }

    /**
     * getStateFlow emits the current value first, null by default, which leaves tagId unchanged
     * until a url is set.
     */
    private fun observeListUrl() {
        savedStateHandle
            .getStateFlow<String?>("arg_list_url", null)
            .onEach {
                Timber.i("listUrl changed to=[%s]", it)
                // A new listUrl reaches loadParams and so starts a new load through combine.
                // A list given by its url is that list, not the default list id.
                loadParams.update { state -> state.copy(listUrl = it, tagId = if (it != null) null else state.tagId) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every value of the saved list id, the first included, goes through updateListId and its
     * duplicate check.
     */
    private fun observeListId() {
        viewModelScope.launch {
            savedStateHandle
                .getStateFlow<String?>("arg_vitrine_list_id", null)
                .collectLatest { listId ->
                    updateListId(listId)
                }
        }
    }

    /**
     * Returns early when the id equals the one in loadParams, so a repeated id neither restarts
     * the timer nor reloads. Writing the id back to saved state keeps the argument in step with
     * the list shown.
     */
    fun updateListId(listId: String?) {
        val listIdNow = loadParams.value.tagId
        Timber.i("updateListId(), listId=[%s], currentListId=[%s]", listId, listIdNow)
        if (listId == listIdNow) return
        cancelRefresh()
        scheduleRefresh()
        // Goes through cleanAdapter, which hides the grid and, through forceFreshFlow, tells
        // collecting screens to reload their adapters.
        forceFreshInput.update { ForceFresh.forceNow() }
        savedStateHandle["arg_vitrine_list_id"] = listId
        // The list id is the list to load; null (no id passed) keeps the current one.
        loadParams.update { it.copy(tagId = listId ?: it.tagId) }
        // The header is cleared 250 ms later, after the reload has begun, not at once.
        viewModelScope.launch {
            delay(250L)
            viewState.update { it.copy(selectedItem = null) }
        }
    }

    /**
     * A new profile changes loadParams, whose name becomes profileId in the next load.
     */
    private fun observeProfile() {
        profileManagerValue
            .getSelectedProfileFlow()
            .flowOn(ioDispatcher)
            .onEach { profile ->
                loadParams.update { it.copy(profile = profile) }
            }
            .launchIn(viewModelScope)
    }

    // ─── MVI Dispatch ──────────────────────────────────────────────────

    override fun onEvent(event: VitrineContract.Event) {
        // Events are only logged; no event changes state or sends an effect.
        Timber.i("event=[%s]", event)
    }
}
