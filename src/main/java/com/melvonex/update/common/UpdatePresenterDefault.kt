/*
 * Drives the app-update screen by fetching the remote config, asking the updater to apply the
 * update it describes, and folding the updater's dialog state, its download progress and the APK
 * installer's state into one observable state. Changes that persist go into a state flow. One-time
 * notices such as download started, progress, finished or failed go out as effects. User actions
 * arrive through onEvent and lead to a store page, a download, an install, the install-permission
 * settings, or a request to open the main activity. All work is launched in the presenter's own
 * MainScope, so state updates and handlers run on the main dispatcher.
 */
package com.melvonex.update.common

import android.content.Context
import com.melvonex.update.AppConfigFetcher
import com.melvonex.update.appUpdater
import com.melvonex.update.isStoreDialogShown
import com.melvonex.update.models.FileUpdateDownloadState
import com.melvonex.update.models.Update
import com.melvonex.update.models.UpdateViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class UpdatePresenterDefault(
    configFetcher: AppConfigFetcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context,
    private val apkInstaller: ApkInstaller,
) : UpdatePresenter, CoroutineScope {
    override val appConfigFetcher: AppConfigFetcher = configFetcher
    private val scope: CoroutineScope = MainScope()
    /**
     * Scope calls on this class use the private MainScope's context, so each bare launch below is
     * a child of that scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Unlimited capacity means send never suspends, so effects emitted while nobody collects are
     * queued rather than dropped; receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<UpdateContract.Effect>(Channel.UNLIMITED)
    override val effects: Flow<UpdateContract.Effect> =
        effectChannel.receiveAsFlow()
    /**
     * The state starts with isLoading true, so the UI shows loading before init has run.
     */
    private val mutableState = MutableStateFlow(UpdateContract.State(isLoading = true))
    override val state: StateFlow<UpdateContract.State> = mutableState.asStateFlow()

    /**
     * These three collectors start at construction and each runs until the scope is cancelled,
     * feeding updater and installer changes into the handlers below.
     */
    init {
        Timber.d("init(%s), state=%s", this, state.value)
        launch {
            appConfigFetcher.appUpdater.state.collect {
                handleUpdateViewState(it)
            }
        }
        launch {
            appConfigFetcher.appUpdater.downloadState.collect {
                handleUpdateFileDownloadState(it)
            }
        }
        launch {
            apkInstaller.state.collect {
                handleInstallerState(it)
            }
        }
    }

    /**
     * A forced update cannot be dismissed: after cancelling, the stored update is applied again so
     * its dialog comes back. Otherwise navigation is requested with updateDenied set.
     */
    private fun onUpdateCancelClicked() {
        val isForced = isForced()
        Timber.d("onUpdateCancelClicked(), forced=%s", isForced)
        appConfigFetcher.appUpdater.cancel()

        if (isForced) {
            reInforceUpdate()
        } else
            startMainActivity(denied = true)
    }

    private fun handleInstallerState(state: ApkInstaller.State) {
        Timber.d("handleInstallerState(), state=[%s]", state)
        // Only USER_DID_NOT_INSTALL is acted on. It is treated like a cancel click, so declining
        // the installer for a forced update brings the dialog back.
        when (state.installState) {
            ApkInstallState.USER_DID_NOT_INSTALL -> {
                onUpdateCancelClicked()
            }

            else -> {}
        }
    }

    /**
     * Returns null when any Exception is thrown and stores that exception in configLoadFailure.
     * The finally block clears isLoading on both the success path and the failure path.
     */
    override suspend fun init(): RemoteConfig? {
        return try {
            Timber.tag("updateModule").d("init1(%s)", this)
            // Clearing configLoadFailure and updateDenied lets a retry start from a clean state.
            mutableState.update { it.copy(isLoading = true, configLoadFailure = null, updateDenied = false) }

            val config = withContext(ioDispatcher) {
                appConfigFetcher.fetchConfig()
            }
            mutableState.update { it.copy(appConfig = config, configLoadFailure = null) }
            Timber.tag("updateModule").d("appConfig=[%s]", config)
            val hasUpdate = appConfigFetcher.appUpdater.isUpdateAvailable(config)
            Timber.tag("updateModule").d("hasUpdate=[%s]", hasUpdate)
            val appUpdater = appConfigFetcher.appUpdater
            val updute =
                appUpdater.applyUpdate(config.update)
            // The installer only needs the forced flag when the update is delivered as an APK
            // file; store updates never reach it.
            if (updute is UpdateViewState.FileUpdateDialog) {
                apkInstaller.setForcedUpdate(config.update.isForced)
            }
            // The result pairs the configured language with the view state returned by
            // applyUpdate.
            val remoteConfig = RemoteConfig(
                config.settings().language(),
                updute
            )
            remoteConfig
        } catch (e: Exception) {
            Timber.e(e, "While fetching config")

            mutableState.update { it.copy(configLoadFailure = e) }
            null
        } finally {
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    override suspend fun fetchRemoteConfig(): RemoteConfig? = init()

    /**
     * Fetches the config in the background; the result arrives through [state].
     */
    override fun checkForUpdate() {
        launch { init() }
    }

    override fun reInforceUpdate() {
        // Does nothing if no config has been loaded yet, for example after init failed.
        val config = state.value.appConfig
        if (config != null) {
            launch {
                appConfigFetcher.appUpdater.applyUpdate(config.update)
            }
        }
    }

    private fun handleUpdateFileDownloadState(it: FileUpdateDownloadState) {
        Timber.tag("updateModule").d("handleUpdateFileDownloadState=[%s]", it)

        when (it) {
            is FileUpdateDownloadState.Downloading -> handleDownloadProgress(it)
            is FileUpdateDownloadState.Failed -> handleDownloadFailed(it)
            is FileUpdateDownloadState.Finished -> {
                notifyUpdateDownloadComplete(it.filePath)
            }

            FileUpdateDownloadState.IDLE -> Unit
            FileUpdateDownloadState.Started -> handleDownloadStarted()
            FileUpdateDownloadState.Cancelled -> showDownloadCancelled()
        }
    }

    private fun handleUpdateViewState(uiState: UpdateViewState) {
        Timber.tag("updateModule").d("handleUpdateViewState=[%s]", uiState)
        // The file and store dialog fields are mutually exclusive. Any other view state leaves
        // both unchanged, so the last dialog shown stays in state.
        when (uiState) {
            is UpdateViewState.FileUpdateDialog -> {
                mutableState.update {
                    it.copy(showFileUpdate = uiState, showStoreUpdate = null)
                }
            }

            is UpdateViewState.StoreUpdateDialog -> {
                mutableState.update {
                    it.copy(showFileUpdate = null, showStoreUpdate = uiState)
                }
            }

            else -> Unit
        }
    }

    // Sample update payloads for manual testing of the update dialogs.
    private fun sampleFileUpdate() = Update.File(
        "https://cafebazaar.ir/app/com.aparatsport",
        "https://www.dl.farsroid.com/game/Five-Night-at-Freddys-AR-12.1.0(www.Farsroid.com).apk",
        "changelogchangelogchangelogchangelogchangelogchangelog",
        "TitleTitleTitleTitleTitleTitle",
        true,
        false,
        false,
        false,
        "7.9.9"
    )

    private fun sampleStoreUpdate() = Update.Store(
        "https://cafebazaar.ir/app/com.aparatsport",
        "changelogchangelogchangelogchangelogchangelogchangelog",
        "TitleTitleTitleTitleTitleTitle",
        false,
        false,
        false,
        false,
        "7.9.9"
    )

    /**
     * Launched so that non-suspending handlers can emit.
     */
    private fun emitEffect(effect: UpdateContract.Effect) {
        launch {
            effectChannel.send(effect)
        }
    }

    override fun onEvent(event: UpdateContract.Event) {
        Timber.d("event=[%s]", event)
        when (event) {
            UpdateContract.Event.UserDeniedUpdate -> {
                onUserDeniedUpdate()
            }

            is UpdateContract.Event.UserAcceptedUpdate -> {
                onUserAcceptedUpdate(event.url)
            }

            is UpdateContract.Event.UserAcceptedStoreUpdate -> {
                onUserAcceptedStoreUpdate(event.url)
            }

            UpdateContract.Event.OnUpdateCancelClicked -> {
                onUpdateCancelClicked()
            }

            UpdateContract.Event.OnUpdateRetryClicked -> {
                appConfigFetcher.appUpdater.startUpdate()
            }
        }
    }

    /**
     * Reads isUpdateMandatory from the current state; this class never sets that field itself.
     */
    private fun isForced(): Boolean {
        return mutableState.value.isUpdateMandatory
    }

    private fun showDownloadCancelled() {
        mutableState.update {
            it.copy(
                isDownloading = false,
            )
        }
        emitEffect(UpdateContract.Effect.ShowUpdateDownloadCancelled)
    }

    /**
     * The state is updated before the effect is sent, so whoever reacts to the finished effect
     * already sees isDownloadReadyToInstall true and the file path. The changelog is read from
     * state at send time.
     */
    private fun notifyUpdateDownloadComplete(filePath: String) {
        launch {
            apkInstaller.setApkFilePath(filePath)
            mutableState.update {
                it.copy(
                    isDownloading = false,
                    isDownloadReadyToInstall = true,
                    apkFilePath = filePath,
                    downloadFailedException = null,
                )
            }
            effectChannel.send(
                UpdateContract.Effect.ShowUpdateDownloadFinished(
                    filePath,
                    mutableState.value.updateChangelog
                )
            )
        }
    }

    private fun handleDownloadFailed(it: FileUpdateDownloadState.Failed) {
        // If the failure's Throwable is not an Exception, it is wrapped in one so the state field
        // holds an Exception; the effect still carries the original Throwable.
        mutableState.update { state ->
            state.copy(
                isDownloading = false,
                downloadFailedException = it.exception?.let { e -> e as? Exception ?: Exception(e) },
            )
        }
        emitEffect(UpdateContract.Effect.UpdateDownloadFailed(it.exception))
    }

    private fun handleDownloadProgress(downloadState: FileUpdateDownloadState.Downloading) {
        // Progress is scaled for the state, so 45 becomes 0.45f. The effect passes the unscaled 45
        // along with the byte counts.
        mutableState.update {
            it.copy(
                isDownloading = true,
                downloadProgress = downloadState.progress / 100f,
                downloadSize = downloadState.totalBytes,
                downloadedSoFar = downloadState.readSoFarBytes,
                downloadFailedException = null,
            )
        }
        emitEffect(
            UpdateContract.Effect.UpdateDownloadProgress(
                downloadState.progress,
                downloadState.readSoFarBytes,
                downloadState.totalBytes
            )
        )
    }

    private fun handleDownloadStarted() {
        mutableState.update {
            it.copy(
                isDownloading = true,
            )
        }
        emitEffect(UpdateContract.Effect.ShowUpdateDownloadStarted)
    }

    private fun startMainActivityNotDenied() {
        startMainActivity(denied = false)
    }

    /**
     * The branches are checked in order. If the store dialog is showing, the store page is opened.
     * Otherwise a finished download is installed if packages may be installed, or the permission
     * settings are opened if not. With no finished download, the download starts from url. For
     * example, a ready APK without install permission only opens settings, and accepting again
     * after permission is granted installs it.
     */
    private fun onUserAcceptedUpdate(url: String) {
        if (appConfigFetcher.appUpdater.isStoreDialogShown) {
            // Whether or not the store can be opened, the user is sent on with updateDenied set to
            // true.
            try {
                showMarketUpdate(appContext, mutableState.value.storeUrl)
            } catch (e: Throwable) {
                startMainActivity(denied = true)
                return
            }
            startMainActivity(denied = true)
        } else if (mutableState.value.isDownloadReadyToInstall && apkInstaller.canInstallPackages()) {
            apkInstaller.installApk(mutableState.value.apkFilePath)
        } else if (mutableState.value.isDownloadReadyToInstall && !apkInstaller.canInstallPackages()) {
            apkInstaller.openInstallPermissionSettings()
        } else {
            appConfigFetcher.appUpdater.startDownload(url)
        }
    }

    private fun onUserAcceptedStoreUpdate(url: String) {
        // The url parameter is not used; the store URL comes from state.
        try {
            showMarketUpdate(appContext, mutableState.value.storeUrl)
        } catch (e: Throwable) {
            startMainActivity(denied = true)
            return
        }
        startMainActivity(denied = true)
    }

    private fun onUserDeniedUpdate() {
        startMainActivity(denied = true)
    }

    /**
     * Navigation happens through state: the UI is expected to watch startMainActivity, and
     * updateDenied tells it whether the user declined the update.
     */
    private fun startMainActivity(denied: Boolean = false) {
        Timber.d("startMainActivity(), denied=%s", denied)
        mutableState.update {
            it.copy(
                startMainActivity = true,
                updateDenied = denied
            )
        }
    }
}
