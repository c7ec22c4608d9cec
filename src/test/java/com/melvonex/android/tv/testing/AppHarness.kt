package com.melvonex.android.tv.testing

import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.LocaleManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.Picture
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.os.Looper
import android.os.PatternMatcher
import android.view.Choreographer
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import androidx.core.os.LocaleListCompat
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import com.melvonex.android.tv.features.home.TvMenuActivity
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity
import com.melvonex.android.tv.features.settings.customBaseUrlKey
import com.melvonex.android.tv.ui.activities.AuthenticationActivity
import com.melvonex.android.tv.features.settings.endpointTypeKey
import com.melvonex.shared.features.debug.DebugKeyValue
import com.liulishuo.filedownloader.util.FileDownloadHelper
import com.liulishuo.filedownloader.util.FileDownloadProperties
import com.melvonex.stub.BackendServer
import com.talbevio.network.core.utils.EndpointType
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import timber.log.Timber

/**
 * Runs the app under Robolectric against the stand-in backend: the app is a debuggable build whose
 * own Custom endpoint setting points at the server. Activities that the app starts are created
 * here, as a launcher would, and finished ones are left, so [current] is the screen a user sees.
 */
class AppHarness(val server: BackendServer = BackendServer()) {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()

    val current: Activity?
        get() = stack.lastOrNull()?.get()

