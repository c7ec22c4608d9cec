package com.melvonex.android.tv.testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.melvonex.android.tv.features.settings.customBaseUrlKey
import com.melvonex.android.tv.features.settings.endpointTypeKey
import com.melvonex.shared.features.debug.DebugKeyValue
import com.melvonex.stub.BackendServer
import com.talbevio.network.core.utils.EndpointType
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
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

    init {
        if (System.getProperty("app.log") != null) {
            ShadowLog.stream = System.out
            Timber.plant(Timber.DebugTree())
        }
        server.start()
        // The app's language is already the stand-in's ("en"), so applying it recreates nothing.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        DebugKeyValue.getPrefs(app).edit()
            .putInt(endpointTypeKey.name, EndpointType.Type.Custom.ordinal)
            .putString(customBaseUrlKey.name, server.baseUrl)
            .commit()
    }

    /** Starts the app as the TV launcher does. */
    fun launch(): Activity {
        val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent)
        stack.lastOrNull()?.pause()?.stop()
        stack.addLast(controller)
        controller.setup()
        return controller.get()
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
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(top.get()).nextStartedActivity
        if (next != null && next.component != null) {
            start(next)
            return
        }
        if (top.get().isFinishing) {
            stack.removeLast()
            top.pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume()
        }
    }

    /** Presses a key of the remote on the current screen. */
    fun pressKey(code: Int) {
        current?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        current?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        settle(1000)
    }

    /** The texts on the current screen, of views and of Compose nodes, in drawing order. */
    fun visibleTexts(): List<String> {
        val out = mutableListOf<String>()
        current?.window?.decorView?.let { collectTexts(it, out) }
        return out
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.children.forEach { collectSemantics(it, out) }
    }

    fun close() {
        while (stack.isNotEmpty()) {
            val c = stack.removeLast()
            runCatching { c.pause().stop().destroy() }
        }
        server.stop()
    }
}
