package com.melvonex.android.tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.tv.TvContract
import android.view.KeyEvent
import android.view.View
import com.melvonex.android.tv.testing.AppHarness
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start command, not part of the test run: starts the stand-in backend, points the app at it
 * and launches the app through its launcher intent on a connected TV, then plays the steps of the
 * system property "steps" (comma separated):
 * - the remote's keys UP, DOWN, LEFT, RIGHT, CENTER, BACK, SEARCH, and DONE, the on-screen
 *   keyboard's action key (Send, Search, Done) for the focused text field;
 * - text:WORDS, typed into the focused text field, else into the first one shown;
 * - wait:N (seconds);
 * - server:METHOD, a user-side action of the stand-in, such as confirming a login code; those
 *   before any other step act before the app starts, such as offering an update;
 * - launcher, which prints the app's channel and its preview programs as the TV launcher has
 *   them, and open:N, which opens program N's link as the launcher does.
 * After the start and each step it prints the current activity, the focused view, the visible
 * texts, a toast and an intent to another app shown since the last step, and saves a PNG of the
 * screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class RunApp {
    private val keys = mapOf(
        "UP" to KeyEvent.KEYCODE_DPAD_UP, "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN,
        "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT, "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT,
        "CENTER" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK,
        "SEARCH" to KeyEvent.KEYCODE_SEARCH,
    )

    /** How many toasts and intents to other apps the last report had seen. */
    private var toasts = 0
    private var elsewhere = 0

    @Test
    fun run() {
        val harness = AppHarness().apply { connectedTv() }
        val screens = File("target/screens").apply { mkdirs() }
        try {
            val steps = System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            val before = steps.takeWhile { it.startsWith("server:") }
            before.forEach { perform(harness, it) }
            harness.launch()
            harness.settle(3000)
            println("== step 0: start")
            report(harness, 0, screens)
            steps.drop(before.size).forEachIndexed { i, step ->
                println("== step ${i + 1}: $step")
                perform(harness, step)
                report(harness, i + 1, screens)
            }
        } finally {
            harness.close()
        }
    }

    private fun programs(harness: AppHarness) = harness.launcherRows(TvContract.PreviewPrograms.CONTENT_URI)

    private fun perform(harness: AppHarness, step: String) {
        when {
            step.uppercase() in keys -> harness.pressKey(keys.getValue(step.uppercase()))
            step.uppercase() == "DONE" -> harness.imeAction()
            step.startsWith("text:") -> harness.type(step.removePrefix("text:"))
            step.startsWith("wait:") -> harness.settle(step.removePrefix("wait:").toLong() * 1000)
            step.startsWith("server:") -> {
                harness.server.javaClass.getMethod(step.removePrefix("server:")).invoke(harness.server)
                harness.settle(1000)
            }
            step == "launcher" -> {
                harness.launcherRows(TvContract.Channels.CONTENT_URI).forEach {
                    println("channel: ${it[TvContract.Channels.COLUMN_DISPLAY_NAME]}")
                }
                programs(harness).forEachIndexed { i, it ->
                    println("program ${i + 1}: ${it[TvContract.PreviewPrograms.COLUMN_TITLE]} ${it[TvContract.PreviewPrograms.COLUMN_INTENT_URI]}")
                }
            }
            step.startsWith("open:") -> {
                val program = programs(harness).getOrNull(step.removePrefix("open:").toInt() - 1)
                if (program == null) println("no such program") else harness.openLink(program[TvContract.PreviewPrograms.COLUMN_INTENT_URI]!!)
                harness.settle(3000)
            }
            else -> println("unknown step: $step")
        }
    }

    private fun report(harness: AppHarness, index: Int, dir: File) {
        val activity = harness.current
        println("activity: ${activity?.javaClass?.name}")
        if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        harness.startedElsewhere.drop(elsewhere).forEach { println("elsewhere: ${it.action} ${it.dataString}") }
        elsewhere = harness.startedElsewhere.size
        if (activity == null) return
        val focusedTexts = harness.focusedTexts().joinToString(" | ") { it.replace('\n', ' ') }
        println("focused: ${describe(harness.focusedView())}${if (focusedTexts.isEmpty()) "" else ": $focusedTexts"}")
        println("texts: ${harness.visibleTexts().joinToString(" | ") { it.replace('\n', ' ') }}")
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(dir, "step-%02d.png".format(index))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: ${file.path}")
        }
    }

    private fun describe(view: View?): String {
        if (view == null) return "none"
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        return listOfNotNull(view.javaClass.simpleName, id).joinToString(" ")
    }
}