    /**
     * Robolectric's AudioTrack takes any amount of audio at once and counts it as played, so a
     * stream would race to its end; a device plays it in real time, which this paces.
     */
    private val audioPace = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, format ->
        Thread.sleep(data.size * 1000L / (format.sampleRate * format.channelCount * 2))
    }

    init {
        if (System.getProperty("app.log") != null) {
            ShadowLog.stream = System.out
            Timber.plant(Timber.DebugTree())
        }
        server.start()
        installDecoders()
        ShadowAudioTrack.addAudioDataListener(audioPace)
        // The TV has a store app, which opens the stand-in's store pages (an update's page).
        val store = ComponentName("store.example", "Store")
        val base = Uri.parse(server.baseUrl)
        shadowOf(app.packageManager).run {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(base.scheme)
                addDataAuthority(base.host, base.port.toString())
                addDataPath("/store/", PatternMatcher.PATTERN_PREFIX)
            })
        }
        // The TV launcher's provider belongs to the host: a stand-in keeps what the app writes there.
        Robolectric.setupContentProvider(TvProviderStandIn::class.java, android.media.tv.TvContract.AUTHORITY)
        useThisTestsChoreographerForCompose()
        // A TV is driven by keys, not touch, so its views take the focus as on a device.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // One process runs here, so the download service of filedownloader runs in the app's
        // process (the library's "process.non-separate" setting), not in a ":filedownloader" one.
        FileDownloadHelper.holdContext(app)
        FileDownloadProperties::class.java.getDeclaredField("processNonSeparate").run {
            isAccessible = true
            setBoolean(FileDownloadProperties.getImpl(), true)
        }
        // The app's language is already the stand-in's ("en"), so applying it recreates nothing.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        // The store of the app's settings (language, ...) is kept for the JVM by its property delegate;
        // each test's app starts as a new install, with none.
        kotlinx.coroutines.runBlocking { com.melvonex.shared.features.prefs.AppPreferences(app).dataStore.edit { it.clear() } }
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebugKeyValue.getPrefs(app).edit()
            .putInt(endpointTypeKey.name, EndpointType.Type.Custom.ordinal)
            .putString(customBaseUrlKey.name, server.baseUrl)
            .commit()
    }

    /**
     * Makes the device a TV in the UI mode's sense (the qualifiers alone don't set it) whose network is
     * up and validated, as WorkManager's CONNECTED constraint asks. The start command and the tests
     * of background work call it; the other tests keep a plain device, on which the player does not
     * read a TV's display size.
     */
    fun connectedTv() {
        shadowOf(app.getSystemService(android.app.UiModeManager::class.java)).setCurrentModeType(android.content.res.Configuration.UI_MODE_TYPE_TELEVISION)
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The device's decoders: Robolectric lists none, so without them every audio and video track
     * is unsupported. These pass the samples through (ShadowMediaCodec), as a device decoder would
     * hand on frames, so the player selects and renders the stream's tracks.
     */
    private fun installDecoders() {
        listOf("stub.avc.decoder" to MimeTypes.VIDEO_H264, "stub.aac.decoder" to MimeTypes.AUDIO_AAC).forEach { (name, mime) ->
            val video = MimeTypes.isVideo(mime)
            val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) })
                .setIsEncoder(false)
                .setProfileLevels(
                    if (video) {
                        arrayOf(MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline)
                            .map { MediaCodecInfo.CodecProfileLevel().apply { profile = it; level = MediaCodecInfo.CodecProfileLevel.AVCLevel4 } }
                            .toTypedArray()
                    } else {
                        emptyArray()
                    },
                )
                .setColorFormats(if (video) intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible) else intArrayOf())
                .build()
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setCapabilities(capabilities).build(),
            )
            // A video frame goes on as it is; an AAC frame (mono here) gives its 1024 samples of silence.
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output ->
                if (video) output.put(input) else input.position(input.limit()).also { output.put(ByteArray(AAC_FRAME_BYTES)) }
            })
        }
        // The player keeps the decoders it looked up for the JVM: a trailer played by an earlier test found none.
        MediaCodecUtil.clearDecoderInfoCache()
    }

    /**
     * Robolectric gives each test a new Choreographer and empties the main looper between tests,
     * while Compose keeps one dispatcher and frame clock for the main thread for the whole JVM: a
     * dispatch still marked as posted, or a frame asked of the old Choreographer, never comes, and
     * screens of later tests would not recompose. That dispatcher is pointed at this test's
     * Choreographer and its marks are cleared.
     */
    private fun useThisTestsChoreographerForCompose() {
        val main = AndroidUiDispatcher.Main
        val dispatcher = main[ContinuationInterceptor] as AndroidUiDispatcher
        val choreographer = Choreographer.getInstance()
        fun set(target: Any, name: String, value: Any) =
            target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "scheduledFrameDispatch", false)
        set(dispatcher.frameClock, "choreographer", choreographer)
    }

    /** Starts the app as the TV launcher does. */
    fun launch(): Activity {
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    /** The home menu's "Sign in" item: the login screen once the stand-in has issued a code. */
    fun openLogin() {
        if (current !is TvMenuActivity) launch()
        assertTrue(settleUntil { current is TvMenuActivity && "Sign in" in visibleTexts() })
        assertTrue("$current ${visibleTexts()}", click("Sign in"))
        assertTrue(settleUntil { current is AuthenticationActivity && server.requestCount("get_verify_code") == 1 })
    }

    /** Signs in with the verify code, confirmed on the stand-in as on a phone, up to profile selection. */
    fun signIn() {
        openLogin()
        assertTrue(settleUntil { server.requestCount("sync_account_verify") > 0 })
        server.confirmLogin()
        assertTrue(settleUntil(20_000) { current is ProfileSelectionActivity })
    }

    /**
     * Picks [profile] on profile selection: the home for that profile, which was beneath it. Its
     * menu, opened with the left key, shows the profile.
     */
    fun pickProfile(profile: String) {
        assertTrue("$current ${visibleTexts()}", settleUntil { profile in visibleTexts() } && click(profile))
        assertTrue("$current ${visibleTexts()}", settleUntil { current is TvMenuActivity })
        openMenu()
        assertTrue("$current ${visibleTexts()}", settleUntil { profile in visibleTexts() && "Sign in" !in visibleTexts() })
    }

    /** Opens the home's menu with the left key, as from the home's content. */
    fun openMenu() = repeat(3) { if ("Home" !in visibleTexts()) pressKey(KeyEvent.KEYCODE_DPAD_LEFT) }

    /** Signs in as a user does, from the home's "Sign in" to the home of [profile]. */
    fun signInAs(profile: String) {
        signIn()
        pickProfile(profile)
    }

    /**
     * Moves the focus ([direction], down by default) to what shows [title], as the remote does, and
     * presses it; false if [tries] moves don't reach it.
     */
    fun select(title: String, direction: Int = KeyEvent.KEYCODE_DPAD_DOWN, tries: Int = 15): Boolean {
        repeat(tries) {
            if (title in focusedTexts()) {
                pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
                return true
            }
            pressKey(direction)
        }
        return false
    }

    /** Moves down the home menu to the item showing [title] and opens it. */
    fun openMenuItem(title: String) {
        if (!select(title, tries = 12)) throw AssertionError("no menu item $title, focused ${focusedTexts()}")
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent)
        stack.lastOrNull()?.windowFocusChanged(false)?.pause()?.stop()
        stack.addLast(controller)
        markTaskRoots()
        // On a TV the screen on top has the window focus, so remote keys reach its focused view.
        controller.setup().windowFocusChanged(true)
        return controller.get()
    }

    /**
     * An activity is its task's root when no unfinished activity is beneath it, as on a device;
     * Robolectric takes every activity for one.
     */
    private fun markTaskRoots() {
        stack.forEachIndexed { i, c -> shadowOf(c.get()).setIsTaskRoot(stack.take(i).all { it.get().isFinishing }) }
    }

    /** Opens a link as the TV launcher does: a view intent to the activity of the app that declares it. */
    fun openLink(uri: String): Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        return start(link.setClassName(app, target.name))
    }

    /** The rows of [uri] in the TV launcher's provider (the app's channel or its preview programs), column to value. */
    fun launcherRows(uri: Uri): List<Map<String, String?>> =
        app.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }
                .map { c -> c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } }
                .toList()
        }

    /**
     * Lets the app work for [millis] of real time (network, database), running the main looper
     * meanwhile, then follows the activities it started or finished.
     */
    fun settle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        do {
            // The main looper's clock moves with real time, so the app's delays run out too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            follow()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        draw()
        roots().forEach(::giveSurfaces)
    }

    private val surfaced = java.util.Collections.newSetFromMap(java.util.WeakHashMap<SurfaceView, Boolean>())

    /**
     * Gives each shown SurfaceView its surface once, as the display does on a device (Robolectric
     * never does): the callbacks of its holder hear surfaceCreated.
     */
    private fun giveSurfaces(view: View) {
        if (!view.isShown) return
        if (view is SurfaceView && surfaced.add(view)) {
            val holder = shadowOf(view).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) giveSurfaces(view.getChildAt(i))
    }

    /** Draws the current screen once, as a display would; some views only lay out their content then. */
    private fun draw() {
        val root = current?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val picture = Picture()
        root.draw(picture.beginRecording(root.width, root.height))
        picture.endRecording()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [condition] holds, for at most [timeoutMillis]. */
    fun settleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            settle(50)
            if (condition()) return true
        }
        return condition()
    }

    private fun follow() {
        val top = stack.lastOrNull() ?: return
        applyAppLocale()
        shadowOf(app).nextStartedService?.let { startService(it) }
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(top.get()).nextStartedActivity
        if (next != null && (next.component == null || inOtherProcess(next))) {
            startedElsewhere += next
            return
        }
        if (next != null && next.component != null) {
            start(next)
            return
        }
        // One that finished while covered by another is gone, as on a device: it never comes back.
        val gone = stack.filter { it !== top && it.get().isFinishing }
        if (gone.isNotEmpty()) {
            gone.forEach { stack.remove(it); it.destroy() }
            markTaskRoots()
        }
        if (top.get().isFinishing) {
            stack.removeLast()
            top.pause().stop().destroy()
            stack.lastOrNull()?.let { deliverResult(top.get(), it.get()) }
            stack.lastOrNull()?.let { if (inOldLocale(it.get())) it.recreate() else it.restart().resume() }
                ?.windowFocusChanged(true)
        }
    }

    /**
     * Activities the app started that do not run here: those of other apps (intents naming no
     * activity, such as a store or the package installer) and those of the app's other processes.
     */
    val startedElsewhere = mutableListOf<Intent>()

    private val services = mutableListOf<ServiceController<out Service>>()

    /** Creates and starts a service of the app that it started, as the system would. */
    private fun startService(intent: Intent) {
        val info = app.packageManager.resolveService(intent, 0)?.serviceInfo ?: return
        if (info.packageName != app.packageName || info.processName != app.applicationInfo.processName) return
        val cls = Class.forName(info.name).asSubclass(Service::class.java)
        services += Robolectric.buildService(cls, intent).create().startCommand(0, services.size + 1)
    }

    private fun inOtherProcess(intent: Intent): Boolean {
        val info = runCatching { app.packageManager.getActivityInfo(intent.component!!, 0) }.getOrNull()
        return info != null && info.processName != app.applicationInfo.processName
    }

    /**
     * Applies the language the app set for itself (AppCompatDelegate.setApplicationLocales) as the
     * system does: the configuration takes it and the activities are created again in it.
     */
    private fun applyAppLocale() {
        val wanted = app.getSystemService(LocaleManager::class.java)!!.applicationLocales[0] ?: return
        if (wanted.language == app.resources.configuration.locales[0].language) return
        RuntimeEnvironment.setQualifiers("+" + wanted.language)
        // The screen on top is created again now, those below when they come back.
        stack.lastOrNull()?.recreate()?.windowFocusChanged(true)
    }

    private fun inOldLocale(activity: Activity) =
        activity.resources.configuration.locales[0].language != app.resources.configuration.locales[0].language

    /** Hands the result of a finished activity to the one that started it for a result, if it did. */
    private fun deliverResult(finished: Activity, below: Activity) {
        val result = shadowOf(finished)
        // Throws when [below] did not start [finished] for a result: then there is none to hand on.
        runCatching { shadowOf(below).receiveResult(finished.intent, result.resultCode, result.resultIntent) }
    }

    private val arrows = mapOf(
        KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP, KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN,
        KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT,
    )

    /**
     * Presses a key of the remote on the current screen. As on a device, the window on top takes it:
     * a dialog shown over the screen, else the screen's own.
     */
    fun pressKey(code: Int) {
        val window = roots().lastOrNull() ?: return
        val handled = window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // An arrow that no view handles moves the focus, as the window does on a device; with
        // nothing focused, the window's default view takes it.
        val direction = arrows[code]
        if (!handled && direction != null) {
            val focused = window.findFocus()
            if (focused == null) window.restoreDefaultFocus() else focused.focusSearch(direction)?.requestFocus(direction)
        }
        settle(1000)
    }

    /** The texts on the current screen, of views and of Compose nodes, in drawing order. */
    fun visibleTexts(): List<String> {
        val out = mutableListOf<String>()
        roots().forEach { collectTexts(it, out) }
        return out
    }

    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    /** The windows of the current screen: the activity's, then the dialogs shown over it. */
    private fun roots(): List<View> {
        val activity = current ?: return emptyList()
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) === activity }
        return listOf(activity.window.decorView) + dialogs.mapNotNull { it.window?.decorView }.filter { it.isShown }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    /** What has the focus in the window on top, which takes the keys. */
    fun focusedView(): View? = roots().lastOrNull()?.findFocus()

    /** The texts of what has the focus: a view's own, or those of the focused Compose node. */
    fun focusedTexts(): List<String> {
        val focused = focusedView() ?: return emptyList()
        val out = mutableListOf<String>()
        if (focused is ViewRootForTest) {
            focusedNode(focused.semanticsOwner.rootSemanticsNode)?.let { collectSemantics(it, out) }
        } else {
            collectTexts(focused, out)
        }
        return out
    }

    private fun focusedNode(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Focused) == true) node
        else node.children.firstNotNullOfOrNull { focusedNode(it) }

    /**
     * Clicks what shows [text] on the current screen, as the remote's center key would: the nearest
     * clickable view around a text view, or the Compose node with a click action. False if none.
     */
    fun click(text: String): Boolean {
        // A dialog takes the clicks while it is shown.
        val clicked = roots().lastOrNull()?.let { clickIn(it, text) } == true
        settle(1000)
        return clicked
    }

    private fun clickIn(view: View, text: String): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text?.toString() == text) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return v?.performClick() == true
        }
        if (view is ViewRootForTest && clickNode(view.semanticsOwner.rootSemanticsNode, text)) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (clickIn(view.getChildAt(i), text)) return true
        return false
    }

    private fun clickNode(node: SemanticsNode, text: String): Boolean {
        val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (text in texts && onClick != null) return onClick.action?.invoke() == true
        return node.children.any { clickNode(it, text) }
    }

    /**
     * Types [text] into the first text field shown on the current screen (an EditText or a Compose
     * text field), as the on-screen keyboard would; a dialog takes the input while it is shown.
     * False if there is none.
     */
    fun enterText(text: String): Boolean = setText(roots().lastOrNull()?.let(::firstTextField), text)

    /**
     * Types [text] as the on-screen keyboard does: after what the focused text field holds, else
     * into the first text field shown, as [enterText]. False if there is none.
     */
    fun type(text: String): Boolean {
        val field = focusedTextField() ?: return enterText(text)
        val held = if (field is EditText) field.text.toString() else (field as SemanticsNode).config.getOrNull(SemanticsProperties.EditableText)?.text
        return setText(field, held.orEmpty() + text)
    }

    /**
     * The on-screen keyboard's action key (Send, Search, Done): the IME action of the focused text
     * field, else of the first one shown. False if there is none.
     */
    fun imeAction(): Boolean {
        val done = when (val field = focusedTextField() ?: roots().lastOrNull()?.let(::firstTextField)) {
            is EditText -> true.also { field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION) }
            is SemanticsNode -> field.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() == true
            else -> false
        }
        settle(1000)
        return done
    }

    /** The focused text field of the window on top: an EditText or a Compose node that takes text. */
    private fun focusedTextField(): Any? = when (val focused = focusedView()) {
        is EditText -> focused
        is ViewRootForTest -> focusedNode(focused.semanticsOwner.rootSemanticsNode)?.takeIf { SemanticsActions.SetText in it.config }
        else -> null
    }

    private fun firstTextField(view: View): Any? {
        if (!view.isShown) return null
        if (view is EditText) return view
        if (view is ViewRootForTest) textNode(view.semanticsOwner.rootSemanticsNode)?.let { return it }
        if (view is ViewGroup) for (i in 0 until view.childCount) firstTextField(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun textNode(node: SemanticsNode): SemanticsNode? =
        if (SemanticsActions.SetText in node.config) node else node.children.firstNotNullOfOrNull { textNode(it) }

    /** Sets the text of [field] (an EditText or a Compose text node); false if there is none. */
    private fun setText(field: Any?, text: String): Boolean {
        val entered = when (field) {
            is EditText -> true.also { field.setText(text) }
            is SemanticsNode -> field.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) == true
            else -> false
        }
        settle(1000)
        return entered
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collectSemantics(it, out) }
    }

    private companion object {
        const val AAC_FRAME_BYTES = 1024 * 2
    }

    fun close() {
        while (stack.isNotEmpty()) {
            val c = stack.removeLast()
            runCatching { c.pause().stop().destroy() }
        }
        services.forEach { runCatching { it.destroy() } }
        ShadowAudioTrack.removeAudioDataListener(audioPace)
        server.stop()
        // WorkManager keeps its instance in a static field, which outlives this test's app; the next
        // test's app (a new process on a device) makes its own.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
